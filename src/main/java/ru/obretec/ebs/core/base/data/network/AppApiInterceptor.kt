/*
 * Rewrites each outgoing request URL that contains /rs/ so the segment carries the app's API path
 * prefix, then passes the request on down the chain.
 */
package ru.obretec.ebs.core.base.data.network

import okhttp3.Interceptor
import okhttp3.Response
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo

class AppApiInterceptor(
    private val appInfo: AppInfo,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val changedUrl = "/${appInfo.apiPathPrefix()}rs/" // Путь вида .../rs/... нужно исправить на .../<префикс приложения>rs/...
        // A URL that already holds the prefixed segment goes through unchanged, so a second pass
        // does not prefix it twice. Example: with prefix ab, .../rs/x becomes .../abrs/x, and
        // every /rs/ in the URL is replaced.
        return if (url.contains("/rs/") && !url.contains(changedUrl)) {
            val newRequest = request
                .newBuilder()
                .url(url = url.replace("/rs/", changedUrl))
                .build()
            chain.proceed(newRequest)
        } else {
            chain.proceed(request)
        }
    }
}
