/*
 * Turns the start DTO into the first screen of self-registration. The termination type is reset,
 * the bio type is enabled when the params carry one, and the class of the params chooses standard
 * or simplified onboarding as the new root screen. The photo assistant is released only when the
 * presenter itself is destroyed.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.InjectViewState
import ru.jalriza.nfcpassportreader.INfcManager
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.domain.session.ISessionRepository
import ru.obretec.mobile.ebs.model.dto.SelfRegSimplifiedOnboardingDto
import ru.obretec.mobile.ebs.model.dto.SelfRegStandardOnboardingDto
import ru.obretec.mobile.ebs.model.entity.self_reg.SimplifiedOnboardingParams
import ru.obretec.mobile.ebs.model.entity.self_reg.StandardOnboardingParams
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivityDto

/**
 * The self-registration activity: a strict biometric type of the start params is locked in, and
 * the onboarding of the flow the params name opens as the first step. The photo assistant is
 * closed with the activity.
 */
@InjectViewState
class SelfRegActivityPresenter(
    private val router: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    appInteractor: IAppInteractor,
    nfcManager: INfcManager,
    sessionRepository: ISessionRepository,
    logoutManager: ILogoutManager,
    disclaimerInteractor: IDisclaimerInteractor,
    appStateRepository: IAppStateRepository,
    selfRegEventRecorder: ISelfRegEventRecorder,
    private val photoAssistant: IPhotoAssistantInteractor,
    private val terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    extAgreementInteractor: IExternalAgreementInteractor,
    coreEventsRecorder: ICoreEventsRecorder
) : BasePresenter<SelfRegActivityView>() {

    fun start(dto: SelfRegActivityDto) {
        // Cleared before anything else on each start, so every run begins with no terminate type
        // set.
        terminateSelfRegInteractor.resetTerminateType()
        val params = dto.startParams
        // A null bioType leaves the interactor unchanged; otherwise it is enabled before the
        // onboarding screen opens.
        params.bioType?.let(selfRegInteractor::enableBioType)
        // The class of the params picks the onboarding, and only the cancel-action flag is carried
        // into its DTO. For any other params class the when matches nothing and no screen opens.
        when (params) {
            is StandardOnboardingParams -> router.newRootScreen(
                Screens.SelfRegStandardOnboardingScreen(
                    SelfRegStandardOnboardingDto(needShowCancelAction = params.isNeedShowCancelAction)
                )
            )
            is SimplifiedOnboardingParams -> router.newRootScreen(
                Screens.SelfRegSimplifiedOnboardingScreen(
                    SelfRegSimplifiedOnboardingDto(needShowCancelAction = params.isNeedShowCancelAction)
                )
            )
        }
    }

    /**
     * Called once when Moxy destroys the presenter, not on each view detach, so the assistant
     * stays open across recreations of the activity.
     */
    override fun onDestroy() {
        photoAssistant.close()
        super.onDestroy()
    }
}
