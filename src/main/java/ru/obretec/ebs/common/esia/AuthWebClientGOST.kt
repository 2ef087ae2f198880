/*
 * Routes a WebView's authorization traffic through a weakly held IAuthWebClientListener: page
 * lifecycle events, load errors and SSL errors are forwarded to it. Each intercepted request is
 * classified by the listener's predicates, then either left to the default WebView loading or
 * executed through the listener's interceptRequest. POST bodies are taken from FormDataRecorder by
 * URL. Two-factor links are caught both at navigation time and at interception time. Once the
 * listener has been collected, every private predicate reads false, callbacks are dropped and
 * navigation is not overridden.
 */
package ru.obretec.ebs.common.esia

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import java.lang.ref.WeakReference
import java.net.MalformedURLException

import ru.obretec.ebs.common.esia.client.https.extension.isMethodSupported
import ru.obretec.ebs.common.esia.client.https.extension.isPost
import ru.obretec.ebs.common.esia.exceptions.EsiaSslNotValidException
import ru.obretec.ebs.common.esia.utils.emptyWebResourceResponse

import timber.log.Timber

@Keep
class AuthWebClientGOST(
	listener: IAuthWebClientListener,
	private val formDataRecorder: FormDataRecorder
) : WebViewClient() {

	/**
	 * The WeakReference does not keep the listener from being collected, so every use goes through
	 * get() and tolerates null.
	 */
	private val refListener = WeakReference(listener)
	/**
	 * 0 before any answer to the SSL dialog, 1 after the user chose proceed, -1 after cancel; in
	 * state -1 later SSL errors are cancelled without asking.
	 */
	private var sslErrorHandlerState: Int = 0

	override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
		Timber.i(">>> onReceivedError new $error")
		var desc:String? = error?.description?.toString().also { Timber.i(">>> onReceivedError new ${it}") }
		var code:Int = error?.errorCode ?: 0
		// A true result from the listener skips the default error handling; a null error reaches
		// the listener as code 0 with a null description.
		if (this.onSetErrorCode(code, desc)) {
			return
		}
		super.onReceivedError(view, request, error)
	}

	@SuppressLint("WebViewClientOnReceivedSslError")
	override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
		Timber.e(EsiaSslNotValidException())

		// States 0 and 1 both show the dialog, so an earlier proceed does not skip the prompt for
		// the next SSL error.
		when (sslErrorHandlerState) {
			0, 1 -> {
				// A null or unlisted primary error falls back to the invalid-certificate text.
				val message = when(error?.primaryError) {
					SslError.SSL_UNTRUSTED -> R.string.ssl_error_untrusted
					SslError.SSL_EXPIRED -> R.string.ssl_error_expired
					SslError.SSL_IDMISMATCH -> R.string.ssl_error_id_mismatch
					SslError.SSL_NOTYETVALID -> R.string.ssl_error_not_yet_valid
					SslError.SSL_INVALID -> R.string.ssl_error_invalid
					else -> R.string.ssl_error_invalid
				}

				refListener.get()?.showSslErrorDialog(
					titleRes = R.string.ssl_error_title,
					messageRes = message,
					firstButtonRes = R.string.ssl_error_first_button,
					secondButtonRes = R.string.ssl_error_second_button,
					thirdButtonRes = R.string.ssl_error_third_button,
					onProceed = {
						sslErrorHandlerState = 1
						handler?.proceed()
					},
					onCancel = {
						sslErrorHandlerState = -1
						handler?.cancel()
					}
				) ?: run {
					// Reached only when the listener is gone, because the dialog call otherwise
					// yields Unit rather than null.
					handler?.cancel()
				}
			}

			else -> handler?.cancel()
		}
	}

	/**
	 * Checks run in a fixed order: ignored hosts get an empty response, unsupported methods return
	 * null, non-TLS URLs and paths excluded from GOST go to the default client, and only then does
	 * the listener execute the request.
	 */
	override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
		Timber.d("url: ${request?.url}")

		// A null request is left to the WebView's own loading.
		request ?: return null

		try {
			if (this.isIgnoredHost(request.url.host)) return emptyWebResourceResponse()
			if (!isMethodSupported(request.method)) return null
			if (!this.urlSupportsTLS(request.url)) {
				return super.shouldInterceptRequest(view, request)
			}

			if (this.executeNoGostBy(request.url.path)) {
				return super.shouldInterceptRequest(view, request)
			}

			// For a URL such as ...?session_id=abc, the listener gets "abc" and the response
			// headers, while the page only receives an empty response.
			if (this.isVerificationTwoFactorLink(request.url)) {
				val headers = this.executeRequest(request)
				refListener.get()
					?.onTwoFactorResponse(request.url.getQueryParameter(SESSION_ID), headers?.responseHeaders)
				return emptyWebResourceResponse()
			}

			// A null from the listener becomes an empty response instead of falling back to
			// WebView loading.
			return this.executeRequest(request) ?: emptyWebResourceResponse()
		} catch (e: Exception) {
			// Any exception, including MalformedURLException from executeRequest, ends in an empty
			// response.
			Timber.e(e, "intercept request failed: ${request.url}")
			return emptyWebResourceResponse()
		}
	}

	@Suppress("OverridingDeprecatedMember")
	override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
		val url = request?.url?.toString()
		Timber.i("shouldOverrideUrlLoading - NEW: ${url ?: "---"}")
		return this.overrideUrlLoading(url, request?.requestHeaders)
	}

	override fun onPageCommitVisible(view: WebView?, url: String?) {
		super.onPageCommitVisible(view, url)

		refListener.get()?.onPageVisible()
	}

	override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
		super.onPageStarted(view, url, favicon)

		refListener.get()?.onPageLoading()
	}

	override fun onPageFinished(view: WebView, url: String?) {
		super.onPageFinished(view, url)

		refListener.get()?.onPageLoaded()
	}

	/**
	 * Returns true when the listener takes the URL over, which stops WebView navigation; a URL
	 * matching several checks is handled by the first, in order two-factor, login redirect,
	 * external.
	 */
	private fun overrideUrlLoading(url: String?, headers: Map<String, String>?): Boolean {
		return when {
			this.isVerificationTwoFactorLink(url?.parseUri()) -> {
				// A null URL is passed on as an empty string and null headers as an empty map.
				refListener.get()?.onTwoFactorLink(url ?: "", headers ?: emptyMap())
				return true
			}
			url != null && refListener.get()?.isLoginRedirectUrl(url) == true -> {
				refListener.get()?.onLoginRedirect(url)
				return true
			}
			refListener.get()?.isExternalUrl(url) == true -> {
				refListener.get()?.openExternalUrl(url)
				return true
			}
			else -> {
				false
			}
		}
	}

	@Throws(MalformedURLException::class)
	private fun executeRequest(request: WebResourceRequest): WebResourceResponse? {
		val requestUrl = request.url.toString()
		if( requestUrl.contains("/login")){
			Timber.d("Login url: ${request.url}, \n\r cookies: ${request.requestHeaders.keys}")
		}

		// Only POST requests carry form data; both recorder calls run for every POST, and the last
		// body is chosen over the form data when it is non-null.
		val formData = if (request.isPost()) {
			val data = formDataRecorder.getAndClearData(request.url.toString())
			// тело последнего запроса имеет приоритет над данными формы
			formDataRecorder.getLastBodyAndClear(request.url.toString()) ?: data
		} else {
			null
		}

		// Null when the listener is gone; shouldInterceptRequest then substitutes an empty
		// response.
		val resp = refListener.get()?.interceptRequest(request, formData)

		val reqStr = request.url.toString()
		if( reqStr.contains("/login")){
			Timber.d("Login url response: ${request.url}, \n\r  ${resp?.responseHeaders?.keys}")
		}

		return resp

	}

	private fun onSetErrorCode(code:Int, desc:String?): Boolean {
		Timber.i(">>> onSetErrorCode [${code}]")

		// Without a listener the error counts as unhandled.
		return refListener.get()?.handleErrorCode(code, desc) ?: false
	}


	private fun urlSupportsTLS(uri: Uri) =  refListener.get()?.supportsTls(uri) ?: false

	private fun executeNoGostBy(url: String?) =  refListener.get()?.shouldSkipGost(url) ?: false

	private fun isVerificationTwoFactorLink(uri: Uri?) = refListener.get()?.isTwoFactorLink(uri) ?: false

	private fun isIgnoredHost(url: String?) = refListener.get()?.isHostIgnored(url) ?: false


	companion object {
		/**
		 * Query parameter read from intercepted two-factor URLs to pass the session id to
		 * onTwoFactorResponse.
		 */
		const val SESSION_ID = "session_id"
	}
}
