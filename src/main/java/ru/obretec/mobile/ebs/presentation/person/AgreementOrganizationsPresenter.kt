/*
 * Drives the organizations-agreement screen. On creation it asks the delegation manager whether
 * delegation is available. It then either waits for a delegated result or sends the agreement
 * request and has the view load the returned page. Web requests from that page pass through
 * processUrl, which lets the GOST request interactor perform them and either returns the response,
 * reports an error, or catches the redirect carrying code and state that loadAgreementFromUri
 * checks. Every agreement check ends in subscribeAgreement, which shows the success screen or the
 * declined error; handleException chooses an error screen whose retry restarts performAgreement.
 */
package ru.obretec.mobile.ebs.presentation.person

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

import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.esia.models.InterceptRequest
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.ServiceEventCategory
import ru.obretec.ebs.core.logging.api.models.ServiceEventSubcategory
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.common.web.parseUri
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationException
import ru.obretec.mobile.ebs.domain.esia.delegated.isAccessCodeNotFound
import ru.obretec.mobile.ebs.domain.esia.delegated.isSomethingWentWrong
import ru.obretec.mobile.ebs.domain.esia.delegated.isUserDeniedPermissions
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationFragmentHelper
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementOrganizationsInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.ext.toStringOrEmpty
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.model.system.navigation.ResultListener
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoDto

import timber.log.Timber

/**
 * IScreenRecorder members are forwarded to the screenRecorder passed in, which is why that
 * parameter is not kept as a property.
 */
