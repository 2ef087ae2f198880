/*
 * Drives the voice-recording stage of biometric self-registration. Each voice step is recorded
 * while the view slides numbers once a second for ten seconds. The sample is then quality-checked,
 * and after the final step the collected samples go through the standard registration flow.
 * Control runs init, startRecording, the timer ticks, finishRecording, submitRecording and
 * nextStep, and re-recording, retries and restarts branch off the error dialogs. The audio
 * interactor holds the step. This presenter keeps the timer, the pause and back flags, and two
 * load states that stop init and registration from running twice at once.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.models.EventCategory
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

/**
 * Moxy injects viewState, and every IScreenRecorder call is forwarded to screenRecorder through
 * Kotlin delegation.
 */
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

    /**
     * Milliseconds counted by the sliding timer in the current recording; each tick adds 1000, and
     * it returns to 0 on the tenth tick or in resetRecordingState.
     */
    private var elapsedMillis = 0L

    /**
     * Set on pause when a recording was running, so the next resume resets the slider and timer;
     * cleared once that reset is done.
     */
    private var resumeResetPending: Boolean = false

    /**
     * True from the moment a recording starts until finishRecording is subscribed; onScreenPaused
     * reads it to decide whether a reset is owed on resume.
     */
    private var nextStepInProgress: Boolean = false

    /**
     * Loaded once init has produced a step or a registration response has arrived; init returns at
     * once while it is loaded, so it must be reset before a full restart.
     */
    private val audioLoadState: LoadState = LoadState()

    /**
     * Loading while a registration call runs; checkRecordingQuality and registerBioSamples return
     * early in that state, so a second tap starts no second call.
     */
    private val samplesLoadState: LoadState = LoadState()

    private var backEnabled = true

    /**
     * Mirrors the last value given to setProgressVisible and is reported as isSelfRegActive.
     */
    private var isActive = true

    /**
     * Read once at construction and passed to handleBaseError for submit failures that are not
     * audio rejections.
     */
    private val category: EventCategory = categoryProvider.getCategory()

    /**
     * Starts as a full restart from the first voice step, switches to RESTART_SELF_REG_FROM_VOICE
     * once step two loads, and switches back when the final step's quality check begins;
     * onLeaveScreen uses it to choose which samples to delete.
     */
    override var errorButtonAction: ErrorScreenButtonAction = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE_START

    /**
     * Read from the interactor on each access.
     */
    override val terminateAction: ErrorScreenButtonAction?
        get() = selfRegInteractor.restartFlowAction()

    override val isSelfRegActive: Boolean
        get() = isActive

    /**
     * Progress visibility doubles as the active flag, so hiding progress also marks
     * self-registration inactive.
     */
    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
        viewState.setProgressbarVisible(visible)
    }

    fun setBackEnabled(status: Boolean) {
        this.backEnabled = status
    }

    fun isBackEnabled(): Boolean {
        return backEnabled
    }

    /**
     * With the full-restart action every recorded sample is removed, otherwise only the current
     * one; a failure is swallowed.
     */
    fun onLeaveScreen() {
        val finishCompletable = if (errorButtonAction == ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE_START) {
            bioSelfRegAudioInteractor.removeAllSamples()
        } else {
            bioSelfRegAudioInteractor.removeCurrentSample()
        }
        finishCompletable.subscribe(
            { logSampleRemoved() },
            { ignoreError(it) }
        ).let { addDisposable(it) }
    }

    /**
     * Recording is finished before the view is told it was interrupted, so a paused screen never
     * leaves the microphone running. A recording cut off this way is reset when the screen returns.
     */
    fun onScreenPaused() {
        // Must be read before finishRecording, whose subscribe hook clears nextStepInProgress;
        // with the two lines swapped the flag would always be false here.
        resumeResetPending = nextStepInProgress
        finishRecording()
        viewState.endNumbersSliding()
    }

    /**
     * Does nothing unless a recording was cut off by the last pause.
     */
    fun onScreenResumed() {
        if (resumeResetPending) {
            resetRecordingState()
            resumeResetPending = false
        }
    }

    private fun ignoreError(error: Throwable) {
        // ignore
    }

    private fun logSampleRemoved() {
        Timber.d("Bio voice sample removed")
    }

    /**
     * Both buttons retry init; marking audio unloaded keeps that retry from returning early.
     */
    private fun onInitError(error: Throwable) {
        showErrorDialog(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            primaryButtonAction = { init() },
            onCloseButtonPressedAction = { init() }
        )
        audioLoadState.setUnloaded()
    }

    /**
     * Step one is started on the interactor whatever step init returned; the view then shows the
     * returned step, and audio is marked loaded so later init calls return early.
     */
    private fun onStepLoaded(step: VoiceRecordingStep) {
        bioSelfRegAudioInteractor.startStepOne()
        viewState.setStep(step)
        audioLoadState.setLoaded()
    }

    private fun onQualityCheckStart(disposable: Disposable) {
        samplesLoadState.startLoading()
    }

    /**
     * Clearing the loading state lets a later registration attempt run again.
     */
    private fun onQualityCheckError(error: Throwable) {
        samplesLoadState.setUnloaded()
        handleRegisterBioSamplesError(error)
    }

    /**
     * Unlike onQualityCheckStart this also shows progress, since this path is reached from error
     * dialog buttons.
     */
    private fun onRegisterStart(disposable: Disposable) {
        samplesLoadState.startLoading()
        showProgress()
    }

    private fun onRegisterError(error: Throwable) {
        samplesLoadState.setUnloaded()
        handleRegisterBioSamplesError(error)
    }

    /**
     * From step two on, leaving or restarting deletes only the current sample; the view then shows
     * the step and the interactor starts it.
     */
    private fun onNextStepLoaded(step: VoiceRecordingStep) {
        if (step == VoiceRecordingStep.STEP_TWO) {
            errorButtonAction = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE
        }
        viewState.setStep(step)
        nextStepReverse()
    }

    /**
     * The current step is stopped before the dialog, and both the main and close buttons ask for
     * the next step again.
     */
    private fun onNextStepError(error: Throwable) {
        stopCurrentStep()
        showErrorDialog(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            primaryButtonAction = { nextStep() },
            onCloseButtonPressedAction = { nextStep() }
        )
    }

    /**
     * Runs when the submit chain is subscribed, before the quality check request is made, so the
     * step is stopped while its sample is checked.
     */
    private fun onSubmitStart(disposable: Disposable) {
        showProgress()
        stopCurrentStep()
    }

    /**
     * The interval's first tick comes after one second, not at once, and ticks move to the main
     * thread because they touch the view; the keyed storage lets finishRecording and the tenth
     * tick stop only this timer.
     */
    private fun startNumbersSliding() {
        Observable.interval(
            1000L, TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { trackNumbersSubscription(it) }
            .subscribe(
                { onSlidingTick(it) }
            ).let { addDisposableByKey(it, NUMBERS_SLIDING_SUBSCRIPTION_KEY) }
    }

    /**
     * Adds the subscription to the presenter's general disposables as well as the keyed one.
     */
    private fun trackNumbersSubscription(disposable: Disposable) {
        addDisposable(disposable)
    }

    private fun onSlidingTick(it: Long) {
        // The numbers slide once a second and stop after ten seconds
        elapsedMillis += 1000
        // Ticks one to nine each start an animation. The tenth tick brings elapsedMillis to 10000,
        // resets it to 0, stops the timer and ends the step's recording, so the next recording
        // starts counting from zero.
        if (elapsedMillis == 10000L) {
            elapsedMillis = 0L
            viewState.endNumbersSliding()
            disposeByKey(NUMBERS_SLIDING_SUBSCRIPTION_KEY)
            finishRecording()
        } else {
            viewState.nextNumber()
        }
    }

    private fun showStepAfterDelay() {
        // The recording ends when finishRecording stops the recorder; 700 ms later the step can be
        // sent or recorded again, for the step current at that moment.
        runDelayed(700L) { showStepHint() }
    }

    /**
     * Reads the interactor's current step when the delay ends, not when it began.
     */
    private fun showStepHint() {
        viewState.sendOrRerecording(bioSelfRegAudioInteractor.currentStep)
    }

    /**
     * Shared by both registration paths; the response decides between the default error and the
     * success routing.
     */
    private fun onRegisterResponse(response: SelfRegBioResponse) {
        samplesLoadState.setLoaded()
        handleBioResponse(response)
    }

    private fun onRecordingStarted(disposable: Disposable) {
        showRecordingStarted()
    }

    /**
     * Keyed subscriptions, the sliding timer among them, are dropped so no tick runs behind the
     * dialog; both buttons start recording again.
     */
    private fun onStartRecordingError(error: Throwable) {
        disposeKeyedSubscriptions()
        showErrorDialog(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            primaryButtonAction = { startRecording() },
            onCloseButtonPressedAction = { startRecording() }
        )
    }

    /**
     * Only the close button retries the removal; the main button has no action.
     */
    private fun onRerecordError(error: Throwable) {
        showErrorDialog(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            onCloseButtonPressedAction = { rerecordVoiceRecording() }
        )
    }

    /**
     * The send-or-rerecord choice is shown again first. Audio rejections get a dialog whose main
     * button re-records and whose second button retries registration; any other error goes to the
     * base handling with a fresh submit as its retry.
     */
    private fun onAudioSubmitError(error: Throwable) {
        viewState.sendOrRerecording(bioSelfRegAudioInteractor.currentStep)
        if (error is BkkAudioException) {
            showErrorDialog(
                errorHandler.getErrorInfo(error),
                error.toExceptionLog(),
                primaryButtonAction = { onAudioUploadError(error) },
                firstRetryButtonAction = { retryBioRegistration() }
            )
        } else {
            error.handleBaseError(category, action = { retryFinishRecording() })
        }
    }

    private fun onAudioUploadError(error: Throwable) {
        // The step is recorded again: the rejection's error screen goes.
        viewState.hideErrorInfo()
        showProgress()
        // A full-audio rejection restarts the whole audio flow, and the load state is reset first
        // because init returns early while it is loaded; any other rejection restarts only the
        // current step.
        if (error is BkkFullAudioException) {
            audioLoadState.reset()
            init()
        } else {
            viewState.setStep(bioSelfRegAudioInteractor.currentStep)
            nextStepReverse()
        }
    }

    private fun onQualityCheckPassed(it: SelfRegCheckQualityResponse) {
        // On the final step a passed check goes on to sending the samples. Other steps are marked
        // complete and the next step is shown.
        if (bioSelfRegAudioInteractor.currentStep.isFinal()) {
            checkRecordingQuality()
        } else {
            bioSelfRegAudioInteractor.completeStep()
            viewState.showSuccessSend()
            nextStep()
        }
    }

    /**
     * Both buttons call finishRecording again.
     */
    private fun onFinishRecordingError(error: Throwable) {
        showErrorDialog(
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

    /**
     * Waits 500 ms after the sample is removed before the views and step restart.
     */
    private fun restartAfterDelay() {
        runDelayed(500L) { resetRecordingViewsAndStep() }
    }

    private fun resetRecordingViewsAndStep() {
        viewState.setStep(bioSelfRegAudioInteractor.currentStep)
        viewState.endNumbersSliding()
        nextStepReverse()
    }

    /**
     * Starts, rather than advances, whichever step the interactor currently holds.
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

    /**
     * Counterpart of nextStepReverse: stops whichever step the interactor holds.
     */
    private fun stopCurrentStep() {
        when (bioSelfRegAudioInteractor.currentStep) {
            VoiceRecordingStep.STEP_ONE -> bioSelfRegAudioInteractor.stopStepOne()
            VoiceRecordingStep.STEP_TWO -> bioSelfRegAudioInteractor.stopStepTwo()
            VoiceRecordingStep.STEP_THREE -> bioSelfRegAudioInteractor.stopStepThree()
        }
    }

    /**
     * Unlike resetRecordingViewsAndStep, this also returns the slider to its start and clears
     * elapsedMillis, but does not start the step on the interactor.
     */
    private fun resetRecordingState() {
        viewState.setStep(bioSelfRegAudioInteractor.currentStep)
        viewState.endNumbersSliding()
        viewState.resetNumbersSliderToStartPosition()
        elapsedMillis = 0L
    }

    private fun goBackToMainScreen() {
        stopSelfReg()
    }

    fun clearRecording() {
        bioSelfRegAudioInteractor.clearRecording()
    }

    /**
     * Makes no request while audio is loaded; a failed init leaves it unloaded, so the retry
     * reaches the interactor.
     */
    fun init() {
        if (audioLoadState.isLoaded()) {
            return
        }
        bioSelfRegAudioInteractor.init().subscribe(
            { onStepLoaded(it) }, { onInitError(it) }
        ).let { addDisposable(it) }
    }

    /**
     * The error text depends on the bio type; the only button retries registration.
     */
    fun showRegistrationErrorDialog() {
        showErrorDialog(
            ErrorInfo.createVoiceError(isExtendedBioType()),
            null,
            firstRetryButtonAction = { retryRegistration() }
        )
    }

    private fun retryRegistration() {
        registerBioSamples()
    }

    /**
     * SIMPLIFIED and STANDARD count as not extended; any other bioType counts as extended.
     */
    fun isExtendedBioType(): Boolean {
        return when (bioType) {
            BioType.SIMPLIFIED -> false
            BioType.STANDARD -> false
            else -> true
        }
    }

    fun nextStep() {
        bioSelfRegAudioInteractor.nextStep().subscribe(
            ::onNextStepLoaded, ::onNextStepError
        ).let { addDisposable(it) }
    }

    /**
     * The view switches to recording and the timer starts when the call is subscribed, not when it
     * completes; completion schedules the send-or-rerecord hint.
     */
    fun startRecording() {
        bioSelfRegAudioInteractor.startRecording().doOnSubscribe {
            onRecordingStarted(it)
        }.subscribe(
            ::showStepAfterDelay, ::onStartRecordingError
        ).let { addDisposable(it) }
    }

    /**
     * Stops the step and the timer, then deletes only the current sample; on success the step
     * restarts after 500 ms.
     */
    fun rerecordVoiceRecording() {
        stopCurrentStep()
        disposeKeyedSubscriptions()
        bioSelfRegAudioInteractor.removeCurrentSample().subscribe(
            ::restartAfterDelay, ::onRerecordError
        ).let { addDisposable(it) }
    }

    /**
     * Runs the step's quality check, then the final quality check on the final step only; a pass
     * advances earlier steps and starts registration after the final one.
     */
    fun submitRecording() {
        bioSelfRegAudioInteractor.checkQuality().flatMap { checkFinalStepResponse(it) }.doOnSubscribe {
            onSubmitStart(it)
        }.subscribe(
            { onQualityCheckPassed(it) }, { onAudioSubmitError(it) }
        ).let { addDisposable(it) }
    }

    /**
     * Success is ignored; the subscribe hook has already stopped the timer and cleared the
     * in-progress flag.
     */
    fun finishRecording() {
        bioSelfRegAudioInteractor.finishRecording().doOnSubscribe {
            onNextStepSubscribed(it)
        }.subscribe(
            { doNothing() }, { onFinishRecordingError(it) }
        ).let { addDisposable(it) }
    }

    private fun onNextStepSubscribed(disposable: Disposable) {
        nextStepInProgress = false
        disposeByKey(NUMBERS_SLIDING_SUBSCRIPTION_KEY)
    }

    /**
     * Raising the in-progress flag here means a pause during recording leaves a reset owed for the
     * next resume.
     */
    private fun showRecordingStarted() {
        viewState.startVoiceRecording()
        nextStepInProgress = true
        viewState.prepareNumbersSlider()
        startNumbersSliding()
    }

    /**
     * On the final step errorButtonAction returns to the full restart, so leaving after this point
     * deletes all samples; earlier steps pass the first response through unchanged.
     */
    private fun checkFinalStepResponse(it: SelfRegCheckQualityResponse): Single<SelfRegCheckQualityResponse> {
        return if (bioSelfRegAudioInteractor.currentStep.isFinal()) {
            errorButtonAction = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE_START
            bioSelfRegAudioInteractor.checkFinalQuality()
        } else {
            Single.just(it)
        }
    }

    /**
     * Same registration call as registerBioSamples, but without showing progress, since
     * onSubmitStart has already done so.
     */
    private fun checkRecordingQuality() {
        if (samplesLoadState.isLoading()) {
            return
        }
        selfRegInteractor.startStandardFlow().doOnSubscribe {
            onQualityCheckStart(it)
        }.subscribe(
            { onRegisterResponse(it) }, { onQualityCheckError(it) }
        ).let { addDisposable(it) }
    }

    private fun registerBioSamples() {
        if (samplesLoadState.isLoading()) {
            return
        }
        selfRegInteractor.startStandardFlow().doOnSubscribe {
            onRegisterStart(it)
        }.subscribe(
            { onRegisterResponse(it) }, { onRegisterError(it) }
        ).let { addDisposable(it) }
    }

    private fun showDefaultError() {
        defaultErrorInfo(null)
    }

    /**
     * Marks audio loaded so a later init does nothing, then lets the handler choose the default
     * error or the success routing.
     */
    private fun handleBioResponse(response: SelfRegBioResponse) {
        audioLoadState.setLoaded()
        selfRegBioResponseHandler.handle(
            response,
            { showDefaultError() },
            { routeOnSuccess(it) }
        )
    }

    /**
     * The view runs the routing after its success display.
     */
    private fun routeOnSuccess(onSuccessRouting: () -> Unit) {
        viewState.showThirdSuccessAndCompleteVote(onSuccessRouting)
    }


    /**
     * The main button restarts self-registration; the second button leaves to the main screen.
     */
    private fun defaultErrorInfo(exceptionLog: ExceptionLog?) {
        showErrorDialog(
            ErrorInfo.createSelfRegScreenError(),
            exceptionLog,
            primaryButtonAction = { restartSelfReg() },
            firstRetryButtonAction = { goBackToMainScreen() }
        )
    }

    /**
     * Audio is marked unloaded so a later init fetches a step again. A lost connection gets the
     * voice screen error, whose main button only hides progress and keeps the user here; other
     * errors get the default restart-or-leave dialog.
     */
    private fun handleRegisterBioSamplesError(error: Throwable) {
        audioLoadState.setUnloaded()
        Timber.e(error)
        val exceptionLog = error.toExceptionLog()
        if (error is InternetConnectionException) {
            showErrorDialog(
                ErrorInfo.createSelfRegScreenError(SelfRegScreenType.VOICE),
                exceptionLog,
                primaryButtonAction = { hideProgress() },
                firstRetryButtonAction = { goBackToMainScreen() }
            )
        } else {
            defaultErrorInfo(exceptionLog)
        }
    }

    /**
     * The primary action answers the main button, the first retry action the second one and the
     * close action the abort button of the error screen.
     */
    private fun showErrorDialog(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        primaryButtonAction: (() -> Unit)? = null,
        onCloseButtonPressedAction: (() -> Unit)? = null,
        firstRetryButtonAction: (() -> Unit)? = null
    ) {
        viewState.showErrorInfo(
            errorInfo = errorInfo,
            exceptionLog = exceptionLog,
            action = primaryButtonAction,
            secondaryButtonAction = firstRetryButtonAction,
            thirdAction = onCloseButtonPressedAction
        )
    }

    /**
     * Completable.timer runs on RxJava's computation scheduler by default; observeOn moves the
     * action to the main thread so it may touch the view, and the disposable is added like the
     * others.
     */
    private fun runDelayed(delayMillis: Long, action: () -> Unit) {
        addDisposable(
            Completable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action)
        )
    }

    companion object {

        /**
         * Key for the sliding timer, so it can be disposed without touching other subscriptions.
         */
        private val NUMBERS_SLIDING_SUBSCRIPTION_KEY = "NUMBERS_SLIDING_SUBSCRIPTION_KEY"

        private val NEXT_VOICE_RECORDING_STEP_SUBSCRIPTION_KEY = "NEXT_VOICE_RECORDING_STEP_SUBSCRIPTION_KEY"

    }

}
