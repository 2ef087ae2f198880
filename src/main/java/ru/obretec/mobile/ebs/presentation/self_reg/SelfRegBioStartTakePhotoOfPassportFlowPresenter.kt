/*
 * Drives the screen that begins the passport photo step, reacting to the camera permission result
 * and to the manual-input choice. A granted permission routes to
 * SelfRegBioRecognitionPassportScreen. A denied one shows the photo-permission error through the
 * view state. Manual input opens SelfRegBioEditPassportDataScreen. Screen and click logging go to
 * the IScreenRecorder this class delegates to.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.InjectViewState
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegPassportBasePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.dto.EditPassportDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The start of taking a photo of the passport: with the camera permission the photo is taken,
 * without it the data can be typed in.
 */
@InjectViewState
class SelfRegBioStartTakePhotoOfPassportFlowPresenter(
    private val appRouter: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    private val screenRecorder: IScreenRecorder
) : SelfRegPassportBasePresenter<SelfRegBioStartTakePhotoOfPassportFlowView>(
    bioSelfRegInteractor, appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor
), IScreenRecorder by screenRecorder {

    /**
     * Starts true and mirrors the last value given to setProgressVisible; it is what
     * isSelfRegActive returns.
     */
    private var isActive = true

    /**
     * A getter, so restartFlowAction() is asked again on every read rather than cached.
     */
    override val terminateAction: ErrorScreenButtonAction?
        get() = selfRegInteractor.restartFlowAction()

    override val isSelfRegActive: Boolean
        get() = isActive

    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
    }

    private var isPermissionsGranted = false

    /**
     * recordScreen and recordClick come from the IScreenRecorder delegation to screenRecorder.
     */
    fun logScreenOpened(screenName: String) {
        recordScreen(screenName)
    }

    fun log(clickName: String, objectName: String) {
        recordClick(clickName, objectName)
    }

    fun setPermissionsGranted(isGranted: Boolean) {
        isPermissionsGranted = isGranted
    }

    fun onPermissionsGranted() {
        isPermissionsGranted = true
        appRouter.navigateTo(Screens.SelfRegBioRecognitionPassportScreen)
    }

    fun onPermissionsDenied() {
        isPermissionsGranted = false
        // Goes through the view state, so the error stays queued and is shown again to a view that
        // attaches later, until another showErrorInfo replaces it. The other arguments take the
        // defaults declared on the view interface.
        viewState.showErrorInfo(ErrorInfo.createPhotoPermissionError())
    }

    fun onManualInputClick() {
        // A newly built EditPassportDto with its default values is passed, so the edit screen gets
        // no data from this presenter.
        appRouter.navigateTo(Screens.SelfRegBioEditPassportDataScreen(EditPassportDto()))
    }
}
