package ru.obretec.mobile.ebs.common.web.gost_organizations

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import java.net.MalformedURLException

/**
 * The host of the web page where the user agrees to give organizations access to their data; it
 * answers the questions of [GostOrganizationAgreementWebClient] and hears its events.
 */
interface IGostOrganizationAgreementListener {

    fun onPageStarted()

    fun onPageFinished()

    /** A load error of the page that [shouldIgnoreError] did not let pass. */
    fun onReceivedError()

    /** The server answered the page itself with an HTTP error. */
    fun onReceivedHttpError()

    /** The client has aborted the page load (an SSL error refused without asking again). */
    fun onStopLoading()

    /** The user refused to go on past an SSL error: the page cannot be shown. */
    fun onCloseRequested()

    fun shouldIgnoreError(errorCode: Int, description: String?): Boolean

    /** Requests to hosts for which this is true go through the GOST TLS channel of [interceptRequest]. */
    fun shouldHandleUrl(url: String?): Boolean

    /** Requests to hosts for which this is true are answered with an empty response. */
    fun shouldOverrideUrl(url: String?): Boolean

    /** Sends [request], with the form [body] of a POST, over GOST TLS; null is answered with an empty response. */
    @Throws(MalformedURLException::class)
    fun interceptRequest(request: WebResourceRequest, body: String?): WebResourceResponse?

    /** The redirect that carries the result of the agreement (code and state). */
    fun shouldOverrideUri(uri: Uri): Boolean

    fun onUriOpened(uri: Uri)

    /** A link of the second factor (a verification by photo). */
    fun handleUriOverride(uri: Uri?): Boolean

    /** The page goes to a second-factor link: it is handled instead of being loaded. */
    fun loadUrlWithHeaders(url: String, headers: Map<String, String>)

    /** The second-factor request has been sent; [sessionId] and the response headers go on to the photo step. */
    fun reloadWithHeaders(sessionId: String?, headers: Map<String, String>?)

    /** The SSL error dialog: [msgFirst] says what is wrong, [msgSecond] asks whether to go on. */
    fun showConfirmDialog(
        title: Int,
        msgFirst: Int,
        msgSecond: Int,
        positiveText: Int,
        negativeText: Int,
        onPositiveAction: () -> Unit,
        onNegativeAction: () -> Unit,
    )
}
