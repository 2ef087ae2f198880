package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep

interface IBioSelfRegAudioInteractor : ISelfRegBaseInteractor {

    /**
     * The phrase step being recorded.
     */
    var recordingStep: VoiceRecordingStep

    fun startRecordingAsync(): Single<VoiceRecordingStep>

    fun stopAndUpload(): Completable

    fun getRecordingStepAsync(): Single<VoiceRecordingStep>

    fun cancelRecordingStep(): Completable

    fun cancelRecording(): Completable

    fun clearRecordings()

    fun clearFiles()

    fun clearStorage()

    fun clearUploads()

    fun deleteRecordings()

    fun deleteUploads()

    fun discardRecordingAsync(): Completable

    /**
     * Checks the quality of the whole recording; a rejected one fails with BkkFullAudioException.
     */
    fun prepareAudioUpload(): Single<Any>

    fun uploadRecordedAudio(): Single<Any>

    fun advanceStep()

    fun releaseRecorder()
}
