/*
 * Drives the passport-scanning step of biometric self-registration. When MRZ data arrives, it
 * saves the passport keys, dims the icon, waits one second and then opens the passport edit
 * screen, marked as coming from the scanner. The launched coroutine is kept in coroutineJob, so
 * leaving the screen, showing errors or cancelling the registration can stop it before it
 * navigates. recognitionEnabled stores the last value passed to setProgressVisible and is exposed
 * as isSelfRegActive. Screen recording is delegated to the injected recorder.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.SelfRegEventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.dto.EditPassportDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegPassportBasePresenter
import ru.jalriza.documentrecognition.model.MrzPassportData

@InjectViewState
class SelfRegBioRecognitionPassportPresenter(
    private val appRouter: AppRouter,
    private val bioSelfRegPassportInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    selfRegInteractor: IBioSelfRegInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    screenRecorder: IScreenRecorder
) : SelfRegPassportBasePresenter<SelfRegBioRecognitionPassportView>(
    bioSelfRegPassportInteractor,
    appRouter,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor,
    selfRegInteractor
), IScreenRecorder by screenRecorder {

    init {
        eventCategory = SelfRegEventCategory(
            subcategory = SelfRegEventSubcategory.Standard
        )
    }

    /**
     * Chosen once, at construction, from the registration params type. For example, SIMPLIFIED
     * restarts the simplified flow, while null params or any other type open the main screen.
     */
    override val terminateAction: ErrorScreenButtonAction = when (selfRegInteractor.params?.type) {
            SelfRegType.STANDARD -> ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_STANDARD
            SelfRegType.SIMPLIFIED -> ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_SIMPLIFIED
            else -> ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG
        }


    /**
     * Starts true and changes only through setProgressVisible.
     */
    private var recognitionEnabled = true

    private var coroutineJob: Job? = null
    /**
     * A null job or a job that has already finished is left alone. The reference itself is not
     * cleared.
     */
    private fun cancelCoroutineJob() {
        coroutineJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * Despite its name, shouldHideProgress only decides whether the job is cancelled first.
     * hideProgress and block run in both cases.
     */
    private fun cancelJobAndRun(shouldHideProgress: Boolean, block: () -> Unit) {
        if (shouldHideProgress) {
            cancelCoroutineJob()
        }
        hideProgress()
        block()
    }

    private fun setPassportKeyData(passportData: MrzPassportData) {
        bioSelfRegPassportInteractor.savePassportKeys(
            passportNumber = passportData.passportNumber,
            birthDate = passportData.dateOfBirth,
            expirationDate = passportData.expirationDate,
        )
    }

    fun showLoading() = viewState.setIconTintActive(true)

    fun logScreen(screenName: String) {
        recordScreen(screenName)
    }

    /**
     * Launches on Default and stores the newest job, which is the one later cancellations reach.
     */
    fun launchConfirmScreen(mrzData: MrzPassportData) {
        coroutineJob = openConfirmScreenWithCoroutine(Dispatchers.Default, mrzData)
    }

    fun navigateToFullGuide() {
        cancelJobAndRun(shouldHideProgress = true) {
            appRouter.navigateTo(Screens.SelfRegBioFullGuideScreen)
        }
    }

    fun navigateToDefaultError() {
        cancelJobAndRun(shouldHideProgress = true) {
            viewState.showErrorInfo(ErrorInfo.createSelfRegScreenError(), null)
        }
    }

    override val isSelfRegActive: Boolean
        get() = recognitionEnabled

    /**
     * Returns the Job, so the caller can keep it and cancel it.
     */
    fun openConfirmScreenWithCoroutine(
        dispatcher: CoroutineDispatcher,
        mrzData: MrzPassportData
    ) = presenterScope.launch(dispatcher) {
        // Saving the keys runs alongside the icon update and the delay. A failure in saving
        // surfaces at await.
        val result = async { setPassportKeyData(mrzData) }
        // View calls switch to Main because this coroutine runs on the given dispatcher.
        withContext(Dispatchers.Main) { viewState.setIconTintActive(false) }
        delay(1000)
        // Waits so the keys are saved before the edit screen opens.
        result.await()
        withContext(Dispatchers.Main) {
            // Passes false so this coroutine does not cancel itself just before navigating.
            cancelJobAndRun(shouldHideProgress = false) {
                appRouter.navigateTo(
                    Screens.SelfRegBioEditPassportDataScreen(
                        dto = EditPassportDto(
                            isFromScanner = true
                        )
                    )
                )
            }
        }
    }

    /**
     * The pending navigation is cancelled before the base class handles cancellation, so it cannot
     * fire afterwards.
     */
    override fun cancelSelfReg() {
        cancelCoroutineJob()
        super.cancelSelfReg()
    }

    /**
     * Stops the pending navigation before the terminate error is shown.
     */
    override fun showTerminateError() {
        cancelCoroutineJob()
        super.showTerminateError()
    }

    override fun subscribeToTerminateState() {
        // Progress is shown before the base class subscribes to the terminate state.
        showProgress()
        super.subscribeToTerminateState()
    }

    override fun showSecondaryError() {
        // Starts listening for the ringing state before the base class shows the error.
        startListeningRingingState()
        super.showSecondaryError()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Only records the flag here. It does not change any view.
        recognitionEnabled = isVisible
    }

    companion object
}
