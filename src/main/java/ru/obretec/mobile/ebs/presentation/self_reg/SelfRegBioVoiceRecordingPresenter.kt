package ru.obretec.mobile.ebs.presentation.self_reg

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.enums.SelfRegScreenType
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkAudioException
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkFullAudioException
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegAudioInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter
import moxy.InjectViewState
import timber.log.Timber
import java.util.concurrent.TimeUnit

@InjectViewState
class SelfRegBioVoiceRecordingPresenter(
    private val router: AppRouter,
    private val bioSelfRegAudioInteractor: IBioSelfRegAudioInteractor,
    private val errorHandler: IErrorHandlerV2,
    private val selfRegInteractor: IBioSelfRegInteractor,
    private val selfRegBioResponseHandler: ISelfRegBioResponseHandler,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    private val screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider
) : SelfRegBasePresenter<SelfRegBioVoiceRecordingView>(
    router,
    bioSelfRegAudioInteractor,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor,
    selfRegInteractor
), IScreenRecorder by screenRecorder {

    private var elapsedMillis = 0L

    private var resumeResetPending: Boolean = false

    /**
     * This is set when recording starts and cleared when finishRecording subscribes.
     */
    private var nextStepInProgress: Boolean = false

    private val audioLoadState: LoadState = LoadState()

    private val samplesLoadState: LoadState = LoadState()

    private var backEnabled = true

    private var errorButtonAction: ErrorScreenButtonAction = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE_START

    override fun setBackEnabled(status: Boolean) {
        this.backEnabled = status
    }

    override fun isBackEnabled(): Boolean {
        return backEnabled
    }

    init {
        category = categoryProvider.getCategory()
    }

    override fun onLeaveScreen() {
        super.onLeaveScreen()
        // While the action is still RESTART_SELF_REG_FROM_VOICE_START (the initial value, set
        // again once the final step is checked), leaving drops every recorded sample. From step
        // two on, the action is RESTART_SELF_REG_FROM_VOICE, so only the current sample is removed
        // and earlier steps are kept.
        val finishCompletable = if (getErrorButtonAction() == ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE_START) {
            bioSelfRegAudioInteractor.removeAllSamples()
        } else {
            bioSelfRegAudioInteractor.removeCurrentSample()
        }
        // A failed removal is swallowed so that leaving the screen never raises an error dialog.
        finishCompletable.subscribe(
            { logSampleRemoved() },
            { ignoreError(it) }
        ).untilDetach()
    }

    /**
     * Recording is finished before the view is told it was interrupted, so a paused screen never
     * leaves the microphone running.
     */
    override fun onScreenPaused() {
        finishRecording()
        viewState.onRecordingInterrupted()
        super.onScreenPaused()
    }

    override fun onScreenResumed() {
        restoreState()
        if (resumeResetPending) {
            resetRecordingState()
            resumeResetPending = false
        }
        super.onScreenResumed()
    }

    private fun ignoreError(error: Throwable) {
        // ignore
    }

    private fun logSampleRemoved() {
        Timber.d("Bio voice sample removed")
    }

    private fun onInitError(error: Throwable) {
        viewState.showErrorDialogV2(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            primaryButtonAction = { init() },
            onCloseButtonPressedAction = { init() }
        )
        audioLoadState.setError()
    }

    /**
     * Step one is started on the interactor whatever step the loaded value shows.
     */
    private fun onStepLoaded(step: VoiceRecordingStep) {
        bioSelfRegAudioInteractor.startStepOne()
        viewState.clearFocusOnInputs()
        viewState.showSelfRegBioVoiceRecordingStep(step)
        audioLoadState.setLoaded()
    }

    private fun onQualityCheckStart(disposable: Disposable) {
        samplesLoadState.setLoading()
    }

    private fun onQualityCheckError(error: Throwable) {
        samplesLoadState.setError()
        handleRegisterBioSamplesError(error)
    }

    private fun onRegisterStart(disposable: Disposable) {
        samplesLoadState.setLoading()
        viewState.showProgressDialog()
    }

    private fun onRegisterError(error: Throwable) {
        samplesLoadState.setError()
        handleRegisterBioSamplesError(error)
    }

    private fun onNextStepLoaded(step: VoiceRecordingStep) {
        viewState.clearFocusOnInputs()
        // Reaching step two switches the error action, so leaving the screen from here on keeps
        // the samples of the finished steps.
        if (step == VoiceRecordingStep.STEP_TWO) {
            setErrorButtonAction(ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE)
        }
        viewState.showSelfRegBioVoiceRecordingStep(step)
        nextStepReverse()
    }

    private fun onNextStepError(error: Throwable) {
        // The step is stopped before the dialog. Both dialog buttons call nextStep() again.
        stopCurrentStep()
        viewState.showErrorDialogV2(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            primaryButtonAction = { nextStep() },
            onCloseButtonPressedAction = { nextStep() }
        )
    }

    private fun onSubmitStart(disposable: Disposable) {
        viewState.showProgressDialog()
        stopCurrentStep()
    }

    private fun startNumbersSliding() {
        // The timer is stored under a key so onSlidingTick can stop it after ten ticks. It is also
        // tied to detach, so it ends when the view goes away.
        Observable.interval(
            1000L, TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { trackNumbersSubscription(it) }
            .subscribe(
                { onSlidingTick(it) }
            ).untilKey(
                NUMBERS_SLIDING_SUBSCRIPTION_KEY
            )
    }

    private fun trackNumbersSubscription(disposable: Disposable) {
        disposable.untilDetach()
    }

    private fun onSlidingTick(it: Long) {
        // The numbers slide once a second and stop after ten seconds
        elapsedMillis += 1000
        // Ticks one to nine each start an animation. The tenth tick brings elapsedMillis to 10000,
        // resets it to 0 and stops the timer, so the next recording starts counting from zero.
        if (elapsedMillis == 10000L) {
            elapsedMillis = 0L
            viewState.stopSlidingAnimaions()
            NUMBERS_SLIDING_SUBSCRIPTION_KEY.stop()
        } else {
            viewState.startSlidingAnimation()
        }
    }

    private fun showStepAfterDelay() {
        // The hint appears 700 ms after recording starts successfully, and it reads the step
        // current at that moment.
        runDelayed(700L) { showStepHint() }
    }

    private fun showStepHint() {
        viewState.showSelfRegBioVoiceHint(bioSelfRegAudioInteractor.currentStep)
    }

    private fun onRegisterResponse(response: SelfRegBioResponse) {
        samplesLoadState.setLoaded()
        handleBioResponse(response)
    }

    private fun onRecordingStarted(disposable: Disposable) {
        showRecordingStarted()
    }

    private fun onStartRecordingError(error: Throwable) {
        // Keyed subscriptions are disposed first, so the number sliding stops while the retry
        // dialog is shown.
        disposeKeyedSubscriptions()
        viewState.showErrorDialogV2(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            primaryButtonAction = { startRecording() },
            onCloseButtonPressedAction = { startRecording() }
        )
    }

    private fun onRerecordError(error: Throwable) {
        viewState.showErrorDialogV2(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            onCloseButtonPressedAction = { rerecordVoiceRecording() }
        )
    }

    private fun onAudioSubmitError(error: Throwable) {
        viewState.completeRecordingButton(false)
        // This error gives two choices: handle the rejected upload, or retry registration. Every
        // other error only offers to submit the same recording again.
        if (error is BkkAudioException) {
            viewState.showErrorDialogV2(
                errorHandler.getErrorInfo(error),
                error.toExceptionLog(),
                primaryButtonAction = { onAudioUploadError(error) },
                firstRetryButtonAction = { retryBioRegistration() }
            )
        } else {
            showSelfRegError(error, category, primaryButtonAction = { retryFinishRecording() })
        }
    }

    private fun onAudioUploadError(error: Throwable) {
        viewState.showProgressDialog()
        // A full-audio rejection restarts the whole recording through init(). Any other rejection
        // redisplays and restarts only the current step.
        if (error is BkkFullAudioException) {
            // The load state must be reset first. Otherwise init() returns early and the recording
            // is never reloaded.
            audioLoadState.reset()
            init()
        } else {
            viewState.clearFocusOnInputs()
            viewState.showSelfRegBioVoiceRecordingStep(bioSelfRegAudioInteractor.currentStep)
            nextStepReverse()
        }
    }

    private fun onQualityCheckPassed(it: SelfRegCheckQualityResponse) {
        // On the final step a passed check goes on to sending the samples. Other steps are marked
        // complete and wait for the user to move on.
        if (bioSelfRegAudioInteractor.currentStep.isFinal()) {
            checkRecordingQuality()
        } else {
            bioSelfRegAudioInteractor.completeStep()
            viewState.showSubmitRecordingStepCompleted()
        }
    }

    private fun onFinishRecordingError(error: Throwable) {
        viewState.showErrorDialogV2(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            primaryButtonAction = { finishRecording() },
            onCloseButtonPressedAction = { finishRecording() }
        )
    }

    private fun retryFinishRecording() {
        submitRecording()
    }

    private fun retryBioRegistration() {
        registerBioSamples()
    }

    private fun restartAfterDelay() {
        runDelayed(500L) { resetRecordingViewsAndStep() }
    }

    private fun resetRecordingViewsAndStep() {
        viewState.clearFocusOnInputs()
        viewState.showSelfRegBioVoiceRecordingStep(bioSelfRegAudioInteractor.currentStep)
        viewState.endSimplifiedRecording()
        nextStepReverse()
    }

    /**
     * This restarts whichever step the interactor currently holds. The when covers all three
     * steps.
     */
    private fun nextStepReverse() {
        when (bioSelfRegAudioInteractor.currentStep) {
            VoiceRecordingStep.STEP_ONE -> bioSelfRegAudioInteractor.startStepOne()
            VoiceRecordingStep.STEP_TWO -> bioSelfRegAudioInteractor.startStepTwo()
            VoiceRecordingStep.STEP_THREE -> bioSelfRegAudioInteractor.startStepThree()
        }
    }

    private fun doNothing() {
        // do nothing
    }

    private fun stopCurrentStep() {
        when (bioSelfRegAudioInteractor.currentStep) {
            VoiceRecordingStep.STEP_ONE -> bioSelfRegAudioInteractor.stopStepOne()
            VoiceRecordingStep.STEP_TWO -> bioSelfRegAudioInteractor.stopStepTwo()
            VoiceRecordingStep.STEP_THREE -> bioSelfRegAudioInteractor.stopStepThree()
        }
    }

    private fun resetRecordingState() {
        viewState.clearFocusOnInputs()
        viewState.showSelfRegBioVoiceRecordingStep(bioSelfRegAudioInteractor.currentStep)
        viewState.endSimplifiedRecording()
        viewState.resetSlidingNumbers()
        elapsedMillis = 0L
    }

    private fun goBackToMainScreen() {
        router.navigateTo(716)
    }

    fun clearRecording() {
        bioSelfRegAudioInteractor.clearRecording()
    }

    fun init() {
        // After the first successful load this is a no-op, so a retry from the error dialog or a
        // later call does not restart the interactor.
        if (audioLoadState.isLoaded()) {
            return
        }
        bioSelfRegAudioInteractor.init().subscribe(
            { onStepLoaded(it) }, { onInitError(it) }
        ).untilDetach()
    }

    fun showRegistrationErrorDialog() {
        setRegistrationFailed(true)
        viewState.showErrorDialogV2(
            ErrorInfo.createVoiceError(isExtendedBioType()),
            null,
            firstRetryButtonAction = { retryRegistration() }
        )
    }

    private fun retryRegistration() {
        registerBioSamples()
    }

    fun isExtendedBioType(): Boolean {
        // Any bio type other than SIMPLIFIED or STANDARD counts as extended. That includes types
        // added to BioType later.
        return when (bioType) {
            BioType.SIMPLIFIED -> false
            BioType.STANDARD -> false
            else -> true
        }
    }

    fun nextStep() {
        bioSelfRegAudioInteractor.nextStep().subscribe(
            ::onNextStepLoaded, ::onNextStepError
        ).untilDetach()
    }

    fun startRecording() {
        bioSelfRegAudioInteractor.startRecording().doOnSubscribe {
            onRecordingStarted(it)
        }.subscribe(
            ::showStepAfterDelay, ::onStartRecordingError
        ).untilDetach()
    }

    /**
     * Order matters here: stop the running step, stop the sliding timer, remove the current
     * sample, and only then redraw the step after a 500 ms delay.
     */
    fun rerecordVoiceRecording() {
        stopCurrentStep()
        disposeKeyedSubscriptions()
        bioSelfRegAudioInteractor.removeCurrentSample().subscribe(
            ::restartAfterDelay, ::onRerecordError
        ).untilDetach()
    }

    fun submitRecording() {
        bioSelfRegAudioInteractor.checkQuality().flatMap { checkFinalStepResponse(it) }.doOnSubscribe {
            onSubmitStart(it)
        }.subscribe(
            { onQualityCheckPassed(it) }, { onAudioSubmitError(it) }
        ).untilDetach()
    }

    fun finishRecording() {
        bioSelfRegAudioInteractor.finishRecording().doOnSubscribe {
            onNextStepSubscribed(it)
        }.subscribe(
            { doNothing() }, { onFinishRecordingError(it) }
        ).untilDetach()
    }

    /**
     * This runs when finishRecording subscribes. It clears the in-progress flag set by
     * showRecordingStarted and stops the keyed subscription before the interactor finishes.
     */
    private fun onNextStepSubscribed(disposable: Disposable) {
        nextStepInProgress = false
        NEXT_VOICE_RECORDING_STEP_SUBSCRIPTION_KEY.stop()
    }

    private fun showRecordingStarted() {
        viewState.trackRecordingTimer()
        nextStepInProgress = true
        viewState.startSimplifiedRecording()
        startNumbersSliding()
    }

    private fun checkFinalStepResponse(it: SelfRegCheckQualityResponse): Single<SelfRegCheckQualityResponse> {
        // Only the final step gets the extra final quality check. The error action goes back to
        // restarting from the voice start, so leaving after this point discards all samples.
        return if (bioSelfRegAudioInteractor.currentStep.isFinal()) {
            setErrorButtonAction(ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE_START)
            bioSelfRegAudioInteractor.checkFinalQuality()
        } else {
            Single.just(it)
        }
    }

    private fun checkRecordingQuality() {
        // Both sample requests share samplesLoadState, so a second tap while either one is in
        // flight is dropped instead of sending the samples twice.
        if (samplesLoadState.isLoading()) {
            return
        }
        selfRegInteractor.sendBioSamples().doOnSubscribe {
            onQualityCheckStart(it)
        }.subscribe(
            { onRegisterResponse(it) }, { onQualityCheckError(it) }
        ).untilDetach()
    }

    private fun registerBioSamples() {
        // This uses the same in-flight guard as checkRecordingQuality, through the shared
        // samplesLoadState.
        if (samplesLoadState.isLoading()) {
            return
        }
        selfRegInteractor.registerBioSamples().doOnSubscribe {
            onRegisterStart(it)
        }.subscribe(
            { onRegisterResponse(it) }, { onRegisterError(it) }
        ).untilDetach()
    }

    private fun showDefaultError() {
        defaultErrorInfo(null)
    }

    private fun handleBioResponse(response: SelfRegBioResponse) {
        // Marking audio as loaded keeps init() from reloading the steps after a response has
        // arrived.
        audioLoadState.setLoaded()
        selfRegBioResponseHandler.handle(
            response,
            { showDefaultError() },
            { routeOnSuccess(it) }
        )
    }

    private fun routeOnSuccess(onSuccessRouting: () -> Unit) {
        viewState.showSelfRegSuccess(onSuccessRouting)
    }

    private fun hideProgress() {
        viewState.showProgressDialog()
    }

    private fun defaultErrorInfo(exceptionLog: ExceptionLog?) {
        viewState.showErrorDialogV2(
            ErrorInfo.createSelfRegScreenError(),
            exceptionLog,
            primaryButtonAction = { restartSelfReg() },
            firstRetryButtonAction = { goBackToMainScreen() }
        )
    }

    private fun handleRegisterBioSamplesError(error: Throwable) {
        audioLoadState.setError()
        Timber.e(error)
        val exceptionLog = error.toExceptionLog()
        // Only a missing connection gets the voice-specific no-internet dialog. Every other
        // failure gets the default dialog, which offers restarting self-registration or going
        // back.
        if (error is InternetConnectionException) {
            viewState.showErrorDialogV2(
                ErrorInfo.createSelfRegScreenError(SelfRegScreenType.VOICE),
                exceptionLog,
                primaryButtonAction = { hideProgress() },
                firstRetryButtonAction = { goBackToMainScreen() }
            )
        } else {
            defaultErrorInfo(exceptionLog)
        }
    }

    companion object {

        private val NUMBERS_SLIDING_SUBSCRIPTION_KEY = "NUMBERS_SLIDING_SUBSCRIPTION_KEY"

        private val NEXT_VOICE_RECORDING_STEP_SUBSCRIPTION_KEY = "NEXT_VOICE_RECORDING_STEP_SUBSCRIPTION_KEY"

    }

    override fun getErrorButtonAction(): ErrorScreenButtonAction = errorButtonAction

    fun setErrorButtonAction(action: ErrorScreenButtonAction) {
        this.errorButtonAction = action
    }

}
