/*
 * Everything AuthWebClientGOST delegates to its host: URL predicates, page-state callbacks,
 * request execution and the SSL prompt.
 */
package ru.obretec.ebs.common.esia

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import java.net.MalformedURLException

interface IAuthWebClientListener : IAuthTwoFactorListener {
	fun isLoginRedirectUrl(url: String): Boolean
	fun onLoginRedirect(url: String)
	fun isExternalUrl(url: String?): Boolean
	fun openExternalUrl(url: String?)
	fun onPageVisible()
	fun onPageLoading()
	fun onPageLoaded()
	fun supportsTls(uri: Uri?): Boolean
	fun isHostIgnored(url: String?): Boolean
	/**
	 * Receives only the request path; true sends the request to the default WebView loading.
	 */
	fun shouldSkipGost(path: String?): Boolean
	/**
	 * Implementations that do not override this leave every error to the default WebView handling.
	 */
	fun handleErrorCode(code:Int, desc:String?):Boolean {return false}
	/**
	 * formData is non-null only for POST requests; the client replaces a null result with an empty
	 * response.
	 */
	@Throws(MalformedURLException::class)
	fun interceptRequest(request: WebResourceRequest, formData: String?): WebResourceResponse?
	fun showSslErrorDialog(
		titleRes: Int,
		messageRes: Int,
		firstButtonRes: Int,
		secondButtonRes: Int,
		thirdButtonRes: Int,
		onProceed: () -> Unit,
		onCancel: () -> Unit
	)
}
