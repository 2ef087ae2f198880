/*
 * Connects the platform's WebView CookieManager with an in-memory map from cookie name to value.
 * setCookies writes raw Set-Cookie lines into the store and flushes them, and storeCookies merges
 * those lines with what the store already has for the URL into the map. clear empties only the
 * map, while removeAllCookies2 empties the platform store on the main thread.
 */
package ru.obretec.ebs.common.esia.cookie

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import ru.obretec.ebs.common.esia.client.https.client.contentTypeHeader
import ru.obretec.ebs.common.esia.client.https.request.HttpsResponse
import timber.log.Timber

class GostSessionCookieHandler {
    private val cookies = mutableMapOf<String, String>()

    fun clear() {
        cookies.clear()
    }

    fun removeAllCookies2() {
        try {
            // The removal runs later on the main looper, so this returns before cookies are gone.
            Handler(Looper.getMainLooper()).post {
                clearAllCookies()
            }
        } catch (exc: Exception) {
            Timber.e(exc)
        }
    }

    fun getCookie2(url: String): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    /**
     * HTML responses and responses without a content type give true even with no Set-Cookie
     * header; "application/json" without one gives false.
     */
    fun hasSetCookieHeader(response: HttpsResponse): Boolean {
        val contentTypeIsNotText = response.contentTypeHeader.run {
            isNotEmpty() && !contains("text/html")
        }
        // Для html-страниц и ответов без типа содержимого куки обрабатываются всегда.
        return !contentTypeIsNotText || response.headers.keys.any { key ->
            key.lowercase() == "set-cookie"
        }
    }

    fun storeCookies(setCookie: List<String>, url: String) {
        val cookie = CookieManager.getInstance().getCookie(url)
        val cookiesList = cookie?.split(";").orEmpty().map(String::trim)
        val shortList = setCookie.map { it.substringBefore(";") }
        // New pairs come first and stored ones after, so a stored value replaces a new one with
        // the same name. Attributes after ";" are dropped and "sid=a=b; Path=/" stores sid as
        // "a=b", while an item with no "=" uses itself as both name and value.
        shortList.plus(cookiesList).forEach { item ->
            val name = item.substringBefore("=")
            val value = item.substringAfter("=")
            if (value.isNotEmpty()) {
                cookies[name] = value
            }
        }
    }

    fun setCookies(cookie: List<String>, url: String) {
        val cookieManager = CookieManager.getInstance()
        cookie.forEach { cookieManager.setCookie(url, it) }
        // flush writes the cookies to persistent storage.
        cookieManager.flush()
    }

    private fun clearAllCookies() {
        CookieManager.getInstance().removeAllCookies(::onCookiesRemoved)
    }

    private fun onCookiesRemoved(value: Boolean) {
        // Do nothing.
    }
}
