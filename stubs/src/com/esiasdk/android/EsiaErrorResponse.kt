package com.esiasdk.android

/**
 * Stand-in for the ESIA SDK's error (com.esiasdk.android), which no registry here serves: the app
 * tells it apart from other errors (BaseErrorHandlerV2) and reads its numeric code and message
 * (EsiaDelegationException), so it is an exception with a code.
 */
open class EsiaErrorResponse(val code: Int = 0, message: String? = null) : Exception(message)
