/*
 * Runs the agreement step of self-registration: it finds out whether an agreement already exists,
 * and if not it shows the agreement page in a WebView whose requests pass through the GOST request
 * interactor. Control starts at loadAgreement, which cancels earlier subscriptions and removes the
 * stored agreement. It then checks an ESIA delegation session or fetches the agreement directly.
 * Success ends in finishAgreement, which opens the self-registration start flow, and failures go
 * through handleException or handleEsiaDelegationException to a view error. The
 * shouldLoadAgreement flag blocks a second load, errorInProgress limits WebView error handling to
 * one error per load, and every Rx subscription goes into the base presenter's disposables.
 */
package ru.obretec.mobile.ebs.presentation.person

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.esia.isKnownEsiaError
import ru.obretec.ebs.common.esia.models.InterceptRequest
import ru.obretec.ebs.common.esia.models.RequestResult
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationAgreementResult
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.common.web.parseUri
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationException
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationFragmentHelper
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager
import ru.obretec.mobile.ebs.domain.esia.delegated.isAccessCodeNotFound
import ru.obretec.mobile.ebs.domain.esia.delegated.isSomethingWentWrong
import ru.obretec.mobile.ebs.domain.esia.delegated.isUserDeniedPermissions
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.Agreement
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.AgreementAcceptedStatus
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.AgreementResponse
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementInteractor
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegAgreementException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegDeclinedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegRefusedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.ext.isNoInternetError
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.ext.toStringOrEmpty
import ru.obretec.mobile.ebs.model.dto.SelfRegSimplifiedOnboardingDto
import ru.obretec.mobile.ebs.model.dto.SelfRegStandardOnboardingDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.system.navigation.ResultListener
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoDto
import java.net.MalformedURLException
import ru.obretec.mobile.ebs.ui.main.MainActivity

