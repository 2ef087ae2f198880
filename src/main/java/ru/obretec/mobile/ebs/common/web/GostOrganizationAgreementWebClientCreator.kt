/*
 * Wires a WebView for the organization agreement flow: the base setup enables scripts, storage and
 * the recorder bridge, then installs a client given the listener and that same recorder.
 */
package ru.obretec.mobile.ebs.common.web

import android.webkit.WebView

import ru.obretec.ebs.common.esia.FormDataRecorder
import ru.obretec.mobile.ebs.common.web.gost_organizations.GostOrganizationAgreementWebClient
import ru.obretec.mobile.ebs.common.web.gost_organizations.IGostOrganizationAgreementListener

class GostOrganizationAgreementWebClientCreator(
    private val formDataRecorder: FormDataRecorder
) : WebClientCreator(formDataRecorder) {

    fun attachClient(webView: WebView, listener: IGostOrganizationAgreementListener) {
        attachWebViewClient(webView, GostOrganizationAgreementWebClient(listener, formDataRecorder))
    }

}
