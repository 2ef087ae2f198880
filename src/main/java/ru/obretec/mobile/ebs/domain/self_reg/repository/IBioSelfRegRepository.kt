package ru.obretec.mobile.ebs.domain.self_reg.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegParams
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep

/**
 * Covers the biometric self-registration session: submitting parameters, the voice recording
 * lifecycle, sample checks and closing the session.
 */
interface IBioSelfRegRepository {

    /**
     * Absolute path of the photo sample.
     */
    val photoResult: Single<String>

    /**
     * Quality check of the photo sample; a rejected photo fails with BkkPhotoException.
     */
    val recordingPhrase: Single<SelfRegCheckQualityResponse>

    /**
     * Submits the biometric samples for the given IdpType.
     */
    fun submitSelfRegParams(selfRegParams: SelfRegParams, type: IdpType?): Single<SelfRegBioResponse>

    fun releaseRecorder()

    fun startVoiceRecording()

    fun stopVoiceRecording()

    fun cancelRecording()

    fun confirmVoiceRecording(): Completable

    fun clearRecordingState()

    fun clearSelfRegSession()

    fun resetVoiceRecording()

    fun uploadVoiceRecording(): Completable

    fun evaluateVoiceSample(sampleRate: Int, channelConfig: Int, audioFormat: Int): Single<File>

    fun requestVoiceRecordingStep(step: VoiceRecordingStep): Single<File>

    /**
     * isFinalAttempt defaults to false, so callers can leave it out.
     */
    fun checkVoiceRecordQuality(recordFile: File, isFinalAttempt: Boolean = false): Single<SelfRegCheckQualityResponse>

    /**
     * Emits the passport reading session key.
     */
    fun getVoiceRecordingStep(): Single<String>

    fun setVoiceRecordingStep(step: VoiceRecordingStep)

    fun closeSelfRegSession(): Completable

    fun finishSelfRegistration(): Completable

    fun sendVoicePhrase(token: String): Completable

    fun resetSelfRegFlow()

    fun onVoiceRecordingDone()

    fun resetRecordingTimer()
}
