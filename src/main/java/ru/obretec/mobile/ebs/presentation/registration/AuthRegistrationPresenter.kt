/*
 * Drives sign-up through an identity provider inside a web view and hands a finished registration
 * on to the personal-data screen. A flow starts in startAuthFlow, which asks the delegation
 * manager whether delegation is available. It then either runs startDelegatedAuth, which ends in
 * completeRegistration, or startAuthRequest, which opens the provider page in the view; pages the
 * view loads come back through processUrl and startAuthWithUrl, and both paths end in
 * handleAuthResult. The flags readyToStart, retryPending and authInProgress gate restarts:
 * startIfReady runs only when armed, and a flow is refused while a delegated sign-in is
 * unresolved. Most failures converge on handleError, which picks an error screen and the action
 * behind its buttons.
 */
package ru.obretec.mobile.ebs.presentation.registration

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.github.terrakok.cicerone.Screen

import io.reactivex.Completable
import io.reactivex.Single

import java.net.MalformedURLException

import kotlin.collections.emptyMap
import kotlin.collections.listOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.common.esia.isKnownEsiaError
import ru.obretec.ebs.common.esia.isMobileAuthError
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.esia.models.InterceptRequest
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.base.data.network.InterceptedLogoutParams
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.exception.CompleteRegistrationException
import ru.obretec.ebs.core.oldcore.api.app.exception.ConfiguredRegistrationIllegalStateException
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.registration.entity.CompleteRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.NewRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationResult
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IAuthInteractor
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.permission.authPermissions
import ru.obretec.ebs.security.permission.deniedAny
import ru.obretec.ebs.security.permission.hasPhonePermission
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.common.web.parseUri
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationException
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationFragmentHelper
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager
import ru.obretec.mobile.ebs.domain.esia.delegated.isAccessCodeNotFound
import ru.obretec.mobile.ebs.domain.esia.delegated.isSomethingWentWrong
import ru.obretec.mobile.ebs.domain.esia.delegated.isUserDeniedPermissions
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.IFingerprintDeviceInteractor
import ru.obretec.mobile.ebs.ext.isNoInternetError
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.ext.toStringOrEmpty
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.PersonalDataDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenEventInfo
import ru.obretec.mobile.ebs.model.entity.error.EventActionClick
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.system.navigation.resultListener
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoDto

import timber.log.Timber

/**
 * Screen-recording calls are forwarded to the injected screenRecorder through Kotlin class
 * delegation, and initCategoryProvider is used only once, in init, to build eventCategory.
 */
