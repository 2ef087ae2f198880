package ru.obretec.mobile.ebs.presentation.self_reg.onboarding.standard

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen
import ru.obretec.mobile.ebs.model.dto.SelfRegStandardOnboardingDto
import ru.obretec.mobile.ebs.model.dto.SetupSkziDto
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.SelfRegBaseOnboardingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.SelfRegBaseOnboardingView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The onboarding of the standard self-registration: continuing opens its consent form (once the
 * crypto library is ready), whose acceptance opens the start flow; skipping asks first and aborting
 * leaves self-registration.
 */
class SelfRegStandardOnboardingPresenter(
    private val router: AppRouter,
    private val bioSelfRegInteractor: IBioSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    screenRecorder: IScreenRecorder
) : SelfRegBaseOnboardingPresenter<SelfRegBaseOnboardingView>(router, errorHandler, ringingInteractor, screenRecorder) {

    private var dto = SelfRegStandardOnboardingDto()

    fun init(dto: SelfRegStandardOnboardingDto) {
        this.dto = dto
    }

    fun onContinueClick() {
        bioSelfRegInteractor.setSelfRegType(SelfRegType.STANDARD)
        router.navigateTo(Screens.SetupSkzi(SetupSkziDto(NextSetupSkziScreen.EsiaAgreement(SelfRegType.STANDARD), FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD)))
    }

    fun onSkipClick() {
        viewState.showSkipAlertDialog(skipButtonAction = { stopSelfReg() })
    }

    /**
     * Opened from the agreement, the onboarding goes back to it; otherwise self-registration ends.
     */
    fun onAbortClick() {
        if (dto.fromAgreement) router.exit() else stopSelfReg()
    }

    override fun attachFeature(feature: FragmentFeature) {
        setScreenName(feature.identifier)
    }
}
