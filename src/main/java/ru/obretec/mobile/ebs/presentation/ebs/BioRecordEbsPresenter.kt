package ru.obretec.mobile.ebs.presentation.ebs

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.VerificationEventCategory
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.verification.ebs.api.entity.ActionStep
import ru.obretec.ebs.verification.ebs.api.entity.LivenessActionMnemonic
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IRecordEbsVerificationRouter
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.ISendEbsVerificationRouter
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter

/**
 * The liveness record: the video is recorded while the steps of the negotiated process are shown
 * one after another, each for its duration; then the process and the video are sent and the flow
 * goes on to ESIA.
 */
@InjectViewState
class BioRecordEbsPresenter internal constructor(
    private val interactor: IVerificationFlowInteractor,
    registrationInteractor: IRegistrationInteractor,
    private val router: IRecordEbsVerificationRouter,
    private val sendRouter: ISendEbsVerificationRouter,
    resourceManager: IResourceManager,
    private val envChecker: EnvCheckerFeature,
    screenRecorder: IScreenRecorder
) : VerificationPresenter<BioRecordEbsView>(), IScreenRecorder by screenRecorder {

    /**
     * Where the video is recorded; known once the preview runs.
     */
    var videoPath = ""
        private set

    private var firstStep: ActionStep? = null
    private var stepNum = 0
    private var isRecordFinished = false

    init {
        eventCategory = VerificationEventCategory()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initByStartPreview()
    }

    /**
     * The first step of the process is loaded once, when the camera first shows the preview.
     */
    fun onPreviewStarted() {
        if (firstStep != null || hasDisposable(PREPARE_KEY)) return
        interactor.getSamplePhoto(VIDEO_FILE_NAME)
            .flatMap { path ->
                videoPath = path
                interactor.awaitNextAction(verificationInputData)
            }
            .subscribe(
                { step ->
                    firstStep = step
                    viewState.initByStartRecord(step.message)
                },
                ::handleRecordError
            )
            .disposeOnFinishByKey(PREPARE_KEY)
    }

    /**
     * Taps before the first step is known, or after the record has begun, are ignored.
     */
    fun startRecord() {
        if (firstStep == null || isActionAllowed()) return
        envChecker.checkEnvironment(TAG)
        onVerificationStarted()
        viewState.initByStart()
    }

    fun onRecordingStarted() {
        firstStep?.let(::showStep)
    }

    /**
     * The finish step stops the record; any other step is shown for its duration, the time is
     * recorded and the next step follows.
     */
    private fun showStep(step: ActionStep) {
        stepNum++
        when (step.mnemonic) {
            LivenessActionMnemonic.FINISH_INSTRUCTIONS -> {
                isRecordFinished = true
                viewState.initByStop()
                return
            }
            LivenessActionMnemonic.TEXT_INSTRUCTIONS ->
                viewState.initByTextInstructions(step.message, step.text, stepNum)
            LivenessActionMnemonic.MOVE_INSTRUCTIONS ->
                viewState.initByMoveInstructions(step.type, step.message, stepNum)
            LivenessActionMnemonic.NONE_INSTRUCTIONS -> Unit
        }
        Single.timer(step.duration.toLong(), TimeUnit.MILLISECONDS)
            .flatMap { interactor.sendAction(verificationInputData, step.duration.toString()) }
            .subscribe(::showStep, ::handleRecordError)
            .disposeOnFinish()
    }

    /**
     * Only the stop of a finished record sends it; a record stopped otherwise is not sent.
     */
    fun onRecordingStopped() {
        if (!isRecordFinished) return
        viewState.showProgressLayout()
        interactor.finishVerification(verificationInputData)
            .andThen(interactor.getVerificationOutput(verificationInputData))
            .subscribe(
                { output ->
                    viewState.initByFinish()
                    sendRouter.openEsiaAfterSend(output)
                },
                { throwable ->
                    viewState.hideErrorProgressLayout()
                    sendRouter.handleSendError(createVerificationOutput(), throwable) {
                        viewState.showErrorInfo(it, throwable.toExceptionLog())
                    }
                }
            )
            .disposeOnFinish()
    }

    fun onRecordingFailed() = handleRecordError(null)

    fun onCameraFailed() {
        router.showCameraError { viewState.showErrorInfo(it) }
    }

    fun onPermissionDenied() {
        router.showRecordPermissionError { viewState.showErrorInfo(it) }
    }

    private fun handleRecordError(throwable: Throwable?) {
        router.handleRecordError(throwable) { viewState.showErrorInfo(it, throwable?.toExceptionLog()) }
    }

    private companion object {
        const val TAG = "BioRecordEbsPresenter"
        const val PREPARE_KEY = "prepare"
        const val VIDEO_FILE_NAME = "bio_sample.mp4"
    }
}
