/*
 * Decides how to leave the crypto library (SKZI) setup screen and then navigates there. `start`
 * stores its arguments, then picks one of four routes: a pending RNG BIO step, a local library
 * initialisation, a wait for initialisation during registration, or immediate navigation.
 * `setupSkzi` subscribes to the library state stream and drives a lazily built initializer: Idle
 * starts it, EngineInited resumes it, Processing marks `loadState` busy and shows progress,
 * Finished navigates, and Failed shows an error screen with retries. `openNextScreen` maps the
 * stored `NextSetupSkziScreen` to router calls, so `start` must run before any of these paths
 * reads that field.
 */
package ru.obretec.mobile.ebs.presentation.skzi

import android.content.Intent
import com.github.terrakok.cicerone.Screen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.ebs.feature.push.data.serialization.fromIntent
import ru.obretec.ebs.feature.push.ext.orEmpty
import ru.obretec.ebs.security.skzi.api.ChangeCheckSumException
import ru.obretec.ebs.verification.api.data.serialization.parseVerificationOutput
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.ext.awaitLibraryInit
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen
import ru.obretec.mobile.ebs.model.dto.PersonalDataDto
import ru.obretec.mobile.ebs.model.dto.StoriesSectionsDto
import ru.obretec.mobile.ebs.model.dto.WelcomePinCodeDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import timber.log.Timber

