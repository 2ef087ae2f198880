package ru.obretec.ebs.core.exception

import java.io.IOException
import org.json.JSONObject
import retrofit2.Response

/**
 * Turns unsuccessful server answers into [EbsException]s, reading the error's message and
 * status from a JSON body when there is one.
 */
object EbsExceptionHelper {

    fun fromResponse(response: Response<*>): EbsException {
        val body = runCatching { response.errorBody()?.string() }.getOrNull()
        val json = body?.let { runCatching { JSONObject(it) }.getOrNull() }
        return EbsException(
            response = response.raw(),
            code = response.code(),
            message = json?.optString("message")?.takeIf { it.isNotEmpty() } ?: response.message(),
            status = json?.optString("status")?.takeIf { it.isNotEmpty() },
        )
    }

    fun createException(response: Response<*>): EbsException = fromResponse(response)
}

/**
 * True for failures to reach the server (no connection, time-out), as opposed to error answers.
 */
fun Throwable.isNetworkException(): Boolean = this is IOException || cause?.isNetworkException() == true
