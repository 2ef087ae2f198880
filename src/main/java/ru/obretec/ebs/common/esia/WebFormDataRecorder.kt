package ru.obretec.ebs.common.esia

import android.webkit.JavascriptInterface
import java.util.concurrent.ConcurrentHashMap

/**
 * Added to the WebView as the JavaScript object "formDataRecorder": the page's script reports
 * what it posts, and the web client takes it when it intercepts the request to that URL.
 */
class WebFormDataRecorder : FormDataRecorder {

    private val formData = ConcurrentHashMap<String, String>()

    private val bodies = ConcurrentHashMap<String, String>()

    /** The URL-encoded fields of a form the page submits to [url]. */
    @JavascriptInterface
    fun recordFormData(url: String, data: String) {
        formData[url] = data
    }

    /** The raw body the page's script posts to [url]. */
    @JavascriptInterface
    fun recordBody(url: String, body: String) {
        bodies[url] = body
    }

    override fun getAndClearData(url: String): String? = formData.remove(url)

    override fun getLastBodyAndClear(url: String): String? = bodies.remove(url)
}
