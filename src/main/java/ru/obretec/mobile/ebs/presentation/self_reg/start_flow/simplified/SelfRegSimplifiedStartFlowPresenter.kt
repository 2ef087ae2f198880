/*
 * Drives the simplified self-registration start screen: startSimplifiedFlow asks the interactor to
 * begin a SIMPLIFIED registration, then routes to the start-photo screen, the onboarding screen, a
 * message or the shared error handling, depending on the outcome. Loading indicators go through
 * viewState, while progress, the request guard, error handling and disposable tracking come from
 * SelfRegStartFlowBasePresenter. The eventCategory set at construction tags this flow as
 * Simplified for that error handling. IScreenRecorder calls made on the presenter are forwarded to
 * the injected screenRecorder.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.SelfRegEventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.SelfRegSimplifiedOnboardingDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.SelfRegStartFlowBasePresenter
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegDto

class SelfRegSimplifiedStartFlowPresenter(
    private val router: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,

    private val screenRecorder: IScreenRecorder,
    private val envChecker: EnvCheckerFeature
) : SelfRegStartFlowBasePresenter<SelfRegSimplifiedStartFlowView>(
    router,
    selfRegInteractor,
    errorHandler,
    ringingInteractor,
    terminateSelfRegInteractor
), IScreenRecorder by screenRecorder {

    /**
     * Runs after the base constructor, so eventCategory already holds the Simplified subcategory
     * when startSimplifiedFlow passes it to handleError.
     */
    init {
        eventCategory = SelfRegEventCategory(subcategory = SelfRegEventSubcategory.Simplified)
    }

    /**
     * Fixed for this flow: the presenter always reports the simplified start-flow restart action.
     */
    override val terminateAction: ErrorScreenButtonAction
        get() = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_SIMPLIFIED

    fun startSimplifiedFlow() {
        // Returns at once while the guard reports busy, so a second tap during a pending request
        // starts no second registration.
        if (requestGuard().isBusy()) return
        viewState.showLoad()
        showProgress()

        // Locked before subscribing; released through onSuccess or onError in the matching
        // callback.
        requestGuard().lock()
        envChecker.checkEnvironment("ssrf1")

        // doOnSubscribe clears error info left from an earlier failed attempt before the new
        // request runs.
        val disposable = selfRegInteractor.startRegistration(SelfRegType.SIMPLIFIED)
            .doOnSubscribe { viewState.hideErrorInfo() }
            .subscribe({
                requestGuard().onSuccess()
                hideProgress()
                openStartPhotoScreen()
                viewState.hideLoad()
            }, { error ->
                requestGuard().onError()
                // Only SelfRegServiceException codes are inspected; each matched branch hides the
                // loader itself, because return@subscribe skips the shared hideLoad at the end.
                when (error) {
                    is SelfRegServiceException -> {
                        // service codes that get their own handling instead of the generic error screen
                        when (error.exception.code) {
                            "MOB-000404" -> {
                                showErrorMessage(R.string.msg_err_ebs_simplified_000404)
                                viewState.hideLoad()
                                return@subscribe
                            }
                            "MOB-000501" -> {
                                showRefusalBiometry(SelfRegType.SIMPLIFIED)
                                viewState.hideLoad()
                                return@subscribe
                            }
                            "MOB-000402" -> {
                                openOnboardingScreen()
                                viewState.hideLoad()
                                return@subscribe
                            }
                        }
                    }
                }
                // The retry lambda reruns startSimplifiedFlow, which goes through the busy check
                // and the environment check again.
                handleError(error, eventCategory) {
                    startSimplifiedFlow()
                }
                viewState.hideLoad()
            })
        addDisposable(disposable)
    }

    /**
     * Reached only from the MOB-000402 branch; the flag asks the onboarding screen to show its
     * no-QR-scan alert.
     */
    private fun openOnboardingScreen() {
        router.replaceScreen(
            Screens.SelfRegSimplifiedOnboardingScreen(
                SelfRegSimplifiedOnboardingDto(
                    showNoQrScanAlert = true
                )
            )
        )
    }

    /**
     * Success target of startSimplifiedFlow; the SelfRegDto marks the photo flow as SIMPLIFIED.
     */
    fun openStartPhotoScreen() {
        router.replaceScreen(Screens.SelfRegStartPhotoScreen(SelfRegDto(SelfRegDto.StateSelfReg.SIMPLIFIED)))
    }
}
