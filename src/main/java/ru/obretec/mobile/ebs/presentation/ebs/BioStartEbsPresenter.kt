package ru.obretec.mobile.ebs.presentation.ebs

import moxy.InjectViewState
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.VerificationEventCategory
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IStartEbsVerificationRouter
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter

/**
 * Starts the liveness check of the request once the biometric permissions are granted: the
 * process is negotiated with the server, then the record screen opens.
 */
@InjectViewState
class BioStartEbsPresenter internal constructor(
    private val interactor: IVerificationFlowInteractor,
    private val router: IStartEbsVerificationRouter,
    private val envChecker: EnvCheckerFeature,
    screenRecorder: IScreenRecorder
) : VerificationPresenter<BioStartEbsView>(), IScreenRecorder by screenRecorder {

    init {
        eventCategory = VerificationEventCategory()
    }

    fun onViewsReady() {
        onVerificationStarted()
        viewState.showStartButton()
    }

    /**
     * [onShown] runs before the explanation of the permissions is shown.
     */
    fun showRationaleDialog(onShown: () -> Unit) {
        onShown()
        onPermissionRationaleRequired()
    }

    fun onPermissionRationaleRequired() {
        router.showRecordPermissionError { viewState.showErrorInfo(it) }
    }

    fun onPermissionBlocked() {
        router.showRecordPermissionError { viewState.showErrorInfo(it) }
    }

    /**
     * The start button stays disabled while the process is negotiated and comes back on failure.
     */
    fun startVerification() {
        if (!isActionAllowed()) return
        envChecker.checkEnvironment(TAG)
        interactor.getLivenessProcess(verificationInputData)
            .doOnSubscribe { viewState.hideStartButton() }
            .subscribe(
                { router.openRecordEbs { viewState.showErrorInfo(it) } },
                { throwable ->
                    viewState.showStartButton()
                    router.handleStartEbsError(throwable) {
                        viewState.showErrorInfo(it, throwable.toExceptionLog())
                    }
                }
            )
            .disposeOnFinish()
    }

    private companion object {
        const val TAG = "BioStartEbsPresenter"
    }
}
