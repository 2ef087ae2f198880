package ru.obretec.ebs.common.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.network.model.NetworkRequest
import ru.obretec.ebs.common.network.model.NetworkRequests
import timber.log.Timber

/**
 * Logs each HTTP exchange to the log and to [networkRequests] (the dev network log) in as much
 * detail as [Level] asks, and gives its duration to the time logger.
 */
class AppHttpLoggingInterceptor(
    private val networkRequests: NetworkRequests,
    private val timeLogger: ITimeLogger
) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private var level = Level.NONE

    fun setLevel(level: Level) {
        this.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        val log = StringBuilder("--> ${request.method} ${request.url}\n")
        if (level >= Level.HEADERS) request.headers.forEach { (name, value) -> log.append("$name: $value\n") }
        val requestBody = if (level == Level.BODY) request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        } else null
        requestBody?.let { log.append(it).append('\n') }
        val start = System.currentTimeMillis()
        val record = NetworkRequest(
            id = networkRequests.nextId(),
            time = start,
            method = request.method,
            url = request.url.toString(),
            host = request.url.host,
            path = request.url.encodedPath,
            protocol = null,
            contentLength = request.body?.contentLength()?.coerceAtLeast(0) ?: 0,
            contentType = request.body?.contentType()?.toString(),
            requestHeaders = if (level >= Level.HEADERS) request.headers.toMap() else emptyMap(),
            requestBody = requestBody
        )
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            networkRequests.add(record.copy(error = e))
            throw e
        }
        val end = System.currentTimeMillis()
        log.append("<-- ${response.code} ${response.message} ${request.url} (${end - start}ms)\n")
        if (level >= Level.HEADERS) response.headers.forEach { (name, value) -> log.append("$name: $value\n") }
        val responseBody = if (level == Level.BODY) response.peekBody(Long.MAX_VALUE).string() else null
        responseBody?.let { log.append(it) }
        networkRequests.add(
            record.copy(
                protocol = response.protocol.toString(),
                responseCode = response.code,
                responseMessage = response.message,
                duration = end - start,
                responseSize = response.body?.contentLength()?.coerceAtLeast(0) ?: 0,
                responseHeaders = if (level >= Level.HEADERS) response.headers.toMap() else emptyMap(),
                responseBody = responseBody
            )
        )
        Timber.d(log.toString())
        timeLogger.saveRange("${request.method} ${request.url.encodedPath}", start, end, false)
        return response
    }
}
