/*
 * Starts the standard self-registration on request and routes by the result. Success replaces the
 * screen with passport taking, and two service error codes lead to the refusal or onboarding
 * screens. Any other failure goes to the base error handling, with a retry that calls
 * startStandardFlow again. The base presenter's request guard allows one start request at a time,
 * and both result callbacks release it before doing anything else. The loader is shown before the
 * request and hidden as the last step of every result branch.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.SelfRegEventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IRemotePassportReadingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.dto.SelfRegStandardOnboardingDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.SelfRegStartFlowBasePresenter

/**
 * Presenter for the standard self-registration start screen. A chip reading left from an earlier
 * attempt is reset before the start. Screen-recorder calls are delegated to the injected recorder.
 */
class SelfRegStandardStartFlowPresenter(
    private val router: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    private val remotePassportReadingInteractor: IRemotePassportReadingInteractor,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    private val screenRecorder: IScreenRecorder,
    private val envChecker: EnvCheckerFeature
) : SelfRegStartFlowBasePresenter<SelfRegStandardStartFlowView>(
    router,
    selfRegInteractor,
    errorHandler,
    ringingInteractor,
    terminateSelfRegInteractor
), IScreenRecorder by screenRecorder {

    init {
        // The category is passed to handleError on the fallback error path, so it has to be set
        // before startStandardFlow can run.
        eventCategory = SelfRegEventCategory(subcategory = SelfRegEventSubcategory.Standard)
    }

    /**
     * Terminate error screens offer a restart that returns to this standard start flow.
     */
    override val terminateAction: ErrorScreenButtonAction
        get() = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_STANDARD

    fun startStandardFlow() {
        // A call while a request is running returns here without touching the view. On a double
        // tap the first call locks the guard and the second stops, so only one startRegistration
        // is subscribed.
        if (requestGuard().isBusy()) return
        viewState.showLoad()
        showProgress()

        // Locked after the loader is shown and before any other work; the success and error
        // callbacks each unlock it first.
        requestGuard().lock()
        // The environment check is called before the registration request; nothing here reads a
        // result from it.
        envChecker.checkEnvironment("ssrf2")
        remotePassportReadingInteractor.resetReading()

        // doOnSubscribe clears an error left on screen by an earlier failed attempt, for example
        // when the retry from handleError calls this method again.
        val disposable = selfRegInteractor.startRegistration(SelfRegType.STANDARD)
            .doOnSubscribe { viewState.hideErrorInfo() }
            .subscribe({
                // Unlocked before navigating, so a later call to this presenter can start a new
                // request.
                requestGuard().onSuccess()
                hideProgress()
                openStartPassportScreen()
                viewState.hideLoad()
            }, { error ->
                requestGuard().onError()
                // Only a SelfRegServiceException carrying one of the two codes below takes its own
                // route; any other exception or code falls through to handleError.
                if (error is SelfRegServiceException) {
                    when (error.exception.code) {
                        "MOB-000501" -> {
                            showRefusalBiometry(SelfRegType.STANDARD)
                            viewState.hideLoad()
                            // Returning from the lambda skips the generic handleError path once
                            // the refusal screen is shown.
                            return@subscribe
                        }
                        "MOB-000402" -> {
                            openOnboardingScreen()
                            viewState.hideLoad()
                            return@subscribe
                        }
                    }
                }
                // handleError hides progress and hands the error to the base handling. Its retry
                // lambda calls startStandardFlow again, which passes the guard because onError has
                // already unlocked it.
                handleError(error, eventCategory) {
                    startStandardFlow()
                }
                viewState.hideLoad()
            })
        // The subscription is handed to the base presenter's disposable collection.
        addDisposable(disposable)
    }

    private fun openOnboardingScreen() {
        // The onboarding screen gets a default SelfRegStandardOnboardingDto and takes this
        // screen's place.
        router.replaceScreen(Screens.SelfRegStandardOnboardingScreen(SelfRegStandardOnboardingDto()))
    }

    /**
     * The standard flow begins with the passport; the face photo comes after its chip is read.
     */
    private fun openStartPassportScreen() {
        router.replaceScreen(Screens.SelfRegBioStartTakePassportScreen)
    }
}
