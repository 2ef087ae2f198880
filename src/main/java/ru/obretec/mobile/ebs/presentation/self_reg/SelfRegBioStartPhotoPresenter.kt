/*
 * Runs the first photo screen of self-registration. It records the chosen self-registration type
 * in the interactor, shows the content once the view exists, opens the requirements, and opens the
 * photo screen after the camera permission is granted. Screen logging goes through
 * IScreenRecorder, which the class implements by delegation to the injected recorder. The active
 * flag for the base presenter mirrors setProgressVisible.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import javax.inject.Inject
import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter

/**
 * The start of taking the user's photo: once the camera may be used, the photo is taken, with the
 * assistant's prompts when the start loaded its configuration (prompts not disabled).
 */
@InjectViewState
class SelfRegBioStartPhotoPresenter @Inject constructor(
    private val appRouter: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    private val screenRecorder: IScreenRecorder,
    private val photoAssistant: IPhotoAssistantInteractor
) : SelfRegBasePresenter<SelfRegBioStartPhotoView>(
    appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor
), IScreenRecorder by screenRecorder {

    /**
     * true until setProgressVisible(false) is called.
     */
    private var isActive = true

    override val terminateAction: ErrorScreenButtonAction?
        get() = selfRegInteractor.restartFlowAction()

    override val isSelfRegActive: Boolean
        get() = isActive

    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
    }

    fun setSelfRegType(type: SelfRegType) {
        selfRegInteractor.setSelfRegType(type)
    }

    fun logScreen(screenName: String) {
        // Passes the name straight to the delegated recorder's recordScreen.
        recordScreen(screenName)
    }

    fun onViewCreated() {
        // Goes through Moxy's view state with AddToEndSingleStrategy, so a view that re-attaches
        // is shown the content again without another call.
        viewState.setContentVisible(true)
    }

    fun onRequirementsClick() {
        appRouter.navigateTo(Screens.SelfRegPhotoRequirementsScreen)
    }

    fun onPermissionsGranted() {
        // isReady() is read once, at the moment of the grant, and that value decides the assistant
        // flag for this opening.
        appRouter.openTakePhotoScreen(assistant = photoAssistant.isReady())
    }
}
