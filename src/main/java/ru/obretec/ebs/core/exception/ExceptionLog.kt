package ru.obretec.ebs.core.exception

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * What the error log sent to support tells of one error: its [message], the [url] and [request]
 * that failed, the [errorCode], the app section ([appSectionName]) and screen path ([action]) it
 * was shown on, the [stackTrace] and when it happened ([timestamp], epoch millis).
 */
@Parcelize
data class ExceptionLog(
    val message: String = "",
    val url: String = "",
    val request: String = "",
    val errorCode: String = "",
    val appSectionName: String = "",
    val action: String = "",
    val stackTrace: String = "",
    val timestamp: Long = System.currentTimeMillis(),
) : Parcelable {

    /** This log as shown on the screen of the feature [identifier] at [path]. */
    fun withFeature(identifier: String, path: String): ExceptionLog = copy(appSectionName = identifier, action = path)

    companion object {

        fun fromThrowable(throwable: Throwable): ExceptionLog = ExceptionLog(
            message = throwable.message ?: throwable.javaClass.name,
            errorCode = (throwable as? HttpException)?.code()?.toString().orEmpty(),
            stackTrace = throwable.stackTraceToString(),
        )

        /**
         * The log of an HTTP error: [errorResponse] is the server's answer, [url] the address
         * (by default the one of the exception's response), [extraText] is added to the message.
         */
        fun fromHttpException(
            exception: HttpException,
            errorResponse: ResponseBody?,
            code: Int,
            url: String? = null,
            extraText: String? = null,
        ): ExceptionLog {
            val request = exception.response()?.raw()?.request
            return ExceptionLog(
                message = listOfNotNull(
                    exception.message,
                    runCatching { errorResponse?.string() }.getOrNull(),
                    extraText,
                ).filter { it.isNotEmpty() }.joinToString("\n"),
                url = url ?: request?.url?.toString().orEmpty(),
                request = request?.method.orEmpty(),
                errorCode = code.toString(),
                stackTrace = exception.stackTraceToString(),
            )
        }
    }
}