@InjectViewState
class AgreementOrganizationsPresenter(
    private val router: AppRouter,
    private val errorHandler: IErrorHandlerV2,
    private val schedulers: ISchedulersProvider,
    private val esiaController: IGostRequestInteractor,
    private val agreementOrganizationsInteractor: IAgreementOrganizationsInteractor,
    private val extAgreementInteractor: IExternalAgreementInteractor,
    private val authTwoFactorInteractor: IAuthTwoFactorInteractor,
    private val delegationManager: IEsiaDelegationManager,
    private val deeplinkEventRecorder: IDeeplinkEventRecorder,
    screenRecorder: IScreenRecorder
) : BasePresenter<AgreementOrganizationsView>(), IScreenRecorder by screenRecorder {

    /**
     * Set true when an agreement check begins, and false once a page is handed to the view for
     * loading.
     */
    private var awaitingAgreement = false
    /**
     * Link to return to after the agreement. loadRedirectUrl sets it only when the white-label
     * check allows it, otherwise to null, and onReturnClick opens it when an external URI exists.
     */
    private var redirectUrl: String? = null

    init {
        awaitingAgreement = true
        // The agreement starts as soon as the presenter is built; results reach the view later
        // through viewState.
        performAgreement()
        // The subcategory records whether an external agreement URI is present (Deeplink) or not
        // (Service).
        val eventSubCategory = when (extAgreementInteractor.hasUri()) {
            true -> ServiceEventSubcategory.Deeplink
            false -> ServiceEventSubcategory.Service
        }
        eventCategory = ServiceEventCategory(
            subcategory = eventSubCategory
        )
    }

    //region apis
    fun loadAgreementFromUri(uri: Uri) {
        awaitingAgreement = true
        // Code and state come from the redirect query. The interactor checks them, and its Boolean
        // goes through subscribeAgreement to the success or declined screen.
        val code = Network.extractCode(uri)
        val state = Network.extractState(uri)
        agreementOrganizationsInteractor.checkOrganizationsAgreement(code, state)
            .doOnSubscribe { showProgress() }
            .subscribeOn(schedulers.mainScheduler())
            .subscribeAgreement()
    }

    /**
     * With an external URI it opens the saved link if one passed the white-label check, then
     * resets to Main; without one it resets to the service list. The external agreement is
     * released in both cases.
     */
    private fun onReturnClick() {
        if (extAgreementInteractor.hasUri()) {
            redirectUrl?.let {
                router.openLink(it)
            }
            router.newRootScreen(Screens.Main())
        } else {
            router.newRootScreen(Screens.ServiceListScreen())
        }
        extAgreementInteractor.release()
    }

    fun isSessionValid(url: String?): Boolean {
        return esiaController.matchesHostPattern(url)
    }

    fun recordDeeplinkEvent() {
        deeplinkEventRecorder.recordEvent(isRouting = true)
    }

    /**
     * A null result means no response is supplied for this request. Otherwise the GOST interactor
     * performs the request with its URL, method, headers and cookies, and its answer is wrapped
     * for the web view.
     */
    @Throws(MalformedURLException::class)
    fun processUrl(
        request: WebResourceRequest,
        cookies: String?,
    ): WebResourceResponse? {
        val currentUrl = request.url.toString()
        val method = request.method
        // Missing request headers become an empty map, so the InterceptRequest always has one.
        val headers: Map<String, String> = request.requestHeaders ?: emptyMap()
        val interceptRequest = InterceptRequest(currentUrl, method, headers, cookies)

        val response = esiaController.interceptRequest(interceptRequest)
        // Error handling is launched on the main dispatcher in presenterScope, so view updates
        // happen on the main thread whatever thread calls processUrl.
        if (response.error != null) {
            response.error?.let {
                presenterScope.launch(Dispatchers.Main) {
                    handleException(it)
                }
            }
            return null
        }

        // A non-empty redirectUrl is the callback carrying code and state. The agreement check
        // starts on the main thread, and this request gets no response.
        if (response.redirectUrl.isNotEmpty()) {
            presenterScope.launch(Dispatchers.Main) {
                loadAgreementFromUri(uri = response.redirectUrl.parseUri())
            }
            return null
        }

        val redirectedFrom = response.redirectedFrom
        val redirectedTo = response.redirectedTo
        // The view is told about a redirect only when both ends are known, through a post to the
        // main looper; the response is still returned below.
        if (redirectedFrom != null && redirectedTo != null) {
            Handler(Looper.getMainLooper()).post {
                viewState.onRedirect(
                    redirectedFrom = redirectedFrom,
                    redirectedTo = redirectedTo
                )
            }
        }
        val contentType = response.contentType
        val enc = response.encoding
        val data = response.inputStream
        // The interactor's content type, encoding, body stream and headers are copied into the
        // response.
        val wwr = WebResourceResponse(contentType, enc, data)
        wwr.setResponseHeaders(response.headers)
        // The platform rejects some status codes and empty reason phrases; then the response keeps
        // its default status and only a warning is logged.
        try {
            wwr.setStatusCodeAndReasonPhrase(response.statusCode, response.statusMessage)
        } catch (e: Exception) {
            Timber.w(e, "Can not set status code and reason, ignoring")
        }
        return wwr
    }

    fun isAgreementCheckUrl(uri: Uri): Boolean {
        // Matches the segment anywhere in the path, e.g. /api/organizations/agreement-check/1
        // gives true; a URI without a path gives false.
        return uri.path?.contains("organizations/agreement-check") ?: false
    }

    fun isInterceptedUri(uri: Uri): Boolean {
        return esiaController.isVrfPath(uri)
    }

    fun runTwoFactorAuth(url: String, headers: Map<String, String>) {
        // After sendTwoFactor completes, a listener for request code 1001 is registered, so the
        // photo screen's result reloads the page. The photo screen then opens with the session_id
        // from url. Either step failing goes to handleException.
        authTwoFactorInteractor.sendTwoFactor(url, headers)
            .andThen(addTwoFactorListener())
            .doOnSubscribe {
                viewState.hideWebView()
                viewState.showLoading()
            }
            .subscribe(
                {
                    openTwoFactorPhotoWithSession(url, headers)
                },
                {
                    handleException(it)
                }
            )
            .connect()
    }

    fun isEsiaAuthorized(url: String?): Boolean {
        return esiaController.isBannerHost(url)
    }

    /** The page asked to close: the same as the return from the result. */
    fun closeScreen() = onReturnClick()

    fun releaseExtAgreement() {
        extAgreementInteractor.release()
    }

    fun startDelegation(delegationHelper: EsiaDelegationFragmentHelper) {
        delegationManager.attachFragmentHelper(delegationHelper)
    }

    private fun showSuccessScreen() {
        router.replaceScreen(Screens.SuccessAgreementOrganizationsScreen)
    }
    //endregion

    //region internal
    private fun performAgreement() {
        // Entry point for every attempt, including retries from error screens. The delegation
        // status picks between waiting for a delegated result and sending the agreement request
        // directly; a failed status check goes to handleException.
        delegationManager.getDelegationStatus()
            .subscribe({
                if (it as Boolean) {
                    startDelegatedAgreement()
                } else {
                    startManualAgreement()
                }
            }, { handleException(it) })
            .connect()
    }

    private fun startDelegatedAgreement() {
        // The delegated result, cast to Boolean, ends in the same success or declined handling as
        // the URI check.
        delegationManager.getDelegationResult()
            .map { it as Boolean }
            .doOnSubscribe { showAgreementLoading() }
            .subscribeAgreement()
    }

    private fun startManualAgreement() {
        // On success, the redirect URL goes to the GOST interactor and the view loads
        // response.location; the agreement result arrives later through the page's redirect in
        // processUrl.
        agreementOrganizationsInteractor.sendOrganizationsAgreement()
            .doOnSubscribe { showAgreementLoading() }
            .subscribe({ response ->
                awaitingAgreement = false
                esiaController.loadUrl(response.redirectUrl)
                viewState.loadPage(response.location)
            }, { handleOrganizationsAgreementErrors(it) })
            .connect()
    }

    /**
     * true passes straight through. false first loads the white-label link when an external URI
     * exists, so onReturnClick can open it. Errors always load the link, then re-emit the original
     * error, and a failure of that load is reported instead. Example: an error with a white-listed
     * link stores the link, then reaches handleException.
     */
    private fun Single<Boolean>.subscribeAgreement() =
        this.flatMap {
            if (it) Single.just(true) else if (extAgreementInteractor.hasUri()) {
                loadRedirectUrl().map { false }
            } else Single.just(false)
        }.onErrorResumeNext { error: Throwable ->
            loadRedirectUrl()
                .flatMap {
                    Single.error<Boolean>(error)
                }
        }.subscribe({ result ->
            when (result) {
                true -> showSuccessScreen()
                else -> showDeclinedError()
            }
        }, {
            // Loading is hidden only on failure; success and decline both replace the content with
            // another screen or an error.
            hideLoading()
            handleException(it)
        })
        .connect()

    private fun loadRedirectUrl(): Single<String> {
        // Emits the allowed link, or an empty string otherwise. Example: isWhiteListed false sets
        // redirectUrl to null and emits an empty string.
        return extAgreementInteractor.checkWhiteLabel()
            .map {
                // the link is kept only when the check allows it
                redirectUrl = it.url.takeIf { _ -> it.isWhiteListed }
                redirectUrl.orEmpty()
            }
    }

    private fun showAgreementLoading() {
        viewState.showLoading()
        viewState.hideWebView()
    }

    private fun addTwoFactorListener(): Completable =
        Completable.fromCallable {
            router.registerResultListener(
                1001,
                object : ResultListener {
                    override fun onResult(data: Any?) {
                        viewState.hideLoading()
                        awaitingAgreement = false
                        // The result data is loaded as a page address after toStringOrEmpty.
                        viewState.loadPage(data.toStringOrEmpty())
                    }
                })
        }.doOnDispose { removeTwoFactorListener() }

    private fun removeTwoFactorListener() {
        router.removeResultListener(1001)
    }

    fun openTwoFactorPhotoScreen(sessionId: String?, headers: Map<String, String>?) {
        router.navigateTo(
            Screens.EbsTwoFactorAuthPhotoScreen(
                EbsTwoFactorAuthPhotoDto(sessionId, headers)
            )
        )
    }

    private fun openTwoFactorPhotoWithSession(
        redirectUrl: String,
        headers: Map<String, String>
    ) {
        val sessionId = redirectUrl.parseUri()
            .getQueryParameter("session_id")
        openTwoFactorPhotoScreen(sessionId, headers)
    }

    fun handleOrganizationsAgreementErrors(error: Throwable) {
        // Only MOB-000115 and MOB-000117 go straight to the service-unavailable screen; every
        // other failure, including other EbsException codes, goes through handleException.
        if (error is EbsException &&
            (error.code == "MOB-000115" ||
                    error.code == "MOB-000117")
        ) {
            showServiceUnavailableError(error)
        } else {
            handleException(error)
        }
    }

    /**
     * Maps a failure to an error screen. Delegation cancellations and sign-in failures get
     * specific screens with retry via performAgreement, and a failed delegation start falls back
     * to the manual flow. Connection loss uses the handler's error info, and MOB-000415 triggers a
     * white-label check before its screen; anything else shows service unavailable.
     */
    private fun handleException(throwable: Throwable) {
        Timber.e(throwable)
        when (throwable) {
            is EsiaDelegationException -> {
                when (throwable) {
                    is EsiaDelegationException.CanceledException -> {
                        when {
                            throwable.isUserDeniedPermissions() -> {
                                showDeclinedError()
                            }

                            throwable.isSomethingWentWrong() -> {
                                viewState.showError(
                                    errorInfo = ErrorInfo.createActivationInterruptedError(),
                                    throwable = throwable.toExceptionLog(),
                                    onActionClick = { performAgreement() },
                                    onBackClick = { onReturnClick() }
                                )
                            }

                            else -> {
                                viewState.showError(
                                    errorInfo = ErrorInfo.createCommonError(),
                                    throwable = throwable.toExceptionLog(),
                                    onRetryClick = { performAgreement() }
                                )
                            }
                        }
                    }

                    is EsiaDelegationException.FailedToSignInException -> {
                        when {
                            throwable.isAccessCodeNotFound() -> {
                                viewState.showError(
                                    errorInfo = ErrorInfo.createServiceAccessDeniedError(),
                                    throwable = throwable.toExceptionLog(),
                                    onActionClick = { performAgreement() },
                                    onBackClick = { onReturnClick() }
                                )
                            }

                            else -> {
                                viewState.showError(
                                    errorInfo = ErrorInfo.createCommonError(),
                                    throwable = throwable.toExceptionLog(),
                                    onRetryClick = { performAgreement() }
                                )
                            }
                        }
                    }

                    is EsiaDelegationException.StartDelegationException -> {
                        // Delegation could not start, so the manual request is sent instead, with
                        // no error shown.
                        startManualAgreement()
                    }
                }
            }

            is InternetConnectionException -> {
                hideLoading()
                viewState.showError(
                    errorInfo = errorHandler.getErrorInfo(throwable, true, false),
                    throwable = throwable.toExceptionLog(),
                    onRetryClick = { performAgreement() }
                )
            }

            else -> {
                if (throwable is EbsException &&
                    throwable.code == "MOB-000415"
                ) {
                    // The organization-not-found screen waits for the white-label check, and the
                    // external agreement is released before it is shown. Its action opens the link
                    // only when white-listed, then resets to Main.
                    extAgreementInteractor.checkWhiteLabel()
                        .subscribe { model ->
                            hideLoading()
                            extAgreementInteractor.release()
                            viewState.showError(
                                errorInfo = ErrorInfo.createOrgNotFoundError(model.isWhiteListed),
                                throwable = throwable.toExceptionLog(),
                                onActionClick = {
                                    viewState.performAction {
                                        if (model.isWhiteListed) {
                                            val url = model.url
                                            router.openLink(link = url)
                                        }
                                        router.newRootScreen(Screens.Main())
                                    }
                                }
                            )
                        }.connect()
                } else {
                    hideLoading()
                    showServiceUnavailableError(throwable)
                }
            }
        }
    }

    /**
     * The declined screen offers only back, which leaves through onReturnClick and so may open the
     * saved link.
     */
    private fun showDeclinedError() {
        viewState.showError(
            errorInfo = ErrorInfo.createAgreementOrganizationsError(),
            throwable = null,
            onBackClick = { onReturnClick() }
        )
    }

    private fun showServiceUnavailableError(throwable: Throwable) {
        // With an external URI the secondary button goes back; otherwise back opens the main
        // screen. Retry restarts performAgreement in both cases.
        if (extAgreementInteractor.hasUri()) {
            viewState.showError(
                errorInfo = ErrorInfo.createRefreshError(),
                onRetryClick = {
                    performAgreement()
                },
                throwable = throwable.toExceptionLog(),
                onDetailsClick = {
                    router.goBack()
                }
            )
        } else {
            viewState.showError(
                errorInfo = ErrorInfo.createResetSupportError(),
                onRetryClick = {
                    performAgreement()
                },
                throwable = throwable.toExceptionLog(),
                onBackClick = {
                    router.openMainScreen()
                }
            )
        }
    }

    fun hideLoading() {
        viewState.hideLoading()
    }

    fun showProgress() {
        viewState.showProgress()
    }
    //endregion

    companion object
}
