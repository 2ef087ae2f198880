/*
 * Runs ESIA authentication inside a web view. Starting verification yields an auth page URL and a
 * redirect URL. The redirect URL is loaded through the GOST request interactor and the auth page
 * goes to the view. Page requests are then intercepted, and a final redirect is exchanged for a
 * verification result that picks the next screen. Three flags coordinate restarts and error
 * handling, and every failure is routed through handleError.
 */
package ru.obretec.mobile.ebs.presentation.ebs

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.net.MalformedURLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ru.obretec.ebs.common.esia.isKnownEsiaError
import ru.obretec.ebs.common.esia.toEsiaError
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.esia.models.InterceptRequest
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.VerificationEventCategory
import ru.obretec.ebs.verification.api.entity.SubVerificationMode
import ru.obretec.ebs.verification.api.entity.VerificationMode
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.ebs.verification.api.entity.VerificationState
import ru.obretec.ebs.verification.flow.api.entity.VerificationEsiaResult
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.common.web.parseUri
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IEsiaVerificationRouter
import ru.obretec.mobile.ebs.ext.isNoInternetError
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.ext.toStringOrEmpty
import ru.obretec.mobile.ebs.model.system.navigation.ResultListener
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter
import timber.log.Timber

@InjectViewState
class EsiaAuthEbsPresenter internal constructor(
    private val interactor: IVerificationFlowInteractor,
    private val router: IEsiaVerificationRouter,
    private val esiaController: IGostRequestInteractor,
    private val authTwoFactorInteractor: IAuthTwoFactorInteractor,
    screenRecorder: IScreenRecorder
) : VerificationPresenter<EsiaAuthEbsView>(), IScreenRecorder by screenRecorder {

    /**
     * Set to true when an external ESIA result URL is opened, and cleared when a start chain
     * finishes. retryPendingAuth restarts only while it is true.
     */
    private var pendingRetry = false
    /**
     * Makes handleNetworkError act only on the first error after each start; startEsiaAuth resets
     * it.
     */
    private var networkErrorHandled = false
    /**
     * Cleared by loadAuthPage and by a two-factor result, which blocks tryStartEsia. It is set
     * again by setPendingRetry(true) and onAuthSuccess.
     */
    private var canStartAuth = true

    init {
        eventCategory = VerificationEventCategory()
    }

    fun onViewReady() {
        // no-op
    }

    fun tryStartEsia() {
        if (!canStartAuth) return
        startEsiaAuth()
    }

    private fun startEsiaAuth() {
        networkErrorHandled = false
        // Clears previous subscriptions before a new start chain is built.
        clearDisposables()
        // Produces Pair(auth page URL, redirect URL): startVerification gives the first and
        // getSessionId the second. doFinally clears pendingRetry on success and on error alike.
        interactor.startVerification(verificationInputData)
            .flatMap { esiaAuthUrl ->
                interactor.getSessionId(verificationInputData)
                    .map { esiaRedirectUrl -> Pair(esiaAuthUrl, esiaRedirectUrl) }
            }
            .progressOnAuth()
            .doFinally { setPendingRetry(false) }
            .subscribe(
                {
                    // Session cookies are cleared and the redirect URL is loaded before the auth
                    // page reaches the view, which also blocks further starts.
                    esiaController.clearSessionCookies()
                    esiaController.loadUrl(it.second)
                    loadAuthPage(url = it.first)
                },
                {
                    viewState.hideProgress()
                    handleError(it)
                }
            )
            .disposeOnFinish()
    }

    fun retryPendingAuth() {
        if (pendingRetry) tryStartEsia()
    }

    /**
     * A null URL is ignored. Otherwise a pending retry is marked and starting is re-enabled, so
     * retryPendingAuth can restart later.
     */
    fun routeToEsiaResult(url: String?) {
        url?.let {
            setPendingRetry(true)
            router.openUrl(url)
        }
    }

    fun routeSessionResult(sessionId: String?, cookies: Map<String, String>?) {
        router.openTwoFactorPhoto(sessionId, cookies)
    }

    /**
     * The two-factor request is sent first; the result listener is registered only after it
     * completes. Progress is hidden on completion, error or disposal. Success re-enables starting
     * and routes the session.
     */
    fun submitTwoFactorAuth(url: String, headers: Map<String, String>) {
        authTwoFactorInteractor.sendTwoFactor(url, headers)
            .andThen(addTwoFactorListener())
            .showLoaderForAuth()
            .hideLoader()
            .subscribe(
                { onAuthSuccess(url, headers) },
                { handleCompletableError(it) }
            )
            .disposeOnFinish()
    }

    fun isEsiaUrl(url: String?): Boolean = esiaController.isNotLoginPath(url)

    fun isEsiaUri(url: Uri?): Boolean = esiaController.isVrfPath(url)

    fun shouldSkipGost(url: String?): Boolean = esiaController.isBannerPath(url)

    fun isLoginUrl(url: String?): Boolean = esiaController.matchesHostPattern(url)

    fun isIgnoredHost(url: String?): Boolean = esiaController.isBannerHost(url)

    fun shouldOverrideUrl(url: String): Boolean = true

    /**
     * Returns true only when it takes over the error as missing internet. Example: a first
     * no-internet call hides content, shows the connection error and returns true. Any later call
     * before the next start returns false and does nothing.
     */
    fun handleNetworkError(code: Int, description: String?): Boolean {
        if (networkErrorHandled) return false
        networkErrorHandled = true
        return if (isNoInternetError(code, description)) {
            viewState.hideContent()
            handleError(InternetConnectionException())
            true
        } else {
            viewState.hideProgress()
            false
        }
    }

    fun exchangeAuthCode(redirectUrl: String?) {
        // A null redirect URL is submitted as an empty string.
        interactor
            .submitResult(verificationInputData, redirectUrl.orEmpty())
            .showProgressOnRedirect()
            .subscribe(
                { handleEsiaResult(it) },
                { handleResultFailure(it) }
            )
            .disposeOnFinish()
    }

    private fun handleEsiaResult(result: VerificationEsiaResult) {
        viewState.hideProgress()
        // The error callback shows error info without an exception log.
        router.openNextScreen(result.verificationOutput) { viewState.showErrorInfo(it, null) }
    }

    private fun handleResultFailure(error: Throwable) {
        viewState.hideProgress()
        handleError(error)
    }

    private fun handleError(error: Throwable) {
        // If the details map to an ESIA error, that error is handled recursively and the wrapper
        // is neither logged nor routed. If they do not map, handling falls through with the
        // original error.
        if (error is EbsException && error.code == "APP-0111") {
            // The details hold a URI in braces that may describe a more specific ESIA error
            error.details.removeSurrounding("{", "}").parseUri().toEsiaError()?.let {
                handleError(it)
                return
            }
        }
        Timber.e(error)
        // Branch order matters: known ESIA errors win over the specific codes, and only the
        // fallback passes an exception log to the view.
        when {
            error.isKnownEsiaError() -> showRouterError()
            error is EbsException && error.code == "APP-0105" ->
                router.showEsiaResultError(VerificationOutput()) { viewState.showErrorInfo(it, null) }
            error is EbsException && error.code == "APP-0108" -> router.openNextScreen(
                VerificationOutput(
                    verificationMode = VerificationMode.VER_ADAPTER_V1,
                    subVerificationMode = SubVerificationMode.SUB_VER_ADAPTER_RESULT_V1,
                    responseState = VerificationState.FAILURE,
                    responseErrors = "APP-0108"
                )
            ) { viewState.showErrorInfo(it, null) }
            else -> router.handleEsiaError(createVerificationOutput(), error) {
                viewState.showErrorInfo(it, error.toExceptionLog())
            }
        }
    }

    /**
     * True also re-enables starting. False leaves canStartAuth unchanged.
     */
    private fun setPendingRetry(value: Boolean) {
        pendingRetry = value
        if (value) {
            canStartAuth = true
        }
    }

    /**
     * The listener is registered when this Completable is subscribed. Its result string is loaded
     * as the auth page, and starting is blocked. Disposing the chain calls closeForResult.
     */
    private fun addTwoFactorListener(): Completable =
        Completable.fromCallable {
            router.setResultListener(object : ResultListener {
                override fun onResult(result: Any?) {
                    canStartAuth = false
                    loadAuthPage(result.toStringOrEmpty())
                }
            })
        }
            .doOnDispose { router.closeForResult() }

    private fun onAuthSuccess(url: String, headers: Map<String, String>) {
        canStartAuth = true
        // The session id is read from the query of the submitted URL, and the request headers are
        // passed on as its cookies.
        val sessionId = url.parseUri().getQueryParameter("session_id")
        routeSessionResult(sessionId, headers)
    }

    private fun handleCompletableError(error: Throwable) {
        handleError(error)
    }

    private fun showRouterError() {
        viewState.hideContent()
        router.showEsiaError {
            viewState.showErrorInfo(it, null)
        }
    }

    private fun loadAuthPage(url: String) {
        viewState.loadVerificationUrl(url)
        viewState.hideProgress()
        canStartAuth = false
    }
    @Throws(MalformedURLException::class)
    fun processRequest(
        request: WebResourceRequest,
        formData: String?
    ): WebResourceResponse? {
        // Hands the web request, including any form body, to the interactor. All view and routing
        // work is posted to the main thread.
        val registrationResult = esiaController.interceptRequest(
            InterceptRequest(
                url = request.url.toString(),
                method = request.method,
                headers = request.requestHeaders.orEmpty(),
                body = formData
            )
        )
        // An error takes precedence over a redirect or content. It is handled on the main thread,
        // and no response is returned.
        if (registrationResult.error != null) {
            registrationResult.error?.let {
                presenterScope.launch(Dispatchers.Main) {
                    handleError(it)
                }
            }
            return null
        } else {
            // A non-empty redirect URL ends the flow. The auth code is exchanged on the main
            // thread, and no response is returned.
            if (registrationResult.redirectUrl.isNotEmpty()) {
                presenterScope.launch(Dispatchers.Main) {
                    exchangeAuthCode(redirectUrl = registrationResult.redirectUrl)
                }
                return null
            } else {
                val redirectedFrom = registrationResult.redirectedFrom
                val redirectedTo = registrationResult.redirectedTo
                // The view is told of a redirect only when both ends are known.
                if (redirectedFrom != null && redirectedTo != null) {
                    Handler(Looper.getMainLooper()).post {
                        viewState.onRedirect(redirectedFrom, redirectedTo)
                    }
                }
                val resourceResponse = WebResourceResponse(
                    registrationResult.contentType,
                    registrationResult.encoding,
                    registrationResult.inputStream
                )
                resourceResponse.responseHeaders = registrationResult.headers
                // Android rejects status codes outside 100–299 and 400–599, and it also rejects an
                // empty reason phrase. Such a failure is only logged, and the response is still
                // returned.
                try {
                    resourceResponse.setStatusCodeAndReasonPhrase(
                        registrationResult.statusCode,
                        registrationResult.statusMessage
                    )
                } catch (e: Exception) {
                    Timber.e(e, "Can not set status code and reason, ignoring")
                }
                return resourceResponse
            }
        }
    }

    private fun Single<Pair<String, String>>.progressOnAuth() =
        doOnSubscribe { viewState.showLoading() }

    /**
     * The view is reset before loading is shown.
     */
    private fun Completable.showLoaderForAuth() =
        doOnSubscribe { viewState.resetView() }.doOnSubscribe { viewState.showLoading() }

    private fun Single<VerificationEsiaResult>.showProgressOnRedirect() =
        doOnSubscribe { viewState.showLoading() }

    /**
     * Runs on completion, error and disposal, so the loader never stays visible.
     */
    private fun Completable.hideLoader() = doFinally { viewState.hideProgress() }
}
