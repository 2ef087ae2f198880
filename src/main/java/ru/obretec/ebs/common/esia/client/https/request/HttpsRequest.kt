/*
 * Describes one call that is assembled through Builder and read by HttpsClient.execute. Builder
 * fixes the method and URL up front, and headers and body are added fluently. build hands over the
 * builder's own maps rather than copies, so later calls to header() on the same builder also
 * change requests that were already built.
 */
package ru.obretec.ebs.common.esia.client.https.request

class HttpsRequest<R> private constructor(
    val method: HttpsMethod,
    val url: String,
    val pathParams: Map<String, String>,
    val queryParams: Map<String, Any>,
    val headers: Map<String, List<String>>,
    val body: Any?
) {
    data class Builder<R>(
        private val method: HttpsMethod,
        private val url: String,
    ) {
        private val pathParams: MutableMap<String, String> = mutableMapOf()
        private val queryParams: MutableMap<String, Any> = mutableMapOf()
        private val headers: MutableMap<String, List<String>> = mutableMapOf()
        private var body: Any? = null

        /**
         * Replaces any earlier value for the same key with a one-element list.
         */
        fun header(key: String, value: String) = apply { headers[key] = listOf(value) }
        fun headers(headers: Map<String, String>) = apply {
            headers.forEach { header(it.key, it.value) }
        }
        fun build() = HttpsRequest<R>(method, url, pathParams, queryParams, headers, body)
        fun body(body: Any?) = apply { this.body = body }
    }
}
