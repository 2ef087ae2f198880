/*
 * Prepares a WebView for the user agreement flow; the page script bridge and the installed client
 * share one recorder instance, so data recorded through the page can reach request interception.
 */
package ru.obretec.mobile.ebs.common.web

import android.webkit.WebView

import ru.obretec.ebs.common.esia.FormDataRecorder
import ru.obretec.mobile.ebs.common.web.gost_client.GostUserAgreementWebClient
import ru.obretec.mobile.ebs.common.web.gost_client.IGostUserAgreementListener

class GostUserAgreementWebClientCreator(
    private val formDataRecorder: FormDataRecorder
) : WebClientCreator(formDataRecorder) {

    fun attachClient(webView: WebView, listener: IGostUserAgreementListener) {
        attachWebViewClient(webView, GostUserAgreementWebClient(listener, formDataRecorder))
    }

}