@InjectViewState
class AuthRegistrationPresenter(
    private val router: AppRouter,
    private val appInteractor: IAppInteractor,
    private val errorHandler: IRegistrationErrorHandler,
    private val requestInteractor: IGostRequestInteractor,
    private val authInteractor: IAuthInteractor,
    private val fingerprintDeviceInteractor: IFingerprintDeviceInteractor,
    private val resource: IResourceManager,
    private val authTwoFactorInteractor: IAuthTwoFactorInteractor,
    private val authEventsInteractor: IAuthEventsRecorder,
    screenRecorder: IScreenRecorder,
    private val appStateRepository: IAppStateRepository,
    private val permissionManager: IPermissionManager,
    private val delegationManager: IEsiaDelegationManager,
    private val deeplinkEventRecorder: IDeeplinkEventRecorder,
    private val timeLogger: ITimeLogger,
    private val logoutManager: ILogoutManager,
    private val envChecker: EnvCheckerFeature,
    initCategoryProvider: IInitializationCategoryProvider
) : VerificationPresenter<AuthRegistrationView>(),
    IScreenRecorder by screenRecorder {

    /**
     * Set by setAuthRequest; reading it earlier throws UninitializedPropertyAccessException, so
     * startAuthRequest, startDelegatedAuth, startAuthWithUrl and showIdpError need setAuthRequest
     * to have run first.
     */
    private lateinit var authRequest: AuthRequest
    /**
     * Set by showAccessDenied and cleared by clearAccessDenied; while true,
     * continueAfterPermission does not reopen the warning path and onResumeWithPermissions
     * re-requests permissions instead of leaving.
     */
    private var accessDenied = false
    /**
     * Derived from the request type in setAuthRequest; isEsiaUrl and isEsiaCallback return false
     * for any other request.
     */
    private var isEsia: Boolean = false
    /**
     * Gate read by startIfReady. Armed in init, by restart, by setRetryPending(true), by a denied
     * permission check, by a two-factor success and by each registration result; disarmed whenever
     * the provider page is opened, so a resume does not replace a page that is showing.
     */
    private var readyToStart = false
    /**
     * Limits recordAuthStarted to the first startAuthWithUrl of a flow; startAuthFlow clears it
     * and the two-factor result sets it.
     */
    private var authStarted = false
    /**
     * Raised before an external link is opened so onResumeRetry restarts on return; cleared when a
     * startAuthRequest call finishes, whether it succeeds or fails.
     */
    private var retryPending = false
    /**
     * Latch for handleNetworkError so only the first web error of a flow is reported; reset by
     * startAuthFlow.
     */
    private var errorShown = false
    /**
     * True from startDelegatedAuth until clearAuthInProgress; startAuthFlow returns early while it
     * is set.
     */
    private var authInProgress = false
    /**
     * Set from outside; when true, startAuthFlow skips delegation even if the manager reports one.
     */
    private var repeatAttempt = false


    init {
        eventCategory = initCategoryProvider.createCategory(
            subcategory = InitializationEventSubcategory2.Authorization
        )
        // Armed from the start so the first startIfReady runs a flow.
        readyToStart = true
        // Logout events are answered with params that ask for a delete request; startAuthFlow
        // subscribes again the same way after it clears its disposables.
        addDisposable(logoutManager.subscribeOnLogout {
            InterceptedLogoutParams(withDeleteRequest = true)
        })
    }

    private fun setReadyToStart(value: Boolean) {
        readyToStart = value
    }

    private fun setAuthStarted(value: Boolean) {
        authStarted = value
    }

    /**
     * Raising it also arms readyToStart, so the startIfReady in onResumeRetry is not blocked;
     * lowering it leaves readyToStart as it is.
     */
    private fun setRetryPending(value: Boolean) {
        retryPending = value
        if (value) {
            readyToStart = true
        }
    }

    private fun setAuthInProgressFlag(value: Boolean) {
        authInProgress = value
    }

    /**
     * Writes through to the app interactor, unlike the in-memory authInProgress flag;
     * handleRegistrationResult resets it to false.
     */
    fun setPersistedAuthFlag(value: Boolean) {
        appInteractor.setAuthInProgress(value)
    }

    fun setRepeatAttempt(value: Boolean) {
        repeatAttempt = value
    }

    /**
     * The interactor's host check runs in any case; the answer is true only for an Esia request
     * whose url matches.
     */
    fun isEsiaUrl(url: String?): Boolean {
        val matches = requestInteractor.matchesHostPattern(url)
        return isEsia and matches
    }

    /**
     * True only for an Esia request whose url the interactor reports as not being the login path.
     */
    fun isEsiaCallback(url: String?): Boolean {
        val matches = requestInteractor.isNotLoginPath(url)
        return isEsia and matches
    }

    fun isRegistrationUrl(url: String?): Boolean {
        return authInteractor.isRegistrationUrl(url)
    }

    /**
     * Unlike the two checks above, this one does not depend on isEsia.
     */
    fun isRedirectUri(uri: Uri?): Boolean {
        return requestInteractor.isVrfPath(uri)
    }

    /**
     * Whether the screen runs for another app's verification request: its errors then offer a
     * retry and a way back instead of only the way to the root.
     */
    private fun canRetry(): Boolean = getVerificationArgs()

    /** The screen "back" returns to: the choice of the identity provider. */
    private fun backScreen(): Screen = Screens.IdpListLoader()

    /** The app is already configured: its main screen becomes the root. */
    private fun exitToConfigured(router: AppRouter) {
        // A new root replaces the whole chain, so going back from the main screen does not return
        // to sign-up.
        router.newRootScreen(Screens.Main())
    }

    /**
     * Drops every screen above the root and abandons this flow; used as the retry for failures
     * from handleAuthResult and when an unregistered user leaves the provider error.
     */
    private fun fullRestart() {
        router.backToRoot()
    }

    /**
     * Retry action for most error screens. The delegated-sign-in flag is cleared first because
     * startAuthFlow would otherwise refuse; the flow is then armed and started.
     */
    private fun restart() {
        clearAuthInProgress()
        setReadyToStart(true)
        startIfReady()
    }

    /**
     * A null url does nothing. A logged-in session is softly logged out first, and retryPending is
     * raised before leaving, so onResumeRetry starts a new flow when the user comes back.
     */
    fun onAuthRedirectUrl(url: String?) {
        if (url != null) {
            if (appInteractor.isLoggedIn()) {
                logoutManager.softLogout(false)
            }
            setRetryPending(true)
            router.openLink(url)
        }
    }

    /**
     * Certificate errors offer restart when the screen serves a verification request; otherwise
     * the button returns to the root.
     */
    private fun handleCertificateError(e: Throwable) {
        viewState.showError(
            errorInfo = ErrorInfo.createCryptoCoreError(),
            exceptionLog = e.toExceptionLog(),
            onClick = if (canRetry()) ::restart else ::fullRestart
        )
    }

    fun openTwoFactorPhotoScreen(sessionId: String?, headers: Map<String, String>?) {
        // The photo screen's result (1001) continues the sign-in, also when the page itself fetched the link.
        addDisposable(addTwoFactorListener().subscribe())
        router.navigateTo(Screens.EbsTwoFactorAuthPhotoScreen(EbsTwoFactorAuthPhotoDto(sessionId, headers)))
    }

    /**
     * Logs the time elapsed on the auth timer with a failure message; runs at the start of
     * handleError and for every delegation exception.
     */
    private fun logAuthTimeEvent() {
        timeLogger.logFrom(
            ITimeLogger.Type.Auth,
            "Ошибка авторизации. С начала авторизации прошло"
        )
    }

    /**
     * Access is marked as denied before the error shows, so later permission callbacks and resumes
     * take the re-request path.
     */
    fun showAccessDenied() {
        accessDenied = true
        viewState.showError(
            errorInfo = ErrorInfo.createPhoneStatePermissionError(canRetry()),
            exceptionLog = null
        )
    }

    fun clearAccessDenied() {
        accessDenied = false
    }

    /**
     * On the first visit ever (the flag is persisted in appStateRepository), the warning screen
     * replaces this one and the provider list is deferred in the router; on later visits
     * permissions are requested directly.
     */
    private fun openIdpOrPermissions() {
        val hasPermissionsPage =
            appStateRepository.isPhonePermissionWarningShown() // Проверяем, открывались ли ранее страницы с разрешениями
        if (hasPermissionsPage.not()) {
            appStateRepository.setPhonePermissionWarningShown(true)
            router.deferScreens(Screens.IdpListLoader())
            router.replaceScreen(Screens.PhonePermissionWarning)
        } else
            requestNeededPermissions()
    }

    fun onPermissionsGranted() {
        continueAfterPermission()
    }

    /**
     * Shared by both permission callbacks. With phone permission, the remaining auth permissions
     * are checked; without it, and unless access was already denied, the warning-or-request path
     * is taken again.
     */
    private fun continueAfterPermission() {
        if (permissionManager.hasPhonePermission()) {
            requestNeededPermissions()
            return
        }
        if (!accessDenied) {
            openIdpOrPermissions()
        }
    }

    fun onPermissionsResult() {
        continueAfterPermission()
    }

    /**
     * Does nothing while a request is running, so repeated callbacks do not start a second one.
     * Permissions still missing from authPermissions are checked with deniedAny; if any is denied,
     * the flow is armed and the view asks for them, and the answer comes back through the
     * permission callbacks. Otherwise the flow starts if armed.
     */
    private fun requestNeededPermissions() {
        if (permissionManager.isRequestInProgress()) {
            return
        }
        val missing = permissionManager.filterNotGranted(authPermissions())
        val denied = permissionManager.check(missing) { it.deniedAny() }
        if (denied) {
            setReadyToStart(true)
            viewState.requestPermissions(missing)
            return
        }
        startIfReady()
    }

    /**
     * After a denied-access error, the error is hidden and permissions are checked again; in any
     * other case the view is told to go back to main.
     */
    fun onResumeWithPermissions() {
        if (accessDenied) {
            viewState.hideError()
            requestNeededPermissions()
        } else {
            viewState.goBackToMain()
        }
    }

    /**
     * Restarts only after onAuthRedirectUrl raised retryPending; startIfReady then passes because
     * that flag also armed readyToStart.
     */
    fun onResumeRetry() {
        if (retryPending) {
            startIfReady()
        }
    }

    /**
     * Central failure path. It logs elapsed time and clears session cookies before choosing a
     * screen, so a retry starts without the old cookies. Known Esia errors win over everything
     * else. After that, the first matching case is taken, in this order: no internet, already
     * configured, mobile auth error, certificate error, failed completion, anything else. Only the
     * last case uses onRetryClick.
     */
    private fun handleError(
        t: Throwable,
        onRetryClick: () -> Unit = ::restart
    ) {
        logAuthTimeEvent()
        requestInteractor.clearSessionCookies()
        if (t.isKnownEsiaError()) {
            handleAccessDeniedOfPermissions()
            return
        }
        when {
            t is InternetConnectionException -> showInternetConnectionException(t)
            t is ConfiguredRegistrationIllegalStateException -> exitToConfigured(router)
            t is EbsException && t.isMobileAuthError() -> showIdpError()
            authInteractor.isCertificateError(t) -> handleCertificateError(t)
            t is CompleteRegistrationException -> {
                // When the wrapped EbsException carries the code MOB-000113, both buttons restart
                // and the message comes from the wrapped exception. Any other completion failure
                // takes its message from the cause, or from the exception itself when there is no
                // cause.
                val cause = t.exception as? EbsException
                if (cause?.code == "MOB-000113") {
                    viewState.showError(
                        errorInfo = errorHandler.getErrorInfo(t.exception),
                        exceptionLog = t.toExceptionLog(),
                        onRetryClick = ::restart,
                        onClick = ::restart
                    )
                    return
                }
                viewState.showError(
                    errorInfo = errorHandler.getErrorInfo(t.cause ?: t),
                    exceptionLog = t.toExceptionLog(),
                    onClick = ::restart
                )
            }
            else -> {
                viewState.showError(
                    errorInfo = errorHandler.getErrorInfo(t),
                    exceptionLog = t.toExceptionLog(),
                    onClick = onRetryClick
                )
            }
        }
    }

    /**
     * Retry always restarts. The secondary back action to the provider list exists only when
     * canRetry is true, and the error handler is told that this is a connection error and whether
     * retry is possible.
     */
    private fun showInternetConnectionException(t: Throwable) {
        val onBack = { router.backTo(backScreen()) }
        viewState.showError(
            errorInfo = errorHandler.getErrorInfo(t, true, canRetry()),
            exceptionLog = t.toExceptionLog(),
            onSecondaryClick = if (!canRetry()) null else onBack,
            onClick = ::restart
        )
    }

    /**
     * The message argument names the provider of the current authRequest. A registered user gets a
     * back button and a secondary action that opens the profile; anyone else gets a repeat button
     * and a secondary action that returns to the root.
     */
    private fun showIdpError() {
        val messageRes = when (authRequest.idpType) {
            IdpType.ESIA -> R.string.error_screen_auth_request_idp_message_esia
            IdpType.YANDEX -> R.string.error_screen_auth_request_idp_message_yandex
        }
        val btnRes = when {
            appStateRepository.isRegistered() -> R.string.error_view_button_back
            else -> R.string.error_screen_auth_request_idp_btn_repeat
        }
        viewState.showError(
            errorInfo = ErrorInfo(
                titleResId = R.string.error_screen_auth_request_idp_title,
                description = Description.Text(R.string.error_screen_auth_request_idp_message),
                descriptionArgs = listOf(resource.getString(messageRes)),
                isVisibleAbortButton = false,
                primaryButtonResId = btnRes,
                showBackBtn = true,
                imageResId = R.drawable.birdhouse_error,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.34",
                    actionClick = EventActionClick("retry")
                )
            ),
            exceptionLog = null,
            onSecondaryClick = {
                if (appStateRepository.isRegistered()) {
                    router.replaceScreen(Screens.Profile)
                } else {
                    fullRestart()
                }
            }
        )
    }

    /**
     * An access code that cannot be found gets its own access-denied screen with restart; any
     * other sign-in failure goes through handleError with the wrapped error.
     */
    private fun handleFailedToSignInException(ex: EsiaDelegationException.FailedToSignInException) {
        if (ex.isAccessCodeNotFound()) {
            viewState.showError(
                errorInfo = ErrorInfo.createEsiaAccessDeniedError(),
                exceptionLog = ex.error.toExceptionLog(),
                onRetryClick = ::restart
            )
            return
        }
        handleError(ex.error, ::restart)
    }

    /**
     * Checked in order: "something went wrong" shows the canceled screen, denied permissions show
     * the provide-access screen, and anything else goes through handleError with the wrapped
     * error.
     */
    private fun handleCanceledException(ex: EsiaDelegationException.CanceledException) {
        when {
            ex.isSomethingWentWrong() -> {
                viewState.showError(
                    errorInfo = ErrorInfo.createEsiaCanceledError(),
                    exceptionLog = ex.error.toExceptionLog(),
                    onRetryClick = ::restart
                )
            }
            ex.isUserDeniedPermissions() -> {
                handleAccessDeniedOfPermissions()
            }
            else -> {
                handleError(ex.error, onRetryClick = ::restart)
            }
        }
    }

    /**
     * Each delegation exception logs elapsed time and is handled by its own branch, and the return
     * keeps it from also reaching handleError. A failure to start delegation clears the
     * in-progress flag and falls back to the plain registration request. Other errors, including a
     * failed cast in startDelegatedAuth, go to handleError with restart.
     */
    private fun handleDelegateException(t: Throwable) {
        if (t is EsiaDelegationException) {
            logAuthTimeEvent()
            return when (t) {
                is EsiaDelegationException.CanceledException -> handleCanceledException(t)
                is EsiaDelegationException.FailedToSignInException -> handleFailedToSignInException(t)
                is EsiaDelegationException.StartDelegationException -> {
                    clearAuthInProgress()
                    startAuthRequest()
                }
            }
        }
        handleError(t, ::restart)
    }

    fun attachDelegationHelper(esiaDelegationFragmentHelper: EsiaDelegationFragmentHelper) {
        delegationManager.attachFragmentHelper(esiaDelegationFragmentHelper)
    }

    /**
     * A start is recorded only once per flow. The fingerprint is fetched first; then the
     * environment check runs and the url is registered with the current authRequest. The outcome
     * goes through handleAuthResult.
     */
    fun startAuthWithUrl(url: String?) {
        if (authStarted.not()) {
            authEventsInteractor.recordAuthStarted()
        }

        val logDeviceString = fingerprintDeviceInteractor.getEncodedFingerprint()
        val registrationSingle = logDeviceString
            .flatMap { fingerprint ->
                envChecker.checkEnvironment("peru.0")
                authInteractor.registerByUrl(url.orEmpty(), authRequest, fingerprint)
            }
        handleAuthResult(registrationSingle)
    }

    /**
     * Only clears the router's deferred screens, such as the provider list queued by
     * openIdpOrPermissions.
     */
    fun goBackToMain() {
        router.clearDeferred()
    }

    // Listens for the two-factor screen result while the session request is active
    private fun addTwoFactorListener(): Completable {
        // The listener is registered on subscribe and removed on dispose, so it lives only as long
        // as its disposable.
        return Completable.fromCallable {
            // A result marks the flow as started, so startAuthWithUrl records no new start; it
            // also disarms restarts and opens the returned url.
            router.registerResultListener(1001, resultListener { result: Any? ->
                setAuthStarted(true)
                setReadyToStart(false)
                openAuthPage(result.toStringOrEmpty())
            })
        }.doOnDispose { router.removeResultListener(1001) }
    }

    /**
     * Sends the two-factor request and then registers the result listener. Only after both succeed
     * is the flow armed and the photo screen opened with the session_id query parameter, which is
     * null when the url lacks it. A failure goes to handleError with the default restart.
     */
    fun loadTwoFactorUrl(url: String, headers: Map<String, String>) {
        authTwoFactorInteractor.sendTwoFactor(url, headers)
            .andThen(addTwoFactorListener())
            .doOnSubscribe {
                viewState.hideError()
                viewState.showProgress()
            }
            .doFinally { viewState.hideProgress() }
            .subscribe(
                {
                    setReadyToStart(true)
                    openTwoFactorPhotoScreen(
                        url.parseUri().getQueryParameter("session_id"),
                        headers
                    )
                },
                {
                    handleError(it)
                }
            )
            .run { addDisposable(this) }
    }

    /**
     * Runs each web request through the interactor. It answers with the interactor's content, or
     * returns null when the presenter takes the request over.
     */
    @Throws(MalformedURLException::class)
    fun processUrl(request: WebResourceRequest, cookies: String?): WebResourceResponse? {
        val url = request.url.toString()
        val method = request.method
        val headers = request.requestHeaders ?: emptyMap()
        val result = requestInteractor.interceptRequest(
            InterceptRequest(url, method, headers, cookies)
        )
        // Presenter and view work is posted to the main thread, so the calling thread gets only
        // the null return.
        if (result.error != null) {
            result.error?.let {
                presenterScope.launch(Dispatchers.Main) { handleError(it) }
            }
            return null
        }
        // A non-empty redirect url means the provider has finished: registration starts with that
        // url on the main thread, and the page gets no response.
        if (result.redirectUrl.isNotEmpty()) {
            presenterScope.launch(Dispatchers.Main) {
                startAuthWithUrl(result.redirectUrl)
            }
            return null
        }
        val redirectedFrom = result.redirectedFrom
        val redirectedTo = result.redirectedTo
        // Reported to the view only when both ends are known.
        if (redirectedFrom != null && redirectedTo != null) {
            Handler(Looper.getMainLooper()).post {
                viewState.onRedirect(redirectedFrom, redirectedTo)
            }
        }
        val response = WebResourceResponse(result.contentType, result.encoding, result.inputStream)
        response.setResponseHeaders(result.headers)
        // Android rejects some status codes and empty reason phrases with an exception; the
        // response is then returned with its default status instead of being dropped.
        try {
            response.setStatusCodeAndReasonPhrase(result.statusCode, result.statusMessage)
        } catch (e: Exception) {
            Timber.w(e, "Can not set status code and reason, ignoring")
        }
        return response
    }

    /**
     * The redirect url is loaded through the request interactor before the provider page opens in
     * the view.
     */
    private fun processRegistrationResponse(response: NewRegistrationResponse) {
        requestInteractor.loadUrl(response.redirectUrl)
        openAuthPage(response.authUrl)
    }

    /**
     * Shared end of both registration paths. Progress shows on subscribe and hides when the call
     * finishes, either way. A failure's fallback retry here is fullRestart, not restart.
     */
    private fun handleAuthResult(single: Single<RegistrationResult>) {
        single
            .doOnSubscribe {
                viewState.hideError()
                viewState.showProgress()
            }
            .doFinally { viewState.hideProgress() }
            .subscribe(
                { result ->
                    handleRegistrationResult(result)
                },
                { error ->
                    handleError(error, ::fullRestart)
                }
            )
            .run { addDisposable(this) }
    }

    /**
     * Arms restarts, clears the persisted in-progress flag and logs the total auth time before
     * moving to personal data in registration mode.
     */
    private fun handleRegistrationResult(result: RegistrationResult) {
        setReadyToStart(true)
        setPersistedAuthFlag(false)
        timeLogger.log(ITimeLogger.Type.Auth)

        router.navigateTo(Screens.PersonalData(PersonalDataDto(isRegistration = true)))
    }

    /**
     * The delegated-sign-in flag is cleared first, so later flows are not refused; registration
     * then completes with the delegation response.
     */
    private fun onLoginResponse(response: CompleteRegistrationResponse) {
        clearAuthInProgress()
        completeRegistration(response)
    }

    /**
     * Same order as startAuthWithUrl: fingerprint, environment check, then the server call, with
     * the outcome handled by handleAuthResult.
     */
    private fun completeRegistration(response: CompleteRegistrationResponse) {
        val registrationSingle = fingerprintDeviceInteractor.getEncodedFingerprint()
            .flatMap { fingerprint ->
                envChecker.checkEnvironment("peru.0")
                authInteractor.completeRegistration(response, fingerprint)
            }
        handleAuthResult(registrationSingle)
    }

    fun isRedirectAllowed(url: String?): Boolean {
        return requestInteractor.isBannerHost(url)
    }

    fun isRedirectUrl(url: String?): Boolean {
        return requestInteractor.isBannerPath(url)
    }

    /**
     * Disarming stops startIfReady from replacing the page with a new flow while it is open.
     */
    private fun openAuthPage(url: String) {
        viewState.openEsiaUrl(url)
        setReadyToStart(false)
    }

    private fun startAuthFlow() {
        // Only startDelegatedAuth sets this flag. restart, onLoginResponse and the fallback of a
        // delegation that could not start clear it, so a new flow is refused while a delegated
        // sign-in is unresolved.
        if (authInProgress) {
            return
        }
        // Each new flow resets the start record and the network-error latch.
        setAuthStarted(false)
        errorShown = false
        // Disposing earlier subscriptions ends any flow still running; the logout subscription is
        // then added again so it is not lost.
        clearDisposables()
        addDisposable(logoutManager.subscribeOnLogout {
            InterceptedLogoutParams(withDeleteRequest = true)
        })
        // Session cookies are cleared so the new flow does not carry the old session.
        clearGostRequest()
        val delegationStatusSingle = delegationManager.getDelegationStatus()
        delegationStatusSingle
            .doOnSubscribe {
                viewState.hideError()
                viewState.showProgressMessage(true)
            }
            .subscribe(
                { hasDelegation ->
                    if (!repeatAttempt && hasDelegation as Boolean) {
                        startDelegatedAuth()
                    } else {
                        startAuthRequest()
                    }
                },
                { error ->
                    viewState.hideProgress()
                    // The retry waits on the readyToStart gate instead of forcing a flow.
                    handleError(error) { startIfReady() }
                }
            )
            .run { addDisposable(this) }
    }

    /**
     * A delegated sign-in is marked as running before it starts, so other starts are refused until
     * a result or error clears the mark. The server call comes first; then the manager's result is
     * awaited and cast to a completion response, and failures go to handleDelegateException.
     */
    private fun startDelegatedAuth() {
        setAuthInProgressFlag(true)
        authInteractor.startDelegatedRegistration(authRequest.idpType)
            .flatMap { delegationManager.getDelegationResult() }
            .map { it as CompleteRegistrationResponse }
            .doOnSubscribe {
                viewState.hideError()
                viewState.showProgressMessage(false)
            }
            .subscribe(
                { response ->
                    onLoginResponse(response)
                },
                { error ->
                    viewState.hideProgress()
                    handleDelegateException(error)
                }
            )
            .run { addDisposable(this) }
    }

    /**
     * The retry flag is cleared whether the request succeeds or fails. Success opens the provider
     * page; failure retries through startIfReady.
     */
    private fun startAuthRequest() {
        authInteractor.newRegistration(authRequest)
            .doOnSubscribe {
                viewState.hideError()
                viewState.showProgressMessage(true)
            }
            .doFinally { setRetryPending(false) }
            .subscribe(
                { response ->
                    processRegistrationResponse(response)
                },
                { error ->
                    viewState.hideProgress()
                    handleError(error) { startIfReady() }
                }
            )
            .run { addDisposable(this) }
    }

    /** Starts the flow at once, whether or not it was armed. */
    fun startAuthorization() {
        startAuthFlow()
    }

    /**
     * Does nothing unless armed, and startAuthFlow still refuses while a delegated sign-in is
     * running.
     */
    fun startIfReady() {
        if (readyToStart.not()) return
        startAuthFlow()
    }

    private fun clearAuthInProgress() {
        setAuthInProgressFlag(false)
    }

    private fun clearGostRequest() {
        requestInteractor.clearSessionCookies()
    }

    fun recordDeeplinkEvent() {
        deeplinkEventRecorder.recordDeeplinkOpened(true)
    }

    /**
     * Returns true only when this call showed the connection error. Later calls in the same flow
     * return false at once; a first error that is not a connection error only hides progress.
     */
    fun handleNetworkError(errorCode: Int, description: String?): Boolean {
        if (errorShown) {
            return false
        }
        errorShown = true
        if (isNoInternetError(errorCode, description)) {
            showInternetConnectionException(InternetConnectionException())
            return true
        }
        viewState.hideProgress()
        return false
    }

    /**
     * Must run before any flow; it also decides whether the Esia url checks can match.
     */
    fun setAuthRequest(authRequest: AuthRequest) {
        this.authRequest = authRequest
        isEsia = authRequest is AuthRequest.Esia
    }

    /**
     * Shown for known Esia errors and for denied delegation permissions; retry restarts the flow.
     */
    private fun handleAccessDeniedOfPermissions() {
        viewState.showError(
            errorInfo = ErrorInfo.createProvideAccessError(),
            exceptionLog = null,
            onRetryClick = ::restart
        )
    }

}
