/*
 * Shared WebView setup for the flow-specific creators: each subclass builds its own client and
 * hands it here to be installed after scripting is configured.
 */
package ru.obretec.mobile.ebs.common.web

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.obretec.ebs.common.esia.FormDataRecorder

@SuppressLint("SetJavaScriptEnabled")
abstract class WebClientCreator(
    private val formDataRecorder: FormDataRecorder
) {

    protected fun attachWebViewClient(webView: WebView, webViewClient: WebViewClient) {
        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Page scripts reach the recorder as the global object named formDataRecorder.
            addJavascriptInterface(formDataRecorder, "formDataRecorder")
            setWebViewClient(webViewClient)
        }
    }

}
