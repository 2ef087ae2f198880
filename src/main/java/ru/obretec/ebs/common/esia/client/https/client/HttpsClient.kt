/*
 * Sends an HttpsRequest through OkHttp and wraps the reply as an HttpsResponse. execute builds the
 * URL, encodes the body and applies headers, then runs the call synchronously on the calling
 * thread. For an error status it closes the body and throws NetworkException. Otherwise it passes
 * the body stream on unread inside the HttpsResponse, and reading and closing that stream is left
 * to the caller.
 */
package ru.obretec.ebs.common.esia.client.https.client

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.URL
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import ru.obretec.ebs.common.esia.client.https.request.HttpsRequest
import ru.obretec.ebs.common.esia.client.https.request.HttpsResponse
import ru.obretec.ebs.common.network.NetworkException
import ru.obretec.ebs.common.network.model.HttpResponseCode

class HttpsClient(
    private val client: OkHttpClient,
    private val gson: Gson
) : IHttpsClient {

    /**
     * Connection: close is added before the caller's headers, and addHeader appends rather than
     * replaces. Each list of values goes out as one header joined by semicolons, so ["a", "b"]
     * becomes "a;b".
     */
    private fun applyHeaders(
        builder: Request.Builder,
        headers: Map<String, List<String>>
    ) = with(builder) {
        addHeader(
            "Connection",
            "close"
        )
        headers.forEach { (name, value) ->
            addHeader(
                name,
                value.joinToString(";")
            )
        }
    }

    /**
     * Placeholders are swapped by plain text replacement, and query pairs are then appended in map
     * order using their toString text. For example, url "/u/{id}" with id=5 and queries {a=1, b=x}
     * gives "/u/5?a=1&b=x".
     */
    private fun buildUrl(request: HttpsRequest<*>): URL {
        var endpoint = request.url
        for (param in request.pathParams) {
            endpoint = endpoint.replace(
                "{${param.key}}",
                param.value
            )
        }
        if (request.queryParams.isNotEmpty()) {
            endpoint += "?"
            request.queryParams.toList().forEachIndexed { index, pair ->
                endpoint += (if (index == 0) "" else "&") + "${pair.first}=${pair.second}"
            }
        }
        return URL(endpoint)
    }

    /**
     * A String is treated as ready JSON and sent unchanged, while anything else is serialized by
     * Gson. No media type is attached to the body.
     */
    private fun buildBody(body: Any): RequestBody {
        val json = if (body is String) body else gson.toJson(body)
        return json.toByteArray().toRequestBody()
    }

    fun execute(request: HttpsRequest<*>): HttpsResponse {
        val url = buildUrl(request)
        // OkHttp's method() rejects a body on GET and requires one on POST, so the request's body
        // must fit its method.
        val builder = Request.Builder()
            .url(url)
            .method(
                method = request.method.name,
                body = request.body?.let { this.buildBody(it) }
            )
            .cacheControl(CacheControl.FORCE_NETWORK)
        this.applyHeaders(
            builder = builder,
            headers = request.headers
        )
        val okRequest = builder.build()
        val okResponse: Response = client.newCall(okRequest).execute()

        // Successful, redirect and success-range responses are passed on; anything else fails
        if (!okResponse.isSuccessful && !okResponse.isRedirect && okResponse.code !in HttpResponseCode.SUCCESS_RANGE) {
            // Closing the body releases the connection before the exception is thrown.
            okResponse.body?.close()
            throw NetworkException()
        }

        val responseBody = okResponse.body
        val contentType = getMediaType(responseBody)
        val contentEncoding = getCharset(responseBody)
        val responseHeaders = okResponse.headers.toMultimap()
        // A missing body becomes an empty stream, so inputStream is never null.
        val responseStream: InputStream = responseBody?.byteStream() ?: ByteArrayInputStream(byteArrayOf())

        return HttpsResponse(
            responseCode = okResponse.code,
            headers = responseHeaders,
            contentType = contentType,
            contentEncoding = contentEncoding,
            inputStream = responseStream,
            statusMessage = okResponse.message.ifEmpty { "OK" },
            responseTime = okResponse.receivedResponseAtMillis,
            requestTime = okResponse.sentRequestAtMillis
        )
    }
}
