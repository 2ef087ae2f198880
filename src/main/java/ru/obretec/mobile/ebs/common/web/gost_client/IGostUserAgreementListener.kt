/*
 * Defines what the user agreement WebView client needs from its host: progress and SSL dialog
 * display, request filtering by host, URI and path, answering intercepted requests, routing
 * callback and header-carrying URLs, load-error handling, and the inherited two-factor checks.
 */
package ru.obretec.mobile.ebs.common.web.gost_client

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import java.net.MalformedURLException

import ru.obretec.ebs.common.esia.IAuthTwoFactorListener

interface IGostUserAgreementListener : IAuthTwoFactorListener {

    fun showProgress()

    fun hideProgress()

    fun showSslDialog(
        titleRes: Int,
        messageRes: Int,
        actionMessageRes: Int,
        continueRes: Int,
        cancelRes: Int,
        onContinue: () -> Unit,
        onCancel: () -> Unit
    )

    @Throws(MalformedURLException::class)
    fun interceptRequest(
        request: WebResourceRequest?,
        body: String?
    ): WebResourceResponse?

    fun isCallbackUrl(url: String): Boolean

    fun shouldOpenWithHeaders(url: String): Boolean

    fun openWithHeaders(
        url: String,
        requestHeaders: Map<String, String>? = null
    )

    fun handleCallbackUrl(url: String)

    fun isBlockedHost(host: String): Boolean

    fun isBlockedUri(uri: Uri): Boolean

    fun isExcludedPath(path: String): Boolean

    /**
     * Returning true tells the client the error is handled, which suppresses the WebView's default
     * error handling.
     */
    fun onLoadError(
        errorCode: Int,
        description: String?,
    ): Boolean
}
