package ru.obretec.ebs.core.exception

/**
 * An error answer of the server: its HTTP [code], the [status] the body names and its message.
 */
class EbsException(
    val response: okhttp3.Response? = null,
    val code: Int = 0,
    message: String? = null,
    val status: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
