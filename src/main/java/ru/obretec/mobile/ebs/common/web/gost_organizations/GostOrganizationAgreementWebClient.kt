/*
 * A WebViewClient for the organization agreement page. It passes page events to a listener that it
 * holds weakly, and it decides for each request whether to block it, leave it to the WebView, or
 * have the listener fetch it. shouldInterceptRequest applies a chain of checks: blocked hosts get
 * an empty response, and unsupported methods and hosts the listener does not handle go to the
 * WebView. Two-factor requests are fetched here, and their session and headers go to the listener;
 * other requests are fetched by the listener, with form data taken from FormDataRecorder. When the
 * listener is gone, most callbacks fall back to WebViewClient's default handling.
 */
package ru.obretec.mobile.ebs.common.web.gost_organizations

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

class GostOrganizationAgreementWebClient(
    listener: IGostOrganizationAgreementListener,
    private val formDataRecorder: FormDataRecorder
) : WebViewClient() {

    /**
     * Each callback checks for a null referent, and then does nothing or uses the default
     * handling.
     */
    private val listenerRef = WeakReference(listener)

    /** Состояние сертификата: 0 - не выбрано, 1 - продолжить, -1 - отменить */
    private var sslState: Int = 0

    @Throws(MalformedURLException::class)
    private fun interceptWithFormData(request: WebResourceRequest): WebResourceResponse? {
        // Both FormDataRecorder getters clear what they return, so each recorded body is used for
        // one request only. Requests that are not POST get a null body.
        var body: String? = null
        if (request.isPost()) {
            body = formDataRecorder.getAndClearData(request.url.toString())
            // тело последнего запроса имеет приоритет над данными формы
            formDataRecorder.getLastBodyAndClear(request.url.toString())?.let {
                body = it
            }
        }

        // Null when the listener is gone or returns nothing. The callers turn null into an empty
        // response, or pass no headers in the two-factor case.
        return listenerRef.get()?.interceptRequest(request, body)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listenerRef.get()?.onPageStarted()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        listenerRef.get()?.onPageFinished()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Timber.i(">>> onReceivedError new ${error?.errorCode} ${error?.description}")
        val listener = listenerRef.get() ?: return super.onReceivedError(view, request, error)
        // A null error is passed to the listener as code 0 with a null description.
        if (listener.shouldIgnoreError(error?.errorCode ?: 0, error?.description?.toString())) return
        // Failed subresources do not break the page.
        if (request?.isForMainFrame != false) listener.onReceivedError()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        Timber.i(">>> onReceivedHttpError ${errorResponse?.statusCode} ${request?.url}")
        // Only main-frame HTTP errors reach the listener. Errors for subresources, or with a null
        // request, are only logged.
        if (request?.isForMainFrame == true) listenerRef.get()?.onReceivedHttpError()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Timber.e(EsiaSslNotValidException()) // логируем ошибку в журнал, используя кастомный класс

        // Once the user has chosen cancel, later SSL errors are cancelled without asking and
        // loading stops. Choosing continue is not remembered in the same way: each new error shows
        // the dialog again.
        if (sslState == -1) {
            handler?.cancel()
            listenerRef.get()?.onStopLoading()
            return
        }

        // A null error, or an error type not listed here, gets the default message.
        val sslErrorDescription: Int = when (error?.primaryError) {
            SslError.SSL_UNTRUSTED -> R.string.error_ssl_msg_untrusted
            SslError.SSL_EXPIRED -> R.string.error_ssl_msg_expired
            SslError.SSL_IDMISMATCH -> R.string.error_ssl_msg_dmismatch
            SslError.SSL_NOTYETVALID -> R.string.error_ssl_msg_notyetvalid
            else -> R.string.error_ssl_msg_default
        }

        // If there is no listener, or showConfirmDialog returns null, the handler is cancelled at
        // once.
        listenerRef.get()?.showConfirmDialog(
            title = R.string.error_ssl_title,
            msgFirst = sslErrorDescription,
            msgSecond = R.string.error_ssl_action_message,
            positiveText = R.string.error_ssl_action_continue,
            negativeText = R.string.error_ssl_action_cancel,
            onPositiveAction = {
                sslState = 1
                handler?.proceed()
            },
            onNegativeAction = {
                sslState = -1
                handler?.cancel()
                listenerRef.get()?.onCloseRequested()
            },
        ) ?: handler?.cancel()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // With a null request, nothing is intercepted and the WebView loads as usual.
        request ?: return null
        val listener = listenerRef.get() ?: return super.shouldInterceptRequest(view, request)
        return try {
            // отклоняем запросы к заблокированному хосту
            if (listener.shouldOverrideUrl(request.url.host)) return emptyWebResourceResponse()

            // Запросы с неподдерживаемыми методами не перехватываем
            if (!isMethodSupported(request.method)) return null

            // Hosts the listener does not handle go through the WebView's own loading.
            if (!listener.shouldHandleUrl(request.url.host)) return super.shouldInterceptRequest(view, request)

            // Запрос второго фактора выполняем сами, а сессию и заголовки ответа передаём слушателю
            if (listener.handleUriOverride(request.url)) {
                // The two-factor response is fetched here, but the WebView gets an empty response.
                // The listener reloads using the response headers and the session_id query
                // parameter, which is null if the URL does not have it.
                val response = interceptWithFormData(request)
                listener.reloadWithHeaders(request.url.getQueryParameter(SESSION_ID), response?.responseHeaders)
                return emptyWebResourceResponse()
            }

            // A null result from the listener becomes an empty response, so the WebView does not
            // load the request itself.
            interceptWithFormData(request) ?: emptyWebResourceResponse()
        } catch (e: Exception) {
            // Any failure while intercepting is logged and answered with an empty response, never
            // with the WebView's own loading.
            Timber.e(e)
            emptyWebResourceResponse()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val listener = listenerRef.get() ?: return super.shouldOverrideUrlLoading(view, request)
        val uri: Uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)

        // The two-factor check runs first, so a URI that matches both checks is handled as a
        // two-factor navigation.
        return when {
            // Переход на 2FA передаём слушателю
            listener.handleUriOverride(uri) -> {
                // The original request headers are passed along, or an empty map if there are
                // none.
                listener.loadUrlWithHeaders(uri.toString(), request.requestHeaders ?: emptyMap())
                true
            }
            // Редирект с результатом согласия не загружаем, а передаём слушателю
            listener.shouldOverrideUri(uri) -> {
                listener.onUriOpened(uri)
                true
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    private companion object {
        /**
         * The query parameter that shouldInterceptRequest reads for the two-factor reload.
         */
        const val SESSION_ID = "session_id"
    }
}
