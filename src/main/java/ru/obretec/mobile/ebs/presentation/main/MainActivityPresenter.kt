/*
 * Drives the main activity's launch, logout, disclaimer and SKZI (crypto library) flows, and turns
 * their outcomes into router navigation or MainActivityView calls. handleResume is the main entry
 * point: it may fetch the install referrer or reset the session, then loads the AppState and
 * branches through checkAppState. From there it goes to update, integrity, blocked, loader or
 * self-registration screens. The lazily built SKZI initializer and the library state stream feed
 * onSkziLibState, which shows progress, errors with retry actions, or records success. Mutable
 * flags are shared across these paths, and isErrorScreenShowing freezes later resumes and SKZI
 * progress once an error screen is up. Rx subscriptions are handed to BasePresenter through
 * addDisposable or addDisposableByKey.
 */
package ru.obretec.mobile.ebs.presentation.main

import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Screen
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obdafen.headless.pinservice.api.PinServiceFeature
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.base.data.network.InterceptedLogoutParams
import ru.obretec.ebs.core.logging.api.domain.interactor.IAnalyticsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.models.CbsAgreementEventCategory
import ru.obretec.ebs.core.logging.api.models.EmptyEventCategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventCategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.logging.api.models.SelfRegEventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState
import ru.obretec.ebs.core.oldcore.api.app.exception.BlockedUserCertificatesException
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor
import ru.obretec.ebs.core.oldcore.api.hashverify.exception.HashVerifyException
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationEvent
import ru.obretec.ebs.core.oldcore.api.registration.ext.isPathContains
import ru.obretec.ebs.core.oldcore.api.registration.ext.isSegmentsContains
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.ebs.feature.push.data.serialization.fromIntent
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.permission.containsNotGranted
import ru.obretec.ebs.security.permission.requiredPhonePermissions
import ru.obretec.ebs.security.skzi.api.ChangeCheckSumException
import ru.obretec.ebs.security.skzi.api.GetTokenCertificateSerialNumberException
import ru.obretec.ebs.verification.api.data.serialization.parseVerificationOutput
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.ext.createCancelOutput
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettings
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.session.ISessionRepository
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen
import ru.obretec.mobile.ebs.model.dto.SetupSkziDto
import ru.obretec.mobile.ebs.model.dto.WelcomePinCodeDto
import ru.obretec.mobile.ebs.model.dto.toDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.base.IBaseActivityPresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.person.PersonalDataBasePresenter
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.errorInfo.ErrorDto
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivityDto
import ru.obretec.mobile.ebs.ui.service_list.ServiceListDto
import ru.obretec.mobile.ebs.utils.InstallReferrer
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.text.Regex

