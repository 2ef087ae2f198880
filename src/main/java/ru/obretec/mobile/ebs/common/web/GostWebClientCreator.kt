/*
 * Sets up a WebView for the authentication flow, installing the GOST auth client with the caller's
 * listener and the recorder the base class exposes to page scripts.
 */
package ru.obretec.mobile.ebs.common.web

import android.webkit.WebView

import ru.obretec.ebs.common.esia.AuthWebClientGOST
import ru.obretec.ebs.common.esia.FormDataRecorder
import ru.obretec.ebs.common.esia.IAuthWebClientListener

class GostWebClientCreator(
    private val formDataRecorder: FormDataRecorder
) : WebClientCreator(formDataRecorder) {

    fun attachClient(webView: WebView, listener: IAuthWebClientListener) {
        attachWebViewClient(webView, AuthWebClientGOST(listener, formDataRecorder))
    }

}
