package ru.obretec.ebs.core.exception

import retrofit2.HttpException

/**
 * Carries a Retrofit [httpException] to the error screens, with an [extra] text for its log.
 */
class WrappedHttpException(val httpException: HttpException, val extra: String? = null) : Exception(httpException)
