package ru.obretec.mobile.ebs.domain.self_reg.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegParams
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep

/**
 * Covers the biometric self-registration session: submitting parameters, the voice recording
 * lifecycle, sample checks and closing the session.
 */
interface IBioSelfRegRepository {

    /**
     * Submits the parameters for the given IdpType and emits a pair of strings from the result.
     */
    fun submitSelfRegParams(selfRegParams: SelfRegParams, idpType: IdpType): Single<Pair<String, String>>

    fun releaseRecorder()

    fun startVoiceRecording()

    fun stopVoiceRecording()

    fun cancelRecording()

    fun confirmVoiceRecording(): Completable

    fun clearRecordingState()

    fun clearSelfRegSession()

    fun resetVoiceRecording()

    fun uploadVoiceRecording(): Completable

    fun evaluateVoiceSample(number: Int, voiceCodeFormat: Int, voiceIsRequired: Int): Single<Int>

    fun requestValueRecordingLen(step: VoiceRecordingStep): Single<Int>

    fun getRecordingPhrase(): Single<String>

    /**
     * sendRawVoiceRequest defaults to false, so callers can leave it out.
     */
    fun checkVoiceRecordQuality(path: File, sendRawVoiceRequest: Boolean = false): Single<Int>

    fun getVoiceRecordingStep(): Single<VoiceRecordingStep>

    fun setVoiceRecordingStep(step: VoiceRecordingStep)

    fun closeSelfRegSession(): Completable

    fun getVoiceRecordingResult(): Single<Pair<Int, String>>

    fun finishSelfRegistration(): Completable

    fun sendVoicePhrase(text: String): Completable

    fun resetSelfRegFlow()

    fun onVoiceRecordingDone()

    fun resetRecordingTimer()
}
