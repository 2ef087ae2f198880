/*
 * Carries a finished exchange: the status code and message, the header multimap, the media type,
 * the charset, the unread body stream, and OkHttp's send and receive timestamps in milliseconds.
 */
package ru.obretec.ebs.common.esia.client.https.request

import java.io.InputStream

data class HttpsResponse(
    val responseCode: Int,
    val headers: Map<String, List<String>>,
    val contentType: String,
    val contentEncoding: String,
    val inputStream: InputStream,
    val statusMessage: String,
    val responseTime: Long,
    val requestTime: Long
) {
    /**
     * Compares every field in turn. The stream is compared with its own equals, and InputStream
     * does not override equals, so two responses match only when they share the same stream
     * object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpsResponse) return false
        if (responseCode != other.responseCode) return false
        if (headers != other.headers) return false
        if (contentType != other.contentType) return false
        if (contentEncoding != other.contentEncoding) return false
        if (inputStream != other.inputStream) return false
        if (statusMessage != other.statusMessage) return false
        if (responseTime != other.responseTime) return false
        if (requestTime != other.requestTime) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with the multiplier 31, so equal
     * responses always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = responseCode.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + contentEncoding.hashCode()
        result = 31 * result + inputStream.hashCode()
        result = 31 * result + statusMessage.hashCode()
        result = 31 * result + responseTime.hashCode()
        result = 31 * result + requestTime.hashCode()
        return result
    }
}
