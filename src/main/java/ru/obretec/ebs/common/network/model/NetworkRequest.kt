package ru.obretec.ebs.common.network.model

/**
 * One HTTP exchange of the dev network log. The response fields stay empty (null, 0, no headers)
 * when the request failed with [error].
 */
data class NetworkRequest(
    val id: Long,
    val time: Long,
    val method: String,
    val url: String,
    val host: String,
    val path: String,
    val protocol: String?,
    val contentLength: Long,
    val contentType: String?,
    val requestHeaders: Map<String, String>,
    val requestBody: String?,
    val responseCode: Int? = null,
    val responseMessage: String? = null,
    val duration: Long? = null,
    val responseSize: Long = 0,
    val responseHeaders: Map<String, String> = emptyMap(),
    val responseBody: String? = null,
    val error: Exception? = null
)
