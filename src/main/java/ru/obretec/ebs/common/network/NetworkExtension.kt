/*
 * Adds helpers on OkHttp and Retrofit responses for bodies, redirects, Location and Set-Cookie
 * headers, and on requests for reading or gzip-compressing bodies. A gzip request body is built in
 * two layers: a wrapper streaming through GzipSink, then a copy buffering the compressed bytes
 * once.
 */
package ru.obretec.ebs.common.network

import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.GzipSource
import okio.buffer

// Response extensions
fun Response.readBodyString(): String? =
    try {
        // Peeking leaves the original body unread for later consumers; any failure yields null.
        peekBody(Long.MAX_VALUE).string()
    } catch (e: Exception) {
        null
    }

fun Response.isRedirectResponse(): Boolean {
    // Only 301 and 302 count, since the upper bound is exclusive; 303, 307 and 308 do not.
    return code in 301 until 303
}

fun Response.isSuccessOrRedirect() = isSuccessful || isRedirectResponse()


/**
 * Retrofit2.Response extensions
 */


fun retrofit2.Response<*>.isRedirectRetrofitResponse(): Boolean {
    val code = code()
    return code in 301 until 303
}

fun retrofit2.Response<*>.isSuccessOrRedirectRetrofit() = isSuccessful || isRedirectRetrofitResponse()

fun retrofit2.Response<*>.headersToPairs(): List<Pair<String, String>> {
    val headers = headers()
    // Repeated header names each give their own pair, in response order.
    return (0 until headers.size).map { index -> headers.name(index) to headers.value(index) }
}

fun retrofit2.Response<*>.getLocationFromRetrofit(): String = headers()["Location"].orEmpty()

fun Response.getLocation(): String = headers["Location"].orEmpty()

fun retrofit2.Response<*>.getSetCookieHeaders(): String = headersToPairs()
    .filter { it.first.equals("Set-Cookie", ignoreCase = true) }
    .joinToString(";") { it.second }

fun retrofit2.Response<*>.getSetCookieValue(key: String): String {
    // OkHttp's header lookup returns only the last Set-Cookie value; it is split on semicolons and
    // the first part containing key anywhere is taken after its first '=', e.g. key "sid" on
    // "sid=42; Path=/" gives "42", and no match gives an empty string.
    val res = headers()["Set-Cookie"]?.split(";")?.map { it.trim() }
        ?.firstOrNull { it.contains(key) }
        ?.substringAfter("=")

    return res.orEmpty()
}


// Request extensions
fun Request.isGzipEncoded(): Boolean =
    headers["Content-Encoding"]?.equals("gzip", ignoreCase = true) == true

fun Request.readRequestBody(charset: Charset): String {
    val buffer = Buffer()
    body?.writeTo(buffer)

    // The body is always gunzipped whatever its Content-Encoding; data that is not gzip, including
    // the empty buffer of a null body, yields the failure message.
    return gunzipToString(buffer, charset)
}

/**
 * RequestBody extensions
 */

fun String.toGzipRequestBody(type: MediaType?): RequestBody =
    toRequestBody(type).gzipBody().copyRequestBody()

private fun RequestBody.gzipBody(): RequestBody {
    val c = this
    return object : RequestBody() {
        override fun contentType(): MediaType? = c.contentType()

        /**
         * -1 marks the compressed length as unknown until the bytes are written.
         */
        override fun contentLength(): Long = -1

        override fun writeTo(sink: BufferedSink) {
            val gzipSink = GzipSink(sink).buffer()
            c.writeTo(gzipSink)
            // Closing writes the gzip trailer, without which the stream is incomplete.
            gzipSink.close()
        }
    }
}

private fun RequestBody.copyRequestBody(): RequestBody {
    val c = this
    // The wrapped body is written here once, so compression runs a single time and the length
    // becomes known.
    val buffer = Buffer().apply { c.writeTo(this) }
    return object : RequestBody() {
        override fun contentType(): MediaType? = c.contentType()

        override fun contentLength(): Long = buffer.size

        // A snapshot leaves the buffer whole, so the body can be written again (the logging
        // interceptor writes it before the call does).
        override fun writeTo(sink: BufferedSink) {
            sink.write(buffer.snapshot())
        }
    }
}

// GZ
private fun gunzipToString(buffer: Buffer, charset: Charset): String {
    return try {
        // Working on a clone leaves the caller's buffer unread.
        GzipSource(buffer.clone()).use { source ->
            Buffer().apply {
                writeAll(source)
            }.readString(charset)
        }
    } catch (e: Exception) {
        "GZIP decompression failed: ${e.message}"
    }
}
