package ru.obretec.ebs.core.exception

import java.io.IOException
import org.json.JSONObject
import retrofit2.Response

/**
 * Builds the [EbsException]s of unsuccessful or unusable server answers. An error answer's body is
 * read as `{"code": "EBS-010108", "message": "...", "details": "..."}`; an answer without such a
 * body keeps its HTTP status in the message.
 */
object EbsExceptionHelper {

    /** The error that the [body] of an error answer names, or null when it names none. */
    fun parseErrorResponse(body: String?): ErrorResponse? =
        body?.let { runCatching { JSONObject(it) }.getOrNull() }
            ?.let {
                ErrorResponse(
                    it.optString("code").ifEmpty { null },
                    it.optString("message").ifEmpty { null },
                    it.optString("details"),
                )
            }
            ?.takeIf { it.errorCode() != null || it.message != null }

    /**
     * The error of an unsuccessful [response]; [message] replaces the server's message when given,
     * [errorHandlingStrategy] says how much of the request the log keeps, [status] is the step
     * that failed.
     */
    fun parseError(
        response: Response<*>,
        message: String?,
        errorHandlingStrategy: ErrorHandlingStrategy = ErrorHandlingStrategy.FULL,
        status: Int = 0,
    ): EbsException {
        val body = runCatching { response.errorBody()?.string() }.getOrNull()
        val error = parseErrorResponse(body)
        val request = response.raw().request
        return EbsException(
            url = request.url.toString(),
            code = error?.errorCode().orEmpty(),
            message = message ?: error?.message ?: "HTTP ${response.code()} ${response.message()}",
            status = status,
            userAgent = request.header("User-Agent").orEmpty(),
            errorHandlingStrategy = errorHandlingStrategy,
            body = body,
            details = error?.details.orEmpty(),
        )
    }

    fun fromResponse(response: Response<*>): EbsException = parseError(response, null)

    fun createException(response: Response<*>): EbsException = fromResponse(response)

    fun createException(message: String): EbsException = EbsException(message = message)

    /** The error of the verification step [status] whose [response] was unsuccessful. */
    fun createHttpException(response: Response<*>, status: Int): EbsException = parseError(response, null, status = status)

    fun unsuccessfulRetrofitResponse(response: Response<*>): EbsException = fromResponse(response)

    fun invalidAuthUri(response: Response<*>, location: String): EbsException =
        parseError(response, "Invalid authorization uri: $location")

    fun emptyRedirectUri(response: Response<*>, redirectUri: String): EbsException =
        parseError(response, "Empty redirect uri: '$redirectUri'")

    /** The error of an unsuccessful OkHttp [response]; its body is peeked, not consumed. */
    fun unsuccessfulResponse(response: okhttp3.Response, message: String? = null): EbsException {
        val body = try {
            response.peekBody(Long.MAX_VALUE).string()
        } catch (e: IOException) {
            null
        }
        val error = parseErrorResponse(body)
        return EbsException(
            url = response.request.url.toString(),
            code = error?.errorCode().orEmpty(),
            message = message ?: error?.message ?: "HTTP ${response.code} ${response.message}",
            userAgent = response.request.header("User-Agent").orEmpty(),
            body = body,
            details = error?.details.orEmpty(),
        )
    }

    fun emptySessionId(response: okhttp3.Response, location: String): EbsException =
        unsuccessfulResponse(response, "Empty session id in location: $location")

    fun emptyState(response: okhttp3.Response, verificationUri: String): EbsException =
        unsuccessfulResponse(response, "Empty state in verification uri: $verificationUri")

    fun emptyResSecret(response: okhttp3.Response, location: String): EbsException =
        unsuccessfulResponse(response, "Empty result secret in location: $location")

    fun invalidVerificationUri(verificationUri: String): EbsException =
        EbsException(url = verificationUri, message = "Invalid verification uri")

    fun emptyResponseException(): EbsException = EbsException(message = "Empty response")

    fun emptyUriException(): EbsException = EbsException(message = "Empty uri")

    fun emptyLocationException(): EbsException = EbsException(message = "Empty location")

    fun emptyRedirectUriException(): EbsException = EbsException(message = "Empty redirect uri")

    fun createCommonException(): EbsException = EbsException(message = "Common error")

    /** The error an error answer's body names: its [errorCode], [message] and [details]. */
    class ErrorResponse(private val code: String?, val message: String?, val details: String) {
        fun errorCode(): String? = code
    }
}

/**
 * True for failures to reach the server (no connection, time-out), as opposed to error answers.
 */
fun Throwable.isNetworkException(): Boolean = this is IOException || cause?.isNetworkException() == true
