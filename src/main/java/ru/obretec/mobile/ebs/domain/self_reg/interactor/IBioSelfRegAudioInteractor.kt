package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep

interface IBioSelfRegAudioInteractor : ISelfRegBaseInteractor {

    /**
     * The phrase step being recorded.
     */
    var currentStep: VoiceRecordingStep

    /**
     * Drops earlier samples, creates the recorder and starts again at step one.
     */
    fun init(): Single<VoiceRecordingStep>

    fun startRecording(): Completable

    fun nextStep(): Single<VoiceRecordingStep>

    fun removeCurrentSample(): Completable

    fun finishRecording(): Completable

    fun startStepOne()

    fun stopStepOne()

    fun startStepTwo()

    fun stopStepTwo()

    fun startStepThree()

    fun stopStepThree()

    fun removeAllSamples(): Completable

    /**
     * Checks the quality of the whole recording; a rejected one fails with BkkFullAudioException.
     */
    fun checkFinalQuality(): Single<SelfRegCheckQualityResponse>

    fun checkQuality(): Single<SelfRegCheckQualityResponse>

    fun completeStep()

    fun clearRecording()
}
