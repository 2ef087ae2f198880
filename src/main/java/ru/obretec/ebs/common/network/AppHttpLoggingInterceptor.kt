package ru.obretec.ebs.common.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import ru.obretec.ebs.common.ext.base.ITimeLogger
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
        if (level == Level.BODY) request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            log.append(buffer.readUtf8()).append('\n')
        }
        val start = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            networkRequests.add(log.append("<-- HTTP FAILED: $e").toString())
            throw e
        }
        val end = System.currentTimeMillis()
        log.append("<-- ${response.code} ${response.message} ${request.url} (${end - start}ms)\n")
        if (level >= Level.HEADERS) response.headers.forEach { (name, value) -> log.append("$name: $value\n") }
        if (level == Level.BODY) log.append(response.peekBody(Long.MAX_VALUE).string())
        networkRequests.add(log.toString())
        Timber.d(log.toString())
        timeLogger.saveRange("${request.method} ${request.url.encodedPath}", start, end, false)
        return response
    }
}