@Suppress("LargeClass", "TooManyFunctions", "LongParameterList")
@InjectViewState
class MainActivityPresenter(
    private val appInteractor: IAppInteractor,
    private val registrationInteractor: IRegistrationInteractor,
    private val partnersInteractor: IPartnersInteractor,
    private val verificationEventInteractor: IVerificationEventInteractor,
    private val router: AppRouter,
    private val sessionRepository: ISessionRepository,
    private val errorHandler: IErrorHandlerV2,
    private val externalAgreementInteractor: IExternalAgreementInteractor,
    private val installReferrer: Lazy<InstallReferrer>,
    private val logoutManager: ILogoutManager,
    private val infotecsInitLauncher: IInfotecsInitLauncher,
    private val disclaimerInteractor: IDisclaimerInteractor,
    private val analyticsInteractor: IAnalyticsInteractor,
    private val appStateRepository: IAppStateRepository,
    private val skziLibStateHolder: ISkziLibStateHolder,
    private val deeplinkEventRecorder: IDeeplinkEventRecorder,
    private val pinServiceFeature: PinServiceFeature,
    private val registrationRepository: IRegistrationRepository,
    private val appRepository: IAppRepository,
    private val permissionManager: IPermissionManager,
    private val envChecker: EnvCheckerFeature,
    private val mfoVerificationInteractor: IMfoVerificationInteractor,
) : BasePresenter<MainActivityView>(), IBaseActivityPresenter<MainActivityView> {

    /**
     * Set only by setDisclaimerShown. Once it is true, later non-forced disclaimer settings are
     * not presented again, and onRegistrationEvent compares it against isActive.
     */
    private var isDisclaimerReceived: Boolean = false
    /**
     * While true, a verification result that is still unknown (null) ends the verification flow in
     * verifyInput instead of waiting.
     */
    private var isPendingVerification = false
    /**
     * Toggled by enableDisclaimer and resetDisclaimerEnabled. While it is false,
     * onDisclaimerReceived presents nothing, not even a mandatory disclaimer.
     */
    private var isDisclaimerEnabled = true
    /**
     * Read only by submitVerification, which sends the verification event only when this flag and
     * byCertificates are both true.
     */
    private var isVerificationToBeEncrypted = false
    /**
     * Set by setAuthorized. navigateToSetupSkzi uses it to skip the setup screen for an authorized
     * user whose intent carries neither data nor a redirect link.
     */
    private var isUserAuthorized: Boolean = false
    /**
     * Recomputed on each registration event. When it is true, handleResume stops early and skips
     * app-state loading.
     */
    private var isOnboardingCompleted: Boolean = false
    private var isDisclaimerShown = false
    /**
     * Once a biometric check returns false, this stays true, so every later certificate-based
     * verifyInput cancels at once without asking for a result.
     */
    private var isVerificationFailed = false
    /**
     * Set when a blocking error screen goes up. While true, handleResume returns at once, SKZI
     * progress is hidden, SKZI failures are not shown again, and intercepted logouts skip their
     * error dialog. Only the retry action built by retrySkziAction sets it back to false.
     */
    private var isErrorScreenShowing = false
    /**
     * Copied from every handleResume call before its early returns. It selects the IdpListLoader
     * chain in navigateNext, the negative-button action after an intercepted logout, and the flag
     * passed to navigateToSetupSkzi and proceedToSetup.
     */
    private var isDeeplinkFirstStart = false

    /**
     * Built on first use, so infotecsInitLauncher is only called once an SKZI path needs it. Every
     * disposable the initializer hands back is stored under one key, so it lives as long as this
     * presenter.
     */
    private val skziInitializer by lazy {
        infotecsInitLauncher.createInitializer(
            object : IInfotecsInitLauncher.Listener {
                override fun addDisposable(disposable: Disposable) {
                    addDisposableByKey(disposable, "init_skzi_step_subscribe_key")
                }
            },
        )
    }

    /**
     * These subscriptions are made at construction, before any view attaches, so intercepted
     * logouts are handled for the presenter's whole life.
     */
    init {
        // подписываемся на события разлогина
        logoutManager.observeInterceptedLogout()
            .throttleFirst(5, TimeUnit.SECONDS)
            .subscribe(::handleInterceptedLogout)
            .also { addDisposableByKey(it, "logout_subscribe_key") }

        // Shares the key "disclaimer_settings_key" with subscribeDisclaimerSettings, which
        // onFirstViewAttach may register later.
        observeDisclaimerSettings(disclaimerInteractor, ::onDisclaimerReceived)
    }

    /**
     * Every logout failure is logged, but only a failure to read the token certificate serial
     * number reaches the user. It appears as an error screen whose negative button starts another
     * logoutWithCertReset with default arguments.
     */
    private fun handleLogoutError(it: Throwable) {
        Timber.d(it, "Logout error MainActivityPresenter")
        if (it is GetTokenCertificateSerialNumberException) {
            viewState.showErrorInfo(
                errorHandler.getErrorInfo(it),
                it.toExceptionLog(),
                onNegativeBtnPressed = { logoutWithCertReset() },
                router = router,
            )
        }
    }

    /**
     * Used as the primary error action when the SKZI failure is a ChangeCheckSumException.
     */
    private fun retrySkziInit() {
        skziInitializer.restart()
    }

    /**
     * Runs for at most one intercepted logout per five seconds, because init applies
     * throttleFirst; later events in that window are dropped.
     */
    private fun handleInterceptedLogout(interceptedLogout: InterceptedLogoutParams) {
        // A logout that arrives while authentication is in progress is ignored entirely, and no
        // certificate reset is done.
        if (appInteractor.isAuthInProgress()) {
            return
        }
        logoutWithCertReset(
            withDeleteRequest = interceptedLogout.withDeleteRequest,
            subscribeAction = {
                if (interceptedLogout.showError && !isErrorScreenShowing && !PersonalDataBasePresenter.isOpened()) {
                    viewState.showError(
                        ErrorInfo.createEsiaAccessDeniedError(),
                        null,
                        onNegativeBtnPressed =
                            if (isDeeplinkFirstStart) ::startEsiaAuthVerificationFlow else logoutManager::navigateAfterLogout,
                    )
                } else {
                    logoutManager.navigateAfterLogout()
                }
            },
        )
    }

    private fun startEsiaAuthVerificationFlow() {
        router.startEsiaAuth()
    }

    /**
     * Used from onFirstViewAttach when the router already has a screen, so only settings changed
     * after that point reach onDisclaimerSettings.
     */
    private fun subscribeDisclaimers() {
        subscribeDisclaimerSettings(disclaimerInteractor, ::onDisclaimerSettings)
    }

    /**
     * Every settings model the repository gives (none on an error) goes to [onSettings].
     */
    private fun observeDisclaimerSettings(interactor: IDisclaimerInteractor, onSettings: (DisclaimerSettings) -> Unit) {
        interactor.observeSettings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settings -> settings?.let(onSettings) }, Timber::e)
            .also { addDisposableByKey(it, "disclaimer_settings_key") }
    }

    /**
     * Only the changes of the settings made from now on go to [onSettings].
     */
    private fun subscribeDisclaimerSettings(interactor: IDisclaimerInteractor, onSettings: (DisclaimerSettings) -> Unit) {
        interactor.getSettingsSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSettings, Timber::e)
            .also { addDisposableByKey(it, "disclaimer_settings_key") }
    }

    private fun onDisclaimerSettings(disclaimerSettings: DisclaimerSettings) {
        // Presents the disclaimer if none was received yet or the settings force it. Unlike
        // onDisclaimerReceived, it ignores the hidden flag and isDisclaimerEnabled.
        if (!isDisclaimerReceived || disclaimerSettings.isForced()) {
            presentDisclaimer(disclaimerSettings.disclaimer().toDto())
        }
    }

    private fun onDisclaimerReceived(disclaimerSettings: DisclaimerSettings) {
        // The branch order matters: hidden or disabled beats mandatory, and mandatory beats the
        // already-received check. For example, a mandatory disclaimer with isDisclaimerReceived
        // true is still shown, while a non-mandatory, non-forced one is skipped.
        when {
            disclaimerSettings.isHidden() || !isDisclaimerEnabled -> Unit

            disclaimerSettings.disclaimer().isMandatory() -> {
                this.presentDisclaimer(disclaimerSettings.disclaimer().toDto())
            }

            isDisclaimerReceived && !disclaimerSettings.isForced() -> Unit

            else -> presentDisclaimer(disclaimerSettings.disclaimer().toDto())
        }
    }

    /**
     * navigateToLoader checks the result with containsNotGranted to decide whether the
     * phone-permission warning joins the chain.
     */
    private fun getRequiredPermissions() = permissionManager.checkPermissions(requiredPhonePermissions())

    private fun onRegistrationEvent(event: RegistrationEvent) {
        // For example, status 1 with isActive true and isDisclaimerReceived false gives true.
        // Status 1 with isActive equal to isDisclaimerReceived gives false, and any other status
        // gives false.
        isOnboardingCompleted = event.status() == 1 && event.isActive() != isDisclaimerReceived
    }

    private fun showHashVerifyError() {
        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createSecuritySystemError(),
            errorLog = null,
            router = router,
        )
    }

    /**
     * On success, the state is read again from appInteractor and passed to checkAppState. A
     * BlockedUserCertificatesException shows the blocked error, and any other failure shows the
     * error handler's generic error.
     */
    private fun handleBlockedState(
        byCertificates: Boolean,
        newSession: Boolean,
        intent: Intent?,
    ) {
        registrationInteractor
            .checkUserCertificates()
            .subscribe(
                {
                    checkAppState(appInteractor.getAppState(), newSession, intent)
                },
                {
                    if (it is BlockedUserCertificatesException) {
                        proceedToSetup(byCertificates)
                    } else {
                        viewState.showError(errorHandler.getErrorInfo(it), it.toExceptionLog())
                    }
                },
            ).also(::addDisposable)
    }

    private fun checkAppState(
        state: AppState,
        newSession: Boolean,
        intent: Intent?,
    ) {
        // Any pending notification skips the state switch and shows the blocked error. Only an
        // empty list lets the AppState choose the route.
        registrationInteractor
            .getNotifications()
            .subscribe(
                { notifications ->
                    when {
                        notifications.isEmpty() -> {
                            when (state) {
                                is AppState.NeedAndroidUpdate -> {
                                    // Opens a full-screen error built from the state's own error.
                                    // Setting the flag first keeps later handleResume calls from
                                    // rerouting.
                                    isErrorScreenShowing = true
                                    router.navigateTo(
                                        Screens.ErrorFragmentScreen(
                                            ErrorDto(
                                                info = errorHandler.getErrorInfo(state.error()),
                                                log = state.error().toExceptionLog(),
                                                category =
                                                    InitializationEventCategory(
                                                        eventSubcategory = InitializationEventSubcategory.Primary,
                                                        eventSubcategory2 = InitializationEventSubcategory2.Authorization,
                                                    ),
                                                fragmentFeature = FragmentFeature.AUTHORIZATION,
                                            ),
                                        ),
                                    )
                                }

                                is AppState.NeedAppUpdate -> {
                                    // Clears the back stack before the view shows the update links
                                    // from the state.
                                    isErrorScreenShowing = true
                                    router.clearStack()
                                    viewState.updateAppLinks(state.updateInfo())
                                }

                                // These three states go to navigateNext, which resets to
                                // IdpListLoader on a deeplink first start and builds the loader
                                // chain otherwise.
                                AppState.None,
                                AppState.Logout,
                                AppState.UnconfiguredRngBio,
                                -> navigateNext(newSession)

                                // Only a configured app enters the self-registration routing with
                                // the launch intent.
                                AppState.Configured -> {
                                    startSelfReg(newSession, intent)
                                }

                                AppState.BlockedByIntegrity -> {
                                    handleIntegrityError()
                                }

                                else -> proceedToSetup(isDeeplinkFirstStart)
                            }
                        }

                        else -> {
                            proceedToSetup(isDeeplinkFirstStart)
                        }
                    }
                },
                {
                    viewState.showError(errorHandler.getErrorInfo(it), it.toExceptionLog())
                },
            ).also(::addDisposable)
    }

    /**
     * Routes to SKZI setup, the PIN screen or personal data. With isReturning, the user is only
     * sent back to the root. Without a PIN on a new session, setup leads to personal data. On a
     * continued session, setup leads to personal data until it is confirmed, and after that to the
     * deeplink or main screen. The intent is passed along so navigateToSetupSkzi may skip setup.
     */
    fun startSelfReg(
        newSession: Boolean,
        intent: Intent?,
        isReturning: Boolean = false,
    ) {
        if (isReturning) {
            router.backToRoot()
            return
        }
        // Marked before branching, so every path that is not a return records a passed startup.
        appStateRepository.setStartupPassed(true)
        if (newSession) {
            subscribeSkziState()
            // A fresh launch ended the session (handleResume): a user who holds a PIN enters it
            // first, and the PIN screen goes on as the branch below would.
            if (appStateRepository.hasPinCode()) {
                val next = if (appStateRepository.isPersonalDataConfirmed()) NextSetupSkziScreen.DeepLinkOrMainScreen(intent)
                else NextSetupSkziScreen.PersonalDataScreen(intent)
                // The app's version is checked first (MainSplash, shown first), then the PIN.
                router.resetChain(Screens.WelcomePinCodeScreen(WelcomePinCodeDto(nextScreen = next)), Screens.MainSplash())
                return
            }
            // The chain is reset only when isDeeplinkFirstStart is true; otherwise setup is pushed
            // on top of the current screens.
            navigateToSetupSkzi(NextSetupSkziScreen.PersonalDataScreen(intent), newSession = isDeeplinkFirstStart)
            return
        }
        subscribeSkziState()
        if (!appStateRepository.isPersonalDataConfirmed()) {
            navigateToSetupSkzi(NextSetupSkziScreen.PersonalDataScreen(intent))
            return
        }
        navigateToSetupSkzi(NextSetupSkziScreen.DeepLinkOrMainScreen(intent), intent)
    }

    /**
     * Does nothing unless certificates are used and verification is not disabled. For the result
     * read through get(): true ends the flow, false records the failure and shows a biometric
     * error, and null ends the flow only while a verification is pending. A lookup error also ends
     * the flow. Every ending passes the same cancel output built from the input.
     */
    fun verifyInput(
        verificationInput: VerificationInput,
        byCertificates: Boolean,
    ) {
        if (byCertificates && !appInteractor.isVerificationDisabled()) {
            if (isVerificationFailed) {
                router.stopVerificationFlow(verificationInput.createCancelOutput())
                return
            }

            val verifyOutput = verificationInput.createCancelOutput()

            verificationEventInteractor
                .getVerificationResult(verificationInput.requestId)
                .subscribe({
                    val result = it.get()
                    when (result) {
                        true -> router.stopVerificationFlow(verifyOutput)
                        false -> {
                            isVerificationFailed = true
                            viewState.showErrorInfo(
                                errorInfo = ErrorInfo.createBiometricRecognitionError(),
                                errorLog = null,
                                router = router,
                            )
                        }
                        null -> {
                            if (isPendingVerification) {
                                router.stopVerificationFlow(verifyOutput)
                            }
                        }
                    }
                }, {
                    router.stopVerificationFlow(verifyOutput)
                })
                .also(::addDisposable)
        }
    }

    /**
     * A failed app-state load shows the security-system error for a hash verification failure and
     * the blocked error for anything else.
     */
    private fun handleAppStateError(
        newSession: Boolean,
        throwable: Throwable,
    ) {
        when (throwable) {
            is HashVerifyException -> showHashVerifyError()
            else -> proceedToSetup(newSession)
        }
    }

    private fun fetchInstallReferrer() {
        // Marked before the request is made, so handleResume does not ask again while the
        // repository keeps this flag, even if no URL ever arrives.
        appStateRepository.setInstallReferrerChecked(true)
        installReferrer.get().requestUrl(
            object : InstallReferrer.Listener {
                override fun onUrlReceived(url: String) {
                    Timber.d("Install referrer url = $url")
                    val uri = Uri.parse(url)

                    handleInstallReferrerUri(uri)
                }
            },
        )
    }

    fun openProfile() {
        router.navigateTo(Screens.Profile)
    }

    /**
     * Receives the install referrer URL and can also be called from outside. A matching
     * registration link is stored in externalAgreementInteractor and recorded as a deeplink event.
     */
    fun handleInstallReferrerUri(uri: Uri) {
        // An MFO's verification link opens the verification of the MFO's session.
        if (uri.isSegmentsContains("/mfo/verification")) {
            mfoVerificationInteractor.handleUri(uri)
            // buildVerificationInput may return null, and in that case no verification flow is
            // started.
            mfoVerificationInteractor.buildVerificationInput()?.let(router::continueVerification)
            return
        }
        // Otherwise only these two path shapes are accepted, and any other URI is dropped without
        // saving. For example, "/v12/registration/start" matches the CBS pattern, and CBS wins
        // when both match.
        val isVmiDeeplink = uri.isSegmentsContains("/registration/start")
        val isCbsDeeplink = uri.isPathContains(Regex("/v[0-9]+/registration/start"))
        if (!isVmiDeeplink && !isCbsDeeplink) return

        // The URI is handed over before recording, so the recorded string is whatever getUriString
        // returns afterwards, or empty when it returns null.
        externalAgreementInteractor.handleUri(uri)

        deeplinkEventRecorder.recordDeeplink(
            false,
            externalAgreementInteractor.getUriString().orEmpty(),
            eventCategory =
                when {
                    isCbsDeeplink -> CbsAgreementEventCategory()
                    isVmiDeeplink -> SelfRegEventCategory(SelfRegEventSubcategory.Standard)
                    else -> EmptyEventCategory()
                },
        )
    }

    /**
     * Returns true only when it sent the router back to the root for a new session, so the caller
     * can tell whether navigation happened.
     */
    fun navigateBackIfNeeded(newSession: Boolean): Boolean {
        if (newSession) {
            router.backToRoot()
            return true
        }

        return false
    }

    /**
     * On a deeplink first start, SKZI initialization starts here, because this path bypasses
     * startSelfReg, and the chain is reset to IdpListLoader alone.
     */
    private fun navigateNext(newSession: Boolean) {
        when {
            isDeeplinkFirstStart -> {
                subscribeSkziState()
                router.resetChain(Screens.IdpListLoader())
            }
            else -> navigateToLoader(newSession)
        }
    }

    /**
     * When the intent has no data, an authorized user without a redirect link is left on the
     * current screen. The exception is a verification path of "path.partners.map" or
     * "path.help.main": for example, such an intent with path "path.help.main" still opens setup.
     * With newSession the chain is reset to the setup screen; otherwise the screen is pushed.
     */
    private fun navigateToSetupSkzi(
        nextScreen: NextSetupSkziScreen,
        intent: Intent? = null,
        newSession: Boolean = false,
    ) {
        val path = parseVerificationOutput(intent).path
        if (intent?.data == null) {
            val link = intent?.fromIntent()?.redirectUrl
            if (link.isNullOrEmpty() && isUserAuthorized && path != "path.partners.map" && path != "path.help.main") {
                return
            }
        }

        val setupSkzi =
            Screens.SetupSkzi(
                SetupSkziDto(
                    nextScreen = nextScreen,
                    feature = FragmentFeature.AUTHORIZATION,
                ),
            )
        if (newSession) {
            router.resetChain(setupSkzi)
        } else {
            router.navigateTo(setupSkzi)
        }
    }

    /**
     * Screens are added in this order: loader with a waiting text, then the phone-permission
     * warning if any permission is missing, then the splash. Startup is marked passed only when
     * the warning is added. A new session resets the chain to these screens; otherwise they are
     * appended and the chain is completed.
     */
    private fun navigateToLoader(newSession: Boolean) {
        var screens: Array<Screen> = arrayOf(Screens.IdpListLoader(R.string.processing_wait_text))

        if (getRequiredPermissions().containsNotGranted()) {
            appStateRepository.setStartupPassed(true)
            screens += Screens.PhonePermissionWarning
        }
        // The app's version is checked before the others (the last screen of a chain is shown first).
        screens += Screens.MainSplash()

        when (newSession) {
            true -> router.resetChain(*screens)
            else -> {
                router.appendChain(*screens)
                router.completeChain()
            }
        }
    }

    fun resetPendingState() {
        isDisclaimerShown = false
        viewState.hideDisclaimer()
    }

    /**
     * Falls back to the generic security-system error when the repository has no integrity
     * exception, and then the log is null too. The flag is set first so later resumes stay frozen.
     */
    private fun handleIntegrityError() {
        isErrorScreenShowing = true
        val exception = appStateRepository.getIntegrityException()
        // The error screen reads the integrity files from appStateRepository when its button
        // opens them.
        val errorInfo = exception?.let { errorHandler.getErrorInfo(it) } ?: ErrorInfo.createSecuritySystemError()
        router.navigateTo(
            Screens.ErrorFragmentScreen(
                dto =
                    ErrorDto(
                        info = errorInfo,
                        log = exception?.toExceptionLog(),
                        category =
                            InitializationEventCategory(
                                eventSubcategory = InitializationEventSubcategory.Primary,
                                eventSubcategory2 = InitializationEventSubcategory2.Authorization,
                            ),
                        fragmentFeature = FragmentFeature.AUTHORIZATION,
                    ),
            ),
        )
    }

    /**
     * Marks an error screen as showing, which freezes handleResume, and shows the blocked error
     * with the router attached for its buttons.
     */
    private fun proceedToSetup(newSession: Boolean) {
        isErrorScreenShowing = true
        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createBlockedError(),
            errorLog = null,
            router = router,
        )
    }

    /**
     * Starts the initializer, with a reset when appInteractor asks for one, then watches library
     * state on the main thread. onSkziLibState disposes "init_skzi_subscribe_key" once the state
     * reaches Finished, so the watch ends after a successful init. Callers include startSelfReg,
     * navigateNext and onSkziInitEvent.
     */
    private fun subscribeSkziState() {
        skziInitializer.start(appInteractor.shouldResetSkzi())
        skziLibStateHolder
            .observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onSkziLibState(it)
            }.also { disposable ->
                addDisposableByKey(disposable, "init_skzi_subscribe_key")
            }
    }

    /**
     * Chooses the next step from the current library state. An ongoing or engine-ready init is
     * resumed, an idle one is started with a reset, and a failed or finished one is left alone.
     */
    private fun continueSkziInit() {
        when (skziLibStateHolder.getState()) {
            is SkziLibState.Processing,
            SkziLibState.EngineInited,
            -> skziInitializer.resume()

            SkziLibState.Idle -> skziInitializer.start(true)

            is SkziLibState.Failed,
            SkziLibState.Finished,
            -> Unit
        }
    }

    /**
     * A failure is shown only if no blocking error screen is up. The primary action is a full
     * restart for a checksum change, the state's own retry when the error info asks for a security
     * retry, and nothing otherwise. The negative button always clears the flag and retries. The
     * flag is set only for errors the handler calls critical, so a non-critical failure can be
     * shown again on the next Failed state.
     */
    private fun onSkziLibState(state: SkziLibState) {
        when (state) {
            is SkziLibState.Failed -> {
                if (!isErrorScreenShowing) {
                    val error = state.error()
                    val errorInfo = errorHandler.getErrorInfo(error, defaultErrorInfo = ErrorInfo.createCryptoCoreError())
                    val errorLog = error.toExceptionLog()
                    val action =
                        when {
                            error is ChangeCheckSumException -> createSkziRetryAction()
                            errorInfo.primaryButtonAction == ErrorScreenButtonAction.REPEAT_SECURITY_ACTION -> state.retryAction()
                            else -> null
                        }
                    viewState.showErrorInfo(
                        errorInfo = errorInfo,
                        errorLog = errorLog,
                        onAction = action,
                        onNegativeBtnPressed = state.retrySkziAction(),
                        router = router,
                    )
                    if (errorHandler.isCriticalError(errorInfo, error)) {
                        isErrorScreenShowing = true
                    }
                }
            }

            is SkziLibState.Processing -> showSkziProgress()
            // Success ends the state subscription and reports the initialization to analytics.
            SkziLibState.Finished -> {
                disposeByKey("init_skzi_subscribe_key")
                analyticsInteractor.onSkziInitialized()
            }

            SkziLibState.EngineInited,
            SkziLibState.Idle,
            -> Unit
        }
    }

    /**
     * Clears the error flag before retrying so progress and later failures are shown again. A null
     * retry action only clears the flag.
     */
    private fun SkziLibState.Failed.retrySkziAction(): () -> Unit = {
        isErrorScreenShowing = false
        retryAction()?.invoke()
    }

    private fun createSkziRetryAction(): (() -> Unit) = { retrySkziInit() }

    private fun showSkziProgress() {
        if (!isErrorScreenShowing) {
            viewState.showProgress()
        }
    }

    fun setAuthorized(isAuthorized: Boolean) {
        isUserAuthorized = isAuthorized
    }

    /**
     * Runs in the presenter's coroutine scope. It takes the first registered value from the Rx
     * stream, then asks the PIN service on the IO dispatcher whether a code can be set for this
     * profile, user and idp type name (empty when there is none). The verification-code bottom
     * sheet opens only when the first answer is true.
     */
    fun onSelfRegSucceed() {
        presenterScope.launch {
            val isRegistered: Boolean =
                registrationInteractor.observeRegistered().asFlow().first()
            val isNeedPinServiceSettings =
                pinServiceFeature.isCodeAvailableToSet(
                    isRegistered,
                    registrationRepository.getProfileId(),
                    appRepository.getUserId(),
                    appRepository.getIdpType()?.name.orEmpty(),
                    false,
                    false,
                ).flowOn(Dispatchers.IO)

            if (isNeedPinServiceSettings.first()) {
                router.showBottomSheet(Screens.VerificationCodeScreen)
            }
        }
    }

    fun openRegistrationAuth() {
        router.openScreen(Screens.RegistrationAuth(AuthRequest.Esia))
    }

    fun setPendingVerification(isPendingVerification: Boolean) {
        this.isPendingVerification = isPendingVerification
    }

    fun openAboutFaq() {
        router.navigateTo(Screens.MainAboutFaq)
    }

    fun openMainFlow() {
        router.navigateTo(Screens.Main())
    }

    fun openAgreementOrganizations() {
        router.openScreen(Screens.AgreementOrganizationsScreen)
    }

    /**
     * Clears the stored app state before replacing the chain with personal data and a splash
     * created with false.
     */
    fun openPersonalDataFlow() {
        appStateRepository.clearState()
        router.replaceChain(Screens.PersonalData(), Screens.MainSplash(false))
    }

    fun clearAppState() {
        appStateRepository.clearState()
    }

    /**
     * A null type, or any type other than these two, falls back to the main screen.
     */
    fun openServiceList(type: SelfRegType?) {
        when (type) {
            SelfRegType.STANDARD -> router.openScreen(
                Screens.ServiceListScreen(
                    ServiceListDto(ServiceListDto.LevelServiceAvailability.STANDARD),
                ),
            )
            SelfRegType.SIMPLIFIED -> router.openScreen(
                Screens.ServiceListScreen(
                    ServiceListDto(ServiceListDto.LevelServiceAvailability.SIMPLIFIED),
                ),
            )
            else -> openMainScreen()
        }
    }

    // 1 — подписка на состояние СКЗИ, 2 — продолжение инициализации, 3 — показан экран ошибки
    fun onSkziInitEvent(event: Int) {
        // Any code other than 1, 2 or 3 is ignored.
        when (event) {
            1 -> subscribeSkziState()
            2 -> continueSkziInit()
            3 -> isErrorScreenShowing = true
        }
    }

    fun handleResume(
        isDeeplinkFirstStart: Boolean,
        morrowAuth: Boolean,
        intent: Intent?,
    ) {
        // Stored before the error-screen check, so logout and navigation branches see the latest
        // value even while resumes are frozen.
        this.isDeeplinkFirstStart = isDeeplinkFirstStart

        if (isErrorScreenShowing) {
            return
        }

        if (!externalAgreementInteractor.hasAgreement() && !appStateRepository.isInstallReferrerChecked()) {
            fetchInstallReferrer()
        }

        // A completed onboarding skips app-state loading; resumeRegistrationIfNeeded then shows
        // the blocked error.
        if (isOnboardingCompleted) {
            resumeRegistrationIfNeeded()
            return
        }

        // An expired session or shown onboarding resets the session, except on a deeplink first
        // start.
        // clearSession itself resets an expired session.
        if (!isDeeplinkFirstStart && !sessionRepository.clearSession() && morrowAuth) {
            appInteractor.resetSession()
        }
        // The loaded AppState drives the rest of the launch: Blocked goes through the certificate
        // check, and any other state goes through checkAppState. A load failure goes to
        // handleAppStateError with the deeplink flag.
        appInteractor
            .loadAppState()
            .subscribe({
                onAppStateReceived(
                    isDeeplinkFirstStart,
                    morrowAuth,
                    intent,
                    it,
                )
            }, {
                handleAppStateError(isDeeplinkFirstStart, it)
            }).also {
                addDisposable(it)
            }
    }

    fun showRegistrationInfo() {
        viewState.showRegistrationStatus(registrationInteractor.getRegistrationInfo().status())
    }

    fun resumeRegistrationIfNeeded() {
        if (isOnboardingCompleted) {
            proceedToSetup(isDisclaimerReceived)
        }
    }

    /**
     * Hides the current disclaimer before showing the new one, with the router passed along for
     * its actions.
     */
    private fun presentDisclaimer(disclaimer: DisclaimerDto) {
        viewState.hideDisclaimer()
        viewState.showDisclaimer(disclaimer, router)
    }

    private fun onAppStateReceived(
        newSession: Boolean,
        byCertificates: Boolean,
        intent: Intent?,
        it: AppState,
    ) {
        when (it) {
            AppState.Blocked -> handleBlockedState(newSession, byCertificates, intent)
            else -> checkAppState(it, byCertificates, intent)
        }
    }

    fun releaseAgreement() {
        externalAgreementInteractor.release()
    }

    fun openServiceListScreen() {
        router.navigateTo(Screens.ServiceListScreen())
    }

    /**
     * Stores the caller's flag in isDisclaimerReceived, which gates later disclaimer presentation
     * and the onboarding check.
     */
    fun setDisclaimerShown(isFirstStart: Boolean) {
        isDisclaimerReceived = isFirstStart
    }

    fun openMainScreen() {
        router.navigateTo(Screens.Main())
    }

    fun presentDisclaimerDto(disclaimer: DisclaimerDto) {
        presentDisclaimer(disclaimer)
    }

    /**
     * Success does nothing here. A send failure ends the flow with the input's cancel output.
     */
    fun submitVerification(
        verificationInput: VerificationInput,
        byCertificates: Boolean,
    ) {
        if (byCertificates && isVerificationToBeEncrypted) {
            verificationEventInteractor
                .sendVerificationEvent(verificationInput.requestId)
                .subscribe({
                }, {
                    router.stopVerificationFlow(verificationInput.createCancelOutput())
                }).also(::addDisposable)
        }
    }

    fun enableDisclaimer() {
        isDisclaimerEnabled = true
        envChecker.checkEnvironment("cr.0")
    }

    /**
     * Turns a native-library link failure into an error screen built by the error handler, with
     * its log.
     */
    fun handleUnsatisfiedLink(error: UnsatisfiedLinkError) {
        viewState.showErrorInfo(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            router = router,
        )
    }

    fun openSelfRegActivity(dto: SelfRegActivityDto) {
        router.openSelfReg(dto)
    }

    fun goBack() {
        router.goBack()
    }

    /**
     * By default the delete request is sent and the app navigates after logout;
     * handleInterceptedLogout supplies its own flag and action. Failures go to handleLogoutError,
     * which may offer another attempt.
     */
    fun logoutWithCertReset(
        withDeleteRequest: Boolean = true,
        subscribeAction: () -> Unit = logoutManager::navigateAfterLogout,
    ) {
        logoutManager
            .logoutWithCertReset(withDeleteRequest)
            .subscribe({
                subscribeAction.invoke()
            }, {
                handleLogoutError(it)
            })
            .also(::addDisposable)
    }

    fun resetDisclaimerEnabled() {
        isDisclaimerEnabled = false
    }

    /**
     * These subscriptions start when the first view attaches. Registration events update the
     * onboarding flag, and the partner list check's result and errors are both ignored. The router
     * is bound to the registration interactor, and session expiry opens the personal-data flow,
     * with errors from that stream dropped.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        registrationInteractor
            .observeRegistrationEvents()
            .subscribe { onRegistrationEvent(it) }
            .also { addDisposableByKey(it, "subscribe.registration_event") }

        partnersInteractor
            .checkPartnerOfficeListUpdate()
            .subscribe(::onPartnerListUpdated, ::ignorePartnerError)
            .also { addDisposableByKey(it, "subscribe.main.checkPartnerOfficeListUpdate") }

        router.registerToRegistrationInteractor(registrationInteractor).also {
            addDisposableByKey(it, "subscribe.router.register_to_registration_interactor")
        }

        sessionRepository
            .observeSessionExpired()
            .subscribe({ onPinCodeInput(it) }, { })
            .also { addDisposableByKey(it, "subscribe.pin_code_input") }

        // With no current screen, the disclaimer interactor is started; otherwise only later
        // settings changes are subscribed.
        if (router.currentScreen() == null) {
            disclaimerInteractor.start()
        } else {
            subscribeDisclaimers()
        }
    }

    private fun onPartnerListUpdated() {
    }

    private fun ignorePartnerError(it: Throwable) {
    }

    /**
     * The emitted value is unused. Each expiry event that comes while no authentication runs
     * clears the state and restarts at personal data.
     */
    private fun onPinCodeInput(it: Unit?) {
        if (!appInteractor.isAuthInProgress()) {
            openPersonalDataFlow()
        }
    }

    companion object
}