@InjectViewState
class AgreementPresenter(
    private val agreementInteractor: IAgreementInteractor,
    private val router: AppRouter,
    private val errorHandler: IErrorHandlerV2,
    private val requestInteractor: IGostRequestInteractor,
    private val schedulersProvider: ISchedulersProvider,
    private val appStateRepository: IAppStateRepository,
    private val authTwoFactorInteractor: IAuthTwoFactorInteractor,
    private val delegationManager: IEsiaDelegationManager,
    private val categoryProvider: ISelfRegCategoryProvider,
    private val deeplinkEventRecorder: IDeeplinkEventRecorder,
    private val screenRecorder: IScreenRecorder,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor
) : SelfRegBasePresenter<AgreementView>(
    router,
    errorHandler,
    ringingInteractor,
    selfRegInteractor
), IScreenRecorder by screenRecorder {

    var isSelfRegInterrupted: Boolean = false

    /**
     * The base presenter treats self-registration as active until isSelfRegInterrupted is set to
     * true; this class never sets that field itself.
     */
    override val isSelfRegActive: Boolean
        get() = !isSelfRegInterrupted

    /**
     * Set by the first WebView error and cleared only in loadAgreementStatus, so each load handles
     * at most one WebView error.
     */
    private var errorInProgress: Boolean = false

    // Нужно ли сохранить лоадер при сбросе состояния вью
    private var keepLoader: Boolean = false

    /**
     * Stays null until setSelfRegType is called; finishAgreement then falls back to STANDARD.
     */
    private var selfRegType: SelfRegType? = null

    override val terminateAction: ErrorScreenButtonAction = ErrorScreenButtonAction.REPEAT_ACTION

    // Защита от дублирования попытки загрузки соглашений
    private var shouldLoadAgreement = true

    /**
     * Clears shouldLoadAgreement before the request starts, so a loadAgreement call made while the
     * session request runs does nothing.
     */
    private fun checkDelegationAgreement() {
        //предпочитаем не повторять запрос, если он уже в процессе
        shouldLoadAgreement = false
        delegationManager.getDelegationSession()
            .subscribe(
                { result ->
                    when (result) {
                        // The delegation session already holds an agreement, so the step is
                        // finished without showing the page.
                        DelegationAgreementResult.AgreementExists -> finishAgreement()
                        DelegationAgreementResult.AgreementNotExists -> {
                            // The loader is hidden first, then the provide-access error is shown
                            // without a log entry.
                            resetView()
                            viewState.showError(ErrorInfo.createProvideAccessMainError(), log = null)
                        }
                        // The stored agreement is removed before finishing;
                        // removeAgreementAndFinish also sets shouldLoadAgreement back to true.
                        DelegationAgreementResult.AgreementAdditionalExists -> {
                            removeAgreementAndFinish()
                        }
                    }
                },
                {
                    // Delegation failures get their own mapping, in which StartDelegationException
                    // falls back to a plain agreement request rather than an error.
                    if (it is EsiaDelegationException) {
                        handleEsiaDelegationException(it)
                    } else {
                        handleException(it)
                    }
                }
            )
            .addToDisposable()
    }

    /**
     * Clears errorInProgress so the next WebView error is handled again, and clears all
     * disposables so an earlier chain cannot finish after this one starts.
     */
    private fun loadAgreementStatus() {
        errorInProgress = false
        // запрос статуса соглашений + обычная ошибка
        clearDisposables()
        // The stored agreement is removed first, and the delegation status is asked only after
        // that removal completes.
        agreementInteractor.removeAgreement()
            .doOnSubscribe {
                clearErrorState()
                viewState.hideProgress()
                viewState.showProgress()
            }
            .andThen(delegationManager.getDelegationStatus())
            .subscribe(
                { isDelegationAvailable ->
                    if (appStateRepository.getIdpType() == IdpType.ESIA && isDelegationAvailable as Boolean) {
                        checkDelegationAgreement()
                    } else {
                        requestAgreement()
                    }
                },
                {
                    resetView()
                    handleException(it)
                }
            )
            .addToDisposable()
    }

    /**
     * Fetches the agreement without delegation. It is called from loadAgreementStatus and when
     * delegation reports StartDelegationException.
     */
    private fun requestAgreement() {
        agreementInteractor.fetchAgreement()
            .doOnSubscribe {
                clearErrorState()
                viewState.hideProgress()
                viewState.showProgress()
            }
            .subscribeAgreement()
            .addToDisposable()
    }

    /**
     * shouldLoadAgreement is cleared only on success. On error it keeps its earlier value, so a
     * failed load that started with the flag set can be retried through loadAgreement.
     */
    private fun Single<Agreement>.subscribeAgreement() = subscribe(
        { agreement ->
            this@AgreementPresenter.shouldLoadAgreement = false
            when (agreement) {
                is AgreementResponse -> {
                    // Session cookies are cleared before loadUrl, so the redirect URI is requested
                    // without cookies from an earlier session.
                    requestInteractor.clearSessionCookies()
                    viewState.hideLoader()
                    viewState.showAgreement(agreement.location)
                    requestInteractor.loadUrl(agreement.redirectUri)
                }
                is AgreementAcceptedStatus -> {
                    // An already accepted agreement skips the WebView and goes straight to the
                    // start flow.
                    finishAgreement()
                }
            }
        },
        {
            resetView()
            handleException(it)
        }
    )

    private fun loadAgreementIfNeeded() {
        if (shouldLoadAgreement) {
            loadAgreementStatus()
        }
    }

    fun loadAgreement() {
        loadAgreementIfNeeded()
    }

    /**
     * Proxies one WebView request. The result is null when the interactor reports an error or a
     * redirect, and a built WebResourceResponse otherwise.
     */
    @Throws(MalformedURLException::class)
    fun processUrl(request: WebResourceRequest, language: String?): WebResourceResponse? {
        // Map plus lets the auth headers replace request headers with the same key.
        val requestHeaders = request.requestHeaders + agreementInteractor.getAuthHeaders()

        val result = requestInteractor.interceptRequest(
            InterceptRequest(request.url.toString(), request.method, requestHeaders, language)
        )
        // The copy with the response cookie is used only for the redirect branch below.
        val headers = withCookies(result, requestHeaders)

        return when {
            result.error != null -> {
                // handleException touches the view, so it is launched on the main dispatcher
                // instead of the calling thread.
                result.error?.let { error ->
                    presenterScope.launch(Dispatchers.Main) {
                        handleException(error)
                    }
                }
                null
            }
            // An empty redirectUrl means no redirect; a non-empty one goes to processRedirect with
            // the cookie-carrying headers.
            result.redirectUrl.isNotEmpty() -> {
                processRedirect(result.redirectUrl, headers)
                null
            }
            else -> {
                val redirectedFrom = result.redirectedFrom
                val redirectedTo = result.redirectedTo
                // The redirect is shown only when both ends are known, and it is posted to the
                // main looper for the view.
                if (redirectedFrom != null && redirectedTo != null) {
                    Handler(Looper.getMainLooper()).post {
                        viewState.showRedirect(redirectedFrom, redirectedTo)
                    }
                }
                // The body stream, content type, encoding, headers and status of the intercepted
                // result are passed to the WebView unchanged.
                WebResourceResponse(
                    result.contentType,
                    result.encoding,
                    result.inputStream
                ).apply {
                    responseHeaders = result.headers
                    setStatusCodeAndReasonPhrase(result.statusCode, result.statusMessage)
                }
            }
        }
    }

    /**
     * Only a header stored under the exact lowercase key "set-cookie" is copied, as "Cookie";
     * without it the request headers come back unchanged in a new map.
     */
    private fun withCookies(result: RequestResult, requestHeaders: Map<String, String>): Map<String, String> {
        return requestHeaders.toMutableMap().apply {
            result.headers["set-cookie"]?.let { cookieHeader ->
                put("Cookie", cookieHeader)
            }
        }
    }

    /**
     * Redirects are processed only for the ESIA IdP; for any other IdP the call is ignored.
     */
    fun handleRedirect(url: String, headers: Map<String, String>?) {
        if (appStateRepository.getIdpType() == IdpType.ESIA) {
            processRedirect(url, headers)
        }
    }

    /**
     * The event category is rebuilt from the subcategory resolved for the type, and a null type is
     * passed through as is.
     */
    fun setSelfRegType(type: SelfRegType?) {
        selfRegType = type
        eventCategory = categoryProvider.buildCategory(categoryProvider.resolveSubcategory(type))
    }

    /**
     * Reads and writes go straight to screenRecorder, matching the IScreenRecorder delegation on
     * the class.
     */
    override var eventCategory: EventCategory
        get() = screenRecorder.eventCategory
        set(value) {
            screenRecorder.eventCategory = value
        }

    /**
     * Success and error URLs are checked first and both restart self-registration; a URL matching
     * no case does nothing.
     */
    fun handleNavigation(url: String?) {
        when {
            agreementInteractor.isSuccessUrl(url) || agreementInteractor.isErrorUrl(url) -> {
                restartSelfReg(selfRegType)
            }
            agreementInteractor.isBackUrl(url) -> {
                viewState.showError(ErrorInfo.createProvideAccessMainError(), log = null)
            }
            agreementInteractor.isLogoutUrl(url) -> {
                navigateToScreen(MainActivity.RESULT_REGISTRATION_FLOW)
            }
        }
    }

    fun isRedirectUri(url: String) = agreementInteractor.isRedirectUri(url)

    /**
     * Both subscription and observation use the main scheduler. On success the stored agreement is
     * removed and the step finishes.
     */
    private fun processRedirect(url: String, headers: Map<String, String>?) {
        agreementInteractor.processAgreementRedirect(url, headers.orEmpty())
            .subscribeOn(schedulersProvider.mainScheduler())
            .doOnSubscribe {
                clearErrorState()
                viewState.showProgress()
                viewState.hideProgress()
                viewState.finishLoading()
            }
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe(
                {
                    removeAgreementAndFinish()
                },
                {
                    resetView()
                    handleException(it)
                }
            )
            .addToDisposable()
    }

    override fun setProgressVisible(visible: Boolean) {
        if (visible) viewState.showProgress() else viewState.hideProgress()
    }

    /**
     * Branches are tried top to bottom, so an exception matching more than one type takes the
     * first branch. Errors that offer retry call restart, which forces a new load.
     */
    private fun handleException(e: Throwable) {
        when (e) {
            is SelfRegRefusedException -> {
                showRefusalBiometry(selfRegType)
            }
            is SelfRegDeclinedException -> {
                viewState.showError(ErrorInfo.createProvideAccessMainError(), log = e.toExceptionLog())
            }
            is EbsException -> {
                // Known ESIA errors show the generic provide-access error instead of the error
                // handler's mapping.
                val errorInfo = if (e.isKnownEsiaError()) {
                    ErrorInfo.createProvideAccessMainError()
                } else {
                    errorHandler.toErrorInfo(e)
                }
                viewState.showError(errorInfo, log = e.toExceptionLog())
            }
            is SelfRegAgreementException -> {
                viewState.showError(errorHandler.toErrorInfo(e, false, false), log = e.toExceptionLog())
            }
            is InternetConnectionException -> {
                viewState.showError(
                    errorHandler.toErrorInfo(e, true, false),
                    log = e.toExceptionLog(),
                    onConfirm = ::restart
                )
            }
            is SelfRegServiceException -> {
                // These two service codes open the full error screen; any other code gets a dialog
                // with retry.
                if (e.exception.code == "MOB-000402" ||
                    e.exception.code == "EBS-010302"
                ) {
                    viewState.showErrorScreen()
                } else {
                    viewState.showError(errorHandler.toErrorInfo(e), log = e.toExceptionLog(), onConfirm = ::restart)
                }
            }
            else -> {
                viewState.showError(errorHandler.toErrorInfo(e), log = e.toExceptionLog(), onConfirm = ::restart)
            }
        }
    }

    /**
     * terminateInteractor may be null, in which case only the navigation runs.
     */
    private fun finishAgreement() {
        terminateInteractor?.resetTerminateType()
        router.openSelfRegStartFlow(selfRegType ?: SelfRegType.STANDARD)
    }

    //Режим онбординга: Стандартный или Упрощенный
    fun openOnboarding(selfRegType: SelfRegType) {
        // The when covers both onboarding types, each replacing the current screen.
        when (selfRegType) {
            SelfRegType.STANDARD -> {
                replaceWithStandardOnboarding()
            }
            SelfRegType.SIMPLIFIED -> {
                replaceWithSimplifiedOnboarding()
            }
        }
    }

    /**
     * Метод замены экрана на простой режим онбординга
     */
    private fun replaceWithSimplifiedOnboarding() {
        // fromAgreement = true marks that the simplified onboarding was opened from this step.
        router.replaceScreen(Screens.SelfRegSimplifiedOnboardingScreen(SelfRegSimplifiedOnboardingDto(fromAgreement = true)))
    }

    /**
     * Метод замены экрана на стандартный режим онбординга
     */
    private fun replaceWithStandardOnboarding() {
        router.replaceScreen(Screens.SelfRegStandardOnboardingScreen(SelfRegStandardOnboardingDto(true, false, true)))
    }

    /**
     * Метод открытия экрана двух факторной аутентификации
     */
    fun openTwoFactorScreen(sessionId: String?, headers: Map<String, String>?) {
        // The session id and headers are passed unchanged; either may be null.
        router.navigateTo(Screens.EbsTwoFactorAuthPhotoScreen(EbsTwoFactorAuthPhotoDto(sessionId, headers)))
    }

    /**
     * shouldLoadAgreement is set back to true before navigating, so a later loadAgreement on this
     * presenter fetches again.
     */
    private fun removeAgreementAndFinish() {
        agreementInteractor.removeAgreement()
            .doOnSubscribe {
                clearErrorState()
                viewState.showProgress()
                viewState.hideProgress()
            }
            .subscribe(
                {
                    this@AgreementPresenter.shouldLoadAgreement = true
                    finishAgreement()
                },
                {
                    resetView()
                    handleException(it)
                }
            )
            .addToDisposable()
    }

    /**
     * Used as the retry callback: the flag is forced to true so the load runs even after an
     * earlier success.
     */
    private fun restart() {
        shouldLoadAgreement = true
        loadAgreementIfNeeded()
    }

    /**
     * The result listener is registered after sending and before the two-factor screen opens. On
     * error handleException runs, but resetView is not called.
     */
    fun sendTwoFactorAuth(url: String, headers: Map<String, String>) {
        authTwoFactorInteractor.sendTwoFactor(url, headers)
            .andThen(addTwoFactorListener())
            .doOnSubscribe {
                viewState.hideProgress()
                viewState.showProgress()
            }
            .subscribe(
                {
                    // The session id comes from the URL query: "…?session_id=abc" gives "abc", and
                    // without that parameter it is null.
                    openTwoFactorScreen(url.parseUri().getQueryParameter("session_id"), headers)
                },
                { handleException(it) }
            )
            .addToDisposable()
    }

    //Получение кода двух факторной аутентификации
    private fun addTwoFactorListener(): Completable {
        // fromCallable delays registering the listener until subscription. Disposing the chain,
        // for example through clearDisposables, removes the listener for code 1001.
        return Completable.fromCallable {
            router.registerResultListener(1001, object : ResultListener {
                override fun onResult(result: Any?) {
                    viewState.hideLoader()
                    this@AgreementPresenter.shouldLoadAgreement = false
                    // The returned result is turned into the agreement URL through
                    // toStringOrEmpty, and shouldLoadAgreement is cleared so no second load
                    // starts.
                    viewState.showAgreement(result.toStringOrEmpty())
                }
            })
        }
            .doOnDispose { router.removeResultListener(1001) }
    }

    /**
     * The non-short-circuit or runs all four checks every time; the result is true if any of them
     * matches.
     */
    fun isTerminalUrl(url: String?) = agreementInteractor.run {
        isSuccessUrl(url) or
                isBackUrl(url) or
                isLogoutUrl(url) or
                isErrorUrl(url)
    }

    fun isVrfPath(uri: Uri?) = requestInteractor.isVrfPath(uri)

    fun isBannerPath(url: String?) = requestInteractor.isBannerPath(url)

    fun isBannerHost(host: String?) = requestInteractor.isBannerHost(host)

    /**
     * Passes the host on to the interactor's pattern match.
     */
    fun matchesHost(host: String?) = requestInteractor.matchesHostPattern(host)

    /**
     * Goes through the base presenter's addDisposable, so clearDisposables in loadAgreementStatus
     * cancels these subscriptions.
     */
    private fun Disposable.addToDisposable() = addDisposable(this)

    fun attachDelegationHelper(helper: EsiaDelegationFragmentHelper) {
        delegationManager.attachFragmentHelper(helper)
    }

    /**
     * Maps each delegation failure to a view action; StartDelegationException is not shown as an
     * error.
     */
    private fun handleEsiaDelegationException(exception: EsiaDelegationException) {
        when (exception) {
            is EsiaDelegationException.CanceledException -> {
                when {
                    // The log is built from the exception's cause rather than the exception
                    // itself.
                    exception.isUserDeniedPermissions() -> {
                        viewState.showError(
                            errorInfo = ErrorInfo.createProvideAccessMainError(),
                            log = exception.cause.toExceptionLog()
                        )
                    }
                    exception.isSomethingWentWrong() -> {
                        // Called with no type, unlike handleNavigation, which passes selfRegType.
                        restartSelfReg()
                    }
                    else -> {
                        showServiceUnavailableError(exception)
                    }
                }
            }
            is EsiaDelegationException.FailedToSignInException -> {
                when {
                    // A missing access code shows the delegated access-denied error with restart
                    // as the retry action.
                    exception.isAccessCodeNotFound() -> {
                        viewState.showError(
                            ErrorInfo.createDelegatedAccessDeniedError(),
                            exception.toExceptionLog(),
                            ::restart
                        )
                    }
                    else -> {
                        // Есть проблема с Доступом к ЕСИА, показываем сервис недоступен
                        showServiceUnavailableError(exception)
                    }
                }
            }
            is EsiaDelegationException.StartDelegationException -> {
                // Обычная загрузка соглашений
                requestAgreement()
            }
        }
    }

    /**
     * The primary action retries the load, and the secondary action leaves for the main flow.
     */
    private fun showServiceUnavailableError(exception: Throwable) {
        val errorInfo = ErrorInfo.createDataUnavailableError()
        viewState.showErrorInfo(
            errorInfo,
            exception.toExceptionLog(),
            action = ::restart,
            secondaryButtonAction = { navigateToScreen(MainActivity.RESULT_MAIN_FLOW) }
        )
    }

    /**
     * Hides the loader unless keepLoader is true.
     */
    fun resetView() {
        if (!keepLoader) {
            viewState.hideLoader()
        }
    }

    fun clearErrorState() {
        viewState.clearError()
    }

    /**
     * Returns true only when the first error of a load is a no-internet error. Example: after a
     * first error, a second one returns false without touching the view until loadAgreementStatus
     * resets the flag.
     */
    fun onWebViewError(errorCode: Int, errorContent: String?): Boolean {
        return if (errorInProgress) {
            false
        } else {
            errorInProgress = true
            // A no-internet error both shows the retry dialog through handleException and calls
            // showNoInternet.
            if (isNoInternetError(errorCode, errorContent)) {
                resetView()
                handleException(
                    InternetConnectionException()
                )
                viewState.showNoInternet()
                true
            } else {
                resetView()
                false
            }
        }
    }

    fun recordDeeplink() {
        // Always records the deeplink event with true.
        deeplinkEventRecorder.recordDeeplinkEvent(true)
    }
}