@InjectViewState
class SetupSkziPresenter(
    private val appRouter: AppRouter,
    private val errorHandler: IErrorHandlerV2,
    private val appInteractor: IAppInteractor,
    private val externalAgreementInteractor: IExternalAgreementInteractor,
    private val startSelfRegDeepLinkRouting: dagger.Lazy<IStartSelfRegDeepLinkRouting>,
    private val logoutManager: ILogoutManager,
    private val infotecsInitLauncher: IInfotecsInitLauncher,
    private val initSkziLibStatusInteractor: ISkziLibStateHolder,
    private val appStateRepository: IAppStateRepository,
    private val timeLogger: ITimeLogger,
    private val screenRecorder: IScreenRecorder,
    initCategoryProvider: IInitializationCategoryProvider
) : BasePresenter<SetupSkziView>(),
    IScreenRecorder by screenRecorder {

    init {
        // The category built here is later passed to `awaitLibraryInit` and to the processing
        // error info in `startSkziWait`.
        eventCategory = initCategoryProvider.createCategory(
            subcategory2 = InitializationEventSubcategory2.Authorization
        )
    }

    private var isRegistrationFlow: Boolean = false
    private var rngBioRequired: Boolean = false
    /**
     * Read only by `openNextScreen`. If any path reached it before `start`, Kotlin would throw
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var nextScreen: NextSetupSkziScreen
    private var fragmentFeature: FragmentFeature? = null
    /**
     * Built on first use by the Idle or EngineInited branches or by `retrySkziInit`, so the
     * listener is only registered if initialisation is actually driven from this presenter.
     */
    private val skziInitializer by lazy { createSkziInitializer() }
    /**
     * Set busy on Processing and loaded on Finished. While it is busy, `setupSkzi` returns at
     * once, so a second call cannot start another observation.
     */
    private val loadState = LoadState()

    fun start(
        nextScreen: NextSetupSkziScreen,
        isRegistrationFlow: Boolean,
        rngBioRequired: Boolean,
        afterAutoLogin: Boolean,
        fragmentFeature: FragmentFeature?
    ) {
        this.fragmentFeature = fragmentFeature
        this.nextScreen = nextScreen
        this.isRegistrationFlow = isRegistrationFlow
        this.rngBioRequired = rngBioRequired

        // Order matters here. A pending RNG BIO step wins over auto-login, auto-login wins over
        // the registration wait, and only the remaining case navigates straight away. An RNG set
        // up before (e.g. before a stand change) still needs the library initialised here, as
        // the RNG step would start it.
        when {
            // With `rngBioRequired` true and an uninitialised RNG, this goes to the RNG screen.
            // With the RNG already initialised, this check fails and the next branch runs
            // `setupSkzi`.
            needsRngBio() -> {
                appRouter.replaceScreen(Screens.RegistrationStartRngBio(nextScreen))
            }
            afterAutoLogin || rngBioRequired -> setupSkzi()
            isRegistrationFlow -> startSkziWait()
            else -> openNextScreen()
        }
    }

    /**
     * Требуется ли BIO для инициализации RNG
     */
    private fun needsRngBio(): Boolean {
        return rngBioRequired && !appInteractor.isRngInitialized()
    }

    private fun logoutWithCert() {
        // The `logoutWithCertReset(false)` operation is handed to `logoutAfter`. Success does
        // nothing here. Failure shows an error screen whose secondary action reruns `setupSkzi`.
        logoutManager.logoutAfter(logoutManager.logoutWithCertReset(false))
            .subscribe(
                { },
                {
                    Timber.e(it, "Logout error SetupSkziPresenter")
                    viewState.showErrorScreen(
                        errorInfo = errorHandler.getErrorInfo(it, isRegistrationFlow),
                        exceptionLog = it.toExceptionLog(),
                        secondaryRepeatAction = { setupSkzi() }
                    )
                }
            )
            .disposeOnFinish()
    }

    private fun openNextScreen() {
        // Copying the mutable property into a local `val` is what lets the `is` branches
        // smart-cast `screen` and read its fields.
        when (val screen = nextScreen) {
            NextSetupSkziScreen.EsiaAuth -> {
                navigateToScreen(
                    screen = screen,
                    target = Screens.RegistrationAuth(AuthRequest.Esia)
                )
            }

            NextSetupSkziScreen.LoginOption -> {
                appRouter.openLoginOptions()
            }

            is NextSetupSkziScreen.EsiaAgreement -> {
                appRouter.replaceScreen(Screens.AgreementScreen(screen.agreement))
            }

            is NextSetupSkziScreen.AuthWebView -> {
                navigateToScreen(
                    screen = screen,
                    target = Screens.RegistrationAuth(screen.authRequest)
                )
            }

            is NextSetupSkziScreen.PersonalDataScreen -> openPersonalData(screen.intent)

            is NextSetupSkziScreen.DeepLinkOrMainScreen -> handleDeepLinkOrMain(screen.intent)

            is NextSetupSkziScreen.SelfRegPhotoScreen -> {
                appRouter.replaceScreen(Screens.SelfRegStartPhotoScreen(screen.params))
            }
            is NextSetupSkziScreen.SelfRegStartVoiceScreen -> {
                appRouter.replaceScreen(Screens.SelfRegStartVoiceRecordingScreen)
            }
            is NextSetupSkziScreen.SelfRegContinueVoiceScreen -> {
                // Unlike the other self-registration targets, this one only leaves the current
                // screen and pushes nothing.
                appRouter.exit()
            }
        }
    }

    private fun navigateToScreen(
        screen: NextSetupSkziScreen,
        target: Screen
    ) {
        when {
            // Outside registration, a missing PIN code sends the user to the welcome PIN screen
            // instead. That screen receives the same next screen in its DTO, so the target is
            // reached later.
            isRegistrationFlow || appStateRepository.hasPinCode() -> appRouter.replaceScreen(target)
            else -> openWelcomePinCode(screen)
        }
    }

    private fun handleDeepLinkOrMain(intent: Intent?) {
        when {
            externalAgreementInteractor.hasUri() -> {
                // The routing callback's argument is cast to `Screens.ChangeAccount`. Any other
                // screen type passed here would throw `ClassCastException`.
                startSelfRegDeepLinkRouting.get().routeDeepLink { navigateToChangeAccount(it as Screens.ChangeAccount) }
            }
            else -> {
                val notificationData = intent?.fromIntent()
                // A non-blank push `redirectUrl` wins over the verification output. For example, a
                // notification redirecting to "path.pin" opens the PIN code screen whatever the
                // verification output holds.
                val path = when {
                    notificationData?.redirectUrl.isNullOrBlank().not() -> {
                        notificationData?.redirectUrl.orEmpty()
                    }
                    else -> parseVerificationOutput(intent).path
                }
                // Chains built with `newChain` replace the stack with the listed screens, so Back
                // walks through them. For instance, settings returns to Profile and then Main.
                when (path) {
                    "path.main" -> appRouter.newRootScreen(Screens.Main())
                    "path.help.main" -> {
                        appRouter.newRootScreen(Screens.MainAboutFaq)
                    }
                    "path.partners.map" -> {
                        appRouter.newChain(
                            Screens.Profile,
                            Screens.PartnersRegistrationMap(feature = fragmentFeature)
                        )
                    }
                    "path.stories.help" -> {
                        appRouter.newChain(
                            Screens.Main(),
                            Screens.StoriesSectionsScreen(
                                StoriesSectionsDto(236, false)
                            )
                        )
                    }

                    "path.services" -> {
                        appRouter.newChain(
                            Screens.Main(),
                            Screens.ServiceListScreen()
                        )
                    }

                    // This branch matches on the settings screen's own `path` value rather than on
                    // a string literal.
                    Screens.AppSettingsScreen.path -> {
                        appRouter.newChain(
                            Screens.Main(),
                            Screens.Profile,
                            Screens.AppSettingsScreen
                        )
                    }

                    "path.pin" -> {
                        appRouter.openPinCode()
                    }

                    else -> appRouter.openMainOrHelp()
                }
            }
        }
    }

    private fun navigateToChangeAccount(changeAccountScreen: Screens.ChangeAccount) {
        // Main becomes the root before Change Account is pushed on top of it, so leaving Change
        // Account lands on Main.
        appRouter.newRootScreen(Screens.Main())
        appRouter.navigateTo(changeAccountScreen)
    }

    private fun openPersonalData(intent: Intent?) {
        // A null intent or missing push data becomes an empty value through `orEmpty`, so the DTO
        // is always built.
        val dto = PersonalDataDto(intent?.fromIntent().orEmpty())

        val screen = Screens.PersonalData(dto)

        openScreenWithPermission(screen)
    }

    private fun openWelcomePinCode(screen: NextSetupSkziScreen) {
        appRouter.replaceScreen(
            Screens.WelcomePinCodeScreen(
                WelcomePinCodeDto(
                    nextScreen = screen
                )
            )
        )
    }

    private fun setupSkzi() {
        // Guards against repeated calls while the library reports Processing, for example a retry
        // tapped during loading.
        if (loadState.isBusy()) return

        viewState.showSetupStarted()

        // Наблюдаем изменения состояния SkziLib
        initSkziLibStatusInteractor.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { skziLibState ->
                when (skziLibState) {
                    is SkziLibState.Failed -> {
                        val cause = skziLibState.error()
                        val error = errorHandler.getErrorInfo(
                            cause,
                            forcedErrorInfo = ErrorInfo.createCryptoCoreError()
                        )

                        viewState.showErrorScreen(
                            errorInfo = error,
                            exceptionLog = cause.toExceptionLog(),
                            primaryRepeatAction = when (cause) {
                                is ChangeCheckSumException -> retryAction
                                else -> when (error.primaryButtonAction) {
                                    ErrorScreenButtonAction.REPEAT_SECURITY_ACTION -> {
                                        skziLibState.retryAction()
                                    }
                                    else -> null
                                }
                            },
                            secondaryRepeatAction = skziLibState.retryAction()
                        )
                    }

                    SkziLibState.Idle -> {
                        skziInitializer.start(true)
                    }

                    SkziLibState.Finished -> {
                        // The busy flag is cleared before navigating, so a later `setupSkzi` call
                        // is not blocked.
                        loadState.setLoaded()
                        openNextScreen()
                    }

                    is SkziLibState.Processing -> {
                        loadState.startLoading()
                        viewState.showSetupProgress()
                    }

                    SkziLibState.EngineInited -> skziInitializer.resume()
                }
            }
            .disposeOnFinishByKey("lib_init_subscription_key")
    }

    private fun openScreenWithPermission(screen: Screen) {
        when {
            // During registration the screen becomes the new root and the phone permission warning
            // is skipped.
            isRegistrationFlow -> appRouter.newRootScreen(screen)
            appStateRepository.isPhonePermissionWarningShown().not() -> {
                // Один раз показываем экран доступа к состоянию телефона
                appStateRepository.setPhonePermissionWarningShown(true)
                appRouter.startSplashFlow(
                    screen,
                    Screens.PhonePermissionWarning
                )
            }
            else -> appRouter.startSplashFlow(screen)
        }
    }

    private fun startSkziWait() {
        appRouter.requestToActivity(1)

        // Navigation is deferred until `awaitLibraryInit` invokes the trailing lambda. The
        // processing error info built from the same category is handed to it along with the time
        // logger.
        awaitLibraryInit(
            initSkziLibStatusInteractor,
            eventCategory,
            ErrorInfo.createProcessingInfoError(eventCategory),
            timeLogger
        ) {
            openNextScreen()
        }
    }

    /**
     * Each access returns a reference to `retrySkziInit`, which restarts the shared lazy
     * initializer rather than building a new one.
     */
    private val retryAction: () -> Unit
        get() = ::retrySkziInit

    private fun retrySkziInit() {
        skziInitializer.restart()
    }

    private fun createSkziInitializer(): IInfotecsInitLauncher.Initializer {
        // The listener ties every disposable the initializer creates to the presenter's lifetime.
        // It answers single-stage registration by logging out with a certificate reset.
        return infotecsInitLauncher.createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: Disposable) {
                disposable.disposeOnFinish()
            }

            override fun onSingleStageRegistration() {
                logoutWithCert()
            }
        })
    }

    companion object
}
