package ru.obretec.ebs.core.exception

import okhttp3.Response

/**
 * An error of a server or of the app: its [code] ("EBS-010108", "MOB-000113", ...), its message,
 * the [status] (the step of the request that failed, 0 when none), the [url] it came from, the
 * request's [userAgent], the server's error answer ([body]) and the [details] it names.
 * [errorHandlingStrategy] says how much of these the [exceptionLog] keeps.
 */
class EbsException(
    val url: String? = null,
    val code: String = "",
    message: String? = null,
    val status: Int = 0,
    val throwable: Throwable? = null,
    val userAgent: String = "",
    val errorHandlingStrategy: ErrorHandlingStrategy = ErrorHandlingStrategy.FULL,
    val body: String? = null,
    val details: String = "",
) : Exception(message ?: throwable?.message, throwable) {

    /** The error that the server's [response] to a request names. */
    constructor(response: Response, code: String, message: String?) : this(
        url = response.request.url.toString(),
        code = code,
        message = message,
        userAgent = response.request.header("User-Agent").orEmpty(),
    )

    val exceptionLog: ExceptionLog
        get() = ExceptionLog(
            message = listOfNotNull(message, errorHandlingStrategy.body(body)).joinToString("\n"),
            url = errorHandlingStrategy.url(url).orEmpty(),
            request = userAgent,
            errorCode = code,
            stackTrace = stackTraceToString(),
        )
}

/** The app's error of this verification code (700: no mode, 761..767: a missing parameter, ...). */
fun Int.createEbsException(): EbsException = EbsException(code = "EBS-010%03d".format(this))
