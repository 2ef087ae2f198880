package ru.obretec.ebs.common.esia.client.https.client

import okhttp3.ResponseBody
import ru.obretec.ebs.common.esia.client.https.request.HttpsResponse

/**
 * Get specified response header
 *
 * @param name Header name
 * @return Header value(s)
 */
fun HttpsResponse.getHeader(name: String) = headers[name]?.joinToString(";") ?: ""

/**
 * Get specified response header
 *
 * @param name Header name
 * @return Header value(s)
 */
fun HttpsResponse.getHeaders(name: String) = headers[name] ?: emptyList()


/**
 * Get all response headers
 *
 * @return Header map
 */
val HttpsResponse.headerMap: Map<String, String>
    get() = headers.mapValues { it.value.joinToString(";") }

/**
 * Get media type from [ResponseBody]
 *
 * @param body Response body
 * @return Media (MIME) type
 */
fun getMediaType(body: ResponseBody?) = body?.contentType()?.toString()?.substringBefore(";") ?: ""

/**
 * Get charset from [ResponseBody]
 *
 * @param body Response body
 * @return Charset
 */
fun getCharset(body: ResponseBody?) =
    body?.contentType().toString().split(";")
        .firstOrNull { it.trim().startsWith("charset=") }?.trim()?.split("=")?.get(1)
        ?: ""

/**
 * Only 301 and 302 count here, so 303, 307 and 308 return false.
 */
val HttpsResponse.isRedirect: Boolean
    get() = responseCode in 301..302

/**
 * This reads the raw header, so parameters are kept: "text/html; charset=utf-8" comes back whole.
 * The contentType property drops them.
 */
val HttpsResponse.contentTypeHeader: String
    get() = getHeader("Content-Type")
/**
 * Cookies are returned one by one, because joining them with ";" would merge separate cookies.
 */
val HttpsResponse.setCookie: List<String>
    get() = getHeaders("Set-Cookie")
/**
 * Returns an empty string when the header is absent.
 */
val HttpsResponse.location: String
    get() = getHeader("Location")
