package com.esiasdk.android

/**
 * Stand-in for the ESIA SDK's error (com.esiasdk.android), which no registry here serves: the app
 * only tells it apart from other errors (BaseErrorHandlerV2), so it is an exception with a message.
 */
open class EsiaErrorResponse(message: String? = null) : Exception(message)
