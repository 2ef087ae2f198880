package ru.obretec.mobile.ebs.model.entity.dev

import android.content.Context
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * One HTTP exchange of the dev network log. Response fields stay empty (null, 0, no headers) when
 * the request failed with [error].
 */
data class NetworkLogItem(
    val date: String?,
    val method: String?,
    val url: String?,
    val host: String?,
    val path: String?,
    val protocol: String?,
    val contentLength: Long,
    val contentType: String?,
    val requestHeaders: Map<String, String>,
    val requestBody: String?,
    val responseCode: Int?,
    val responseMessage: String?,
    val duration: Long?,
    val responseSize: Long,
    val responseHeaders: Map<String, String>,
    val responseBody: String?,
    val error: Exception?,
) {

    /**
     * The exchange as text, one field a line; empty fields are left out.
     */
    fun toLogText(context: Context): String = logLines(context).joinToString("\n")

    /**
     * The same lines as [toLogText], each indented, for a log file that wraps every exchange in
     * braces.
     */
    fun toFormattedString(context: Context): String = logLines(context).joinToString("\n") { "    $it" }

    private fun logLines(context: Context): List<String> = listOfNotNull(
        date,
        context.getString(R.string.dev_network_log_details_method_url, method, url),
        protocol,
        contentType?.let { "Content-Type: $it" },
        context.getString(R.string.dev_network_log_details_content_length, contentLength).takeIf { contentLength != 0L },
        requestHeaders.takeIf { it.isNotEmpty() }?.toString(),
        requestBody,
    ) + if (error != null) {
        listOf(error.toString())
    } else {
        listOfNotNull(
            responseCode?.let { context.getString(R.string.dev_network_log_response_code, it, responseMessage.orEmpty()) },
            duration?.let { context.getString(R.string.dev_network_log_details_duration, it) },
            context.getString(R.string.dev_network_log_details_content_length, responseSize),
            responseHeaders.takeIf { it.isNotEmpty() }?.toString(),
            responseBody,
        )
    }
}
