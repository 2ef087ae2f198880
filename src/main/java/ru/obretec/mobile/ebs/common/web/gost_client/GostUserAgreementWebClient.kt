/*
 * Adapts WebView events for the user agreement flow into calls on a weakly held listener. Requests
 * are screened by blocked host, supported method and the listener's URI and path rules; matching
 * ones are answered by the listener, with POST bodies drawn from the form recorder shared with
 * page scripts. Navigation is routed to the listener for two-factor links, callback URLs and
 * header-carrying opens, while SSL errors raise a listener dialog whose outcome is remembered in
 * sslState.
 */
package ru.obretec.mobile.ebs.common.web.gost_client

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

import java.lang.ref.WeakReference
import java.net.MalformedURLException

import ru.obretec.ebs.common.esia.FormDataRecorder
import ru.obretec.ebs.common.esia.client.https.extension.isMethodSupported
import ru.obretec.ebs.common.esia.client.https.extension.isPost
import ru.obretec.ebs.common.esia.exceptions.EsiaSslNotValidException
import ru.obretec.ebs.common.esia.utils.emptyWebResourceResponse
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

import timber.log.Timber

class GostUserAgreementWebClient(
    listener: IGostUserAgreementListener,
    private val formDataRecorder: FormDataRecorder
) : WebViewClient() {

    /**
     * Weak so this client does not keep the listener alive; every hook re-reads it and treats a
     * cleared reference as no listener.
     */
    private val listenerRef = WeakReference(listener)

    /** Состояние сертификата: 0 - не выбрано, 1 - продолжить, -1 - отменить */
    private var sslState: Int = 0

    /**
     * True when the listener marks the path as excluded, which stops interception in
     * shouldInterceptRequest; no listener gives false.
     */
    private fun shouldHandleUrl(url: String): Boolean {
        return listenerRef.get()?.isExcludedPath(url) ?: false
    }

    /**
     * For POST, both recorder reads run for the URL and a non-null last body replaces the form
     * data; other methods pass a null body to the listener.
     */
    @Throws(MalformedURLException::class)
    private fun interceptWithFormData(request: WebResourceRequest): WebResourceResponse? {
        var body: String? = null
        if (request.isPost()) {
            body = formDataRecorder.getAndClearData(request.url.toString())
            formDataRecorder.getLastBodyAndClear(request.url.toString())?.let {
                body = it
            }
        }

        return listenerRef.get()?.interceptRequest(request, body)
    }

    private fun shouldBlockHost(host: String): Boolean {
        return listenerRef.get()?.isBlockedHost(host) ?: false
    }

    private fun handleTwoFactorUri(uri: Uri?): Boolean {
        val listener = listenerRef.get()
        return listener?.isTwoFactorLink(uri) ?: false
    }

    /**
     * Sets sslState to 1 before resuming the load; state 1 still lets later SSL errors reach the
     * dialog.
     */
    private fun proceedSsl(client: GostUserAgreementWebClient, handler: SslErrorHandler?) {
        client.sslState = 1
        handler?.proceed()
    }

    /**
     * After a cancel, sslState -1 makes every later SSL error on this client cancel at once
     * without a dialog.
     */
    private fun cancelSsl(client: GostUserAgreementWebClient, handler: SslErrorHandler?) {
        client.sslState = -1
        handler?.cancel()
    }

    /**
     * True means the listener consumed the error, so onReceivedError skips the default handling;
     * no listener gives false.
     */
    private fun handleErrorCode(errorCode: Int, description: String?): Boolean {
        Timber.i(">>> onSetErrorCode [$errorCode]")
        return listenerRef.get()?.onLoadError(errorCode, description) ?: false
    }

    private fun shouldHandleUri(uri: Uri): Boolean {
        return listenerRef.get()?.isBlockedUri(uri) ?: false
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        listenerRef.get()?.hideProgress()
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        listenerRef.get()?.showProgress()
    }

    @SuppressLint("MissingSuperCall")
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Timber.i(">>> onReceivedError new $error")
        Timber.i(">>> onReceivedError new ${error?.description}")
        // A missing error is reported to the listener as code 0 with a null description.
        val errorCode = error?.errorCode ?: 0
        val description = error?.description?.toString()
        if (!handleErrorCode(errorCode, description)) {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        Timber.e(EsiaSslNotValidException()) // логируем ошибку в журнал, используя кастомный класс

        // State 0 or 1 picks a message for the primary error, e.g. SSL_EXPIRED shows
        // error_ssl_msg_expired; state -1 cancels and returns.
        val sslErrorDescription: Int = when (sslState) {
            0, 1 -> when (error?.primaryError) {
                SslError.SSL_UNTRUSTED -> R.string.error_ssl_msg_untrusted
                SslError.SSL_EXPIRED -> R.string.error_ssl_msg_expired
                SslError.SSL_IDMISMATCH -> R.string.error_ssl_msg_dmismatch
                SslError.SSL_NOTYETVALID -> R.string.error_ssl_msg_notyetvalid
                else -> R.string.error_ssl_msg_default
            }
            else -> {
                handler?.cancel()
                return
            }
        }

        val listener = listenerRef.get()

        // With no listener the elvis cancels the handler, so the load never proceeds without a
        // user choice.
        listener?.showSslDialog(
            titleRes = R.string.error_ssl_title,
            messageRes = sslErrorDescription,
            actionMessageRes = R.string.error_ssl_action_message,
            continueRes = R.string.error_ssl_action_continue,
            cancelRes = R.string.error_ssl_action_cancel,
            onContinue = { proceedSsl(this@GostUserAgreementWebClient, handler) },
            onCancel = { cancelSsl(this@GostUserAgreementWebClient, handler) },
        ) ?: handler?.cancel()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {

        request ?: return null
        // Any exception while filtering or intercepting yields an empty response instead of the
        // default load.
        return try {
            // отклоняем запросы к заблокированному хосту
            if (shouldBlockHost(request.url.host)) return emptyWebResourceResponse()

            // Запросы с неподдерживаемыми методами не перехватываем
            if (!isMethodSupported(request.method)) return null

            // пытаемся перехватить все запросы кроме исключенных страниц
            if (shouldHandleUri(request.url) && !shouldHandleUrl(request.url.path)) {
                // A null answer from the listener still becomes an empty response rather than
                // falling back to the default load.
                interceptWithFormData(request) ?: emptyWebResourceResponse()
            } else super.shouldInterceptRequest(view, request)

        } catch (e: Exception) {
            Timber.e(e)
            emptyWebResourceResponse()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Without a listener, navigation falls to the default behaviour.
        val listener = listenerRef.get() ?: return super.shouldOverrideUrlLoading(view, request)
        // A null request gives the string "null" here.
        val urlString = request?.url.toString()

        // Переход на 2FA передаём слушателю
        if (handleTwoFactorUri(request?.url)) {
            // Two-factor links are reported but not consumed: this branch falls through to the
            // default return, so callback and header checks are skipped.
            listenerRef.get()?.onTwoFactorLink(urlString, request?.requestHeaders ?: emptyMap()) ?: Unit
        } else {
            when {
                // Callback URLs are checked before header-carrying opens, and either match
                // consumes the navigation by returning true.
                listener.isCallbackUrl(urlString) -> {
                    listener.handleCallbackUrl(urlString)
                    return true
                }
                listener.shouldOpenWithHeaders(urlString) -> {
                    listener.openWithHeaders(urlString, request?.requestHeaders)
                    return true
                }
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

}
