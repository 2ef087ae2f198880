/*
 * Records voice samples for biometric self-registration and sends the resulting files for quality
 * checks. A single VoiceRecorder is built by init and records into files supplied by the
 * repository for the current step. init must run first, because every recorder call uses a safe
 * call and does nothing while recorder is null. currentStep is shared state: init resets it to
 * STEP_ONE, completeStep advances it, and startRecording, checkQuality and removeCurrentSample
 * pass it to the repository. Work is moved onto the io or computation scheduler from the provider.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnComputation
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkAudioException
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkFullAudioException
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository
import ru.obretec.mobile.ebs.domain.self_reg.voice_recorder.VoiceRecorder
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep

class BioSelfRegAudioInteractor(
    private val bioSelfRegRepository: IBioSelfRegRepository,
    registrationInteractor: IRegistrationInteractor,
    private val schedulersProvider: ISchedulersProvider
) : SelfRegBaseInteractor(registrationInteractor), IBioSelfRegAudioInteractor {

    /**
     * Null until init and again after clearRecording, and every use goes through a safe call.
     */
    private var recorder: VoiceRecorder? = null

    override var currentStep: VoiceRecordingStep = VoiceRecordingStep.STEP_ONE

    override fun init(): Single<VoiceRecordingStep> =
        Single.fromCallable(::startNewRecorder).singleOnIo(schedulersProvider)

    /**
     * The step is requested only after the recorder action completes, so it reads currentStep at
     * that moment; the returned file then goes to saveRecording.
     */
    override fun startRecording(): Completable =
        Completable.fromAction(::startRecorder)
            .andThen(bioSelfRegRepository.requestVoiceRecordingStep(currentStep))
            .flatMapCompletable { createSaveCompletable(it) }
            .completableOnComputation(schedulersProvider)

    /**
     * Only reads currentStep and never advances it; completeStep does that.
     */
    override fun nextStep(): Single<VoiceRecordingStep> =
        Single.fromCallable(::readCurrentStep).singleOnIo(schedulersProvider)

    override fun removeCurrentSample(): Completable =
        Completable.fromAction(::cancelAndResetStep).completableOnIo(schedulersProvider)

    override fun finishRecording(): Completable =
        Completable.fromAction(::cancelActiveRecorder).completableOnComputation(schedulersProvider)

    /**
     * Each step start and stop method forwards to exactly one repository call and touches neither
     * currentStep nor the recorder.
     */
    override fun stopStepTwo() {
        bioSelfRegRepository.resetVoiceRecording()
    }

    override fun startStepTwo() {
        bioSelfRegRepository.startVoiceRecording()
    }

    override fun stopStepThree() {
        bioSelfRegRepository.stopVoiceRecording()
    }

    override fun stopStepOne() {
        bioSelfRegRepository.clearRecordingState()
    }

    override fun startStepOne() {
        bioSelfRegRepository.cancelRecording()
    }

    override fun startStepThree() {
        bioSelfRegRepository.releaseRecorder()
    }

    override fun removeAllSamples(): Completable =
        Completable.fromAction(::discardRecording)
            .handleCompletableErrors()
            .completableOnIo(schedulersProvider)

    /**
     * The last argument is BITS_PER_SAMPLE / 8 = 16 / 8 = 2, the same format values the recorder
     * is built with at 44100 Hz.
     */
    override fun checkFinalQuality(): Single<SelfRegCheckQualityResponse> =
        bioSelfRegRepository.evaluateVoiceSample(
            SAMPLE_RATE,
            BITS_PER_SAMPLE,
            BITS_PER_SAMPLE / 8
        )
            .flatMap { uploadAudioFile(it) }
            .onErrorResumeNext { error -> mapAudioError(error) }
            .handleSingle()
            .singleOnIo(schedulersProvider)

    /**
     * Sends the current step's file without the isFinalAttempt flag that checkFinalQuality sets.
     */
    override fun checkQuality(): Single<SelfRegCheckQualityResponse> =
        bioSelfRegRepository.requestVoiceRecordingStep(currentStep)
            .flatMap { retryAudioUpload(it) }
            .handleSingle()
            .singleOnIo(schedulersProvider)

    override fun completeStep() {
        // VoiceRecordingStep.next decides the following step, which later startRecording,
        // checkQuality and removeCurrentSample calls then use.
        currentStep = VoiceRecordingStep.next(currentStep)
    }

    override fun clearRecording() {
        // Releasing before nulling frees the old recorder, and init can build a fresh one
        // afterwards.
        recorder?.release()
        recorder = null
    }

    private fun startNewRecorder(): VoiceRecordingStep {
        // The repository is told recording is done, and any previous recorder is released, before
        // a new one is built, so only one recorder is held at a time.
        bioSelfRegRepository.onVoiceRecordingDone()
        recorder?.release()
        recorder = VoiceRecorder(
            CHANNEL_COUNT,
            SAMPLE_RATE,
            BITS_PER_SAMPLE,
            BITS_PER_SAMPLE / 8
        )
        currentStep = VoiceRecordingStep.STEP_ONE
        return currentStep
    }

    private fun startRecorder() {
        recorder?.start()
    }

    private fun createSaveCompletable(file: File): Completable =
        Completable.fromAction { saveRecording(file) }

    private fun saveRecording(file: File) {
        recorder?.recordTo(file)
    }

    private fun readCurrentStep(): VoiceRecordingStep = currentStep

    private fun cancelAndResetStep() {
        recorder?.stop()
        // After stopping, the unchanged current step is handed back to the repository, and
        // currentStep itself is not moved back.
        bioSelfRegRepository.setVoiceRecordingStep(currentStep)
    }

    private fun cancelActiveRecorder() {
        recorder?.stop()
    }

    private fun discardRecording() {
        recorder?.stop()
        bioSelfRegRepository.onVoiceRecordingDone()
    }

    private fun uploadAudioFile(file: File): Single<SelfRegCheckQualityResponse> =
        bioSelfRegRepository.checkVoiceRecordQuality(file, isFinalAttempt = true)

    private fun retryAudioUpload(file: File): Single<SelfRegCheckQualityResponse> =
        bioSelfRegRepository.checkVoiceRecordQuality(file)

    private fun mapAudioError(error: Throwable): Single<SelfRegCheckQualityResponse> {
        // Only BkkAudioException is replaced, keeping its errorCode, and the same
        // onVoiceRecordingDone call used by init and removeAllSamples runs first; all other errors
        // pass through unchanged.
        val mapped = if (error is BkkAudioException) {
            bioSelfRegRepository.onVoiceRecordingDone()
            BkkFullAudioException(error.errorCode)
        } else {
            error
        }
        return Single.error(mapped)
    }

    companion object {
        private const val CHANNEL_COUNT = 1
        private const val BITS_PER_SAMPLE = 16
        private const val SAMPLE_RATE = 44100
    }
}
