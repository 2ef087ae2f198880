package ru.obretec.mobile.ebs.domain.self_reg.exception

/**
 * Base of the self-registration errors; the error handlers map each subtype to its own screen.
 */
open class SelfRegException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
