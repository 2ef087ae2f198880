/*
 * Drives the client side of biometric self-registration. It records voice pieces to per-step WAV
 * files, joins them into one recording with time offsets, corrects the photo's orientation, checks
 * photo and voice quality on a server, and uploads the final multipart bundle. Server URLs and the
 * session key pass between calls through keyStorage: uploadVoiceRecording stores the
 * quality-check, registration and passport URLs, and finishSelfRegistration stores the session key
 * and result URL. Later calls read these back and fall back to an empty string when a value is
 * unset. The voice files, the joined recording and its offsets live in mutable fields, and
 * resetRecordingTimer or onVoiceRecordingDone resets them. Several timestamp methods only append
 * the current time to lists in metrics, which is sent with the biometric upload.
 */
package ru.obretec.mobile.ebs.domain.self_reg.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.exception.ErrorHandlingStrategy
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.core.params.api.entity.MetaDataAndFingerprint
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.mobile.ebs.domain.self_reg.data.ISelfRegApi
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.BioCollectingItem
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.BioMetadata
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.Metrics
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkAudioException
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkPhotoException
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegDeleteInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportData
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegParams
import ru.obretec.mobile.ebs.domain.self_reg.voice_recorder.computeOffsets
import ru.obretec.mobile.ebs.domain.self_reg.voice_recorder.concatWavFiles
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.IFingerprintDeviceInteractor
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.model.FingerprintDeviceData
import ru.obretec.mobile.ebs.ext.wrapBioException
import ru.obretec.mobile.ebs.ext.wrapServiceException
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep

/**
 * Every quality check and upload first obtains ISelfRegApi from selfRegistrationApiProvider, so
 * each request waits for that Single before its call is built.
 */
internal class BioSelfRegRepository(
    private val appStateRepository: IAppStateRepository,
    private val paramsInteractor: IParamsInteractor,
    private val fingerprintDeviceInteractor: IFingerprintDeviceInteractor,
    private val bioSelfRegDeleteInteractor: IBioSelfRegDeleteInteractor,
    private val fileManager: IFileManager,
    private val keyStorage: IKeyStorage,
    private val gson: Gson,
    private val devProcessor: IDevProcessor,
    private val selfRegistrationApiProvider: ICoreApiProvider,
    private val requestEventRecorder: IRequestEventsRecorder
) : IBioSelfRegRepository {

    /**
     * Holds the per-step WAV pieces, indexed by stepOrder - 1. The list is emptied once the pieces
     * are joined into fullRecordFile, and on reset.
     */
    private var voiceRecordFiles: MutableList<File> = mutableListOf()
    /**
     * Holds the joined recording; while it is non-null, evaluateVoiceSample returns it without
     * joining again.
     */
    private var fullRecordFile: File? = null
    /**
     * Holds the start/end offsets of each piece inside the joined recording, assigned by
     * evaluateVoiceSample or a reset. It must be assigned before buildBioCollectingJson reads it,
     * and buildBioRequestParts arranges this by zipping evaluateVoiceSample first.
     */
    private lateinit var voiceRecordsTimeCodes: List<Pair<Number, Number>>
    /**
     * Holds timestamp lists filled by the lifecycle methods below. This class only appends to
     * them, so they accumulate across attempts for the life of the instance, and they are
     * serialized as the "metrics" part.
     */
    private val metrics = Metrics()

    override fun setVoiceRecordingStep(step: VoiceRecordingStep) {
        // Step orders start at 1, so stepOrder 2 looks up index 1. A missing index yields null,
        // and nothing is deleted.
        val file = voiceRecordFiles.getOrNull(step.stepOrder - 1)
        if (file != null) {
            bioSelfRegDeleteInteractor.deleteItems(listOf(file))
            // Removing the file shifts any later pieces down one index, so their positions stop
            // matching their step orders.
            voiceRecordFiles.remove(file)
        }
    }

    override fun requestVoiceRecordingStep(step: VoiceRecordingStep): Single<File> {
        return Single.fromCallable {
            // Reuses the file already at index stepOrder - 1; otherwise it requests, with
            // overwrite, a file named after the step's string form plus ".wav". The new file is
            // appended at the end, so it lands at index stepOrder - 1 only when every earlier step
            // already has a file.
            voiceRecordFiles.getOrNull(step.stepOrder - 1) ?: run {
                val fileName = "$step.wav"
                fileManager.getFile(fileName, overwrite = true).also {
                    // deleteOnExit only acts at JVM exit; the usual cleanup goes through the
                    // delete interactor in the reset methods.
                    it.deleteOnExit()
                    voiceRecordFiles.add(it)
                }
            }
        }
    }

    override fun sendVoicePhrase(token: String): Completable {
        // Reads the result URL stored by finishSelfRegistration, so that call must complete first.
        // The response body is dropped, and only validation decides between success and error.
        return getSelfRegApi()
            .flatMap { selfRegApi ->
                selfRegApi.fetchResultByToken(getCreateSessionUrl(), token)
                    .recordRequestEvent(requestEventRecorder, RequestEvents.PassportResult)
                    .validateResponse()
            }
            .flatMapCompletable { Completable.complete() }
    }

    override fun getVoiceRecordingStep(): Single<String> {
        return Single.fromCallable<String> {
            // Returns the fallback constant both when the key is absent and when storage returns
            // null.
            keyStorage.getString(SESSION_KEY, NO_PASSPORT_SESSION_KEY) ?: NO_PASSPORT_SESSION_KEY
        }
    }

    override fun confirmVoiceRecording(): Completable {
        // photoResult resolves the photo path when this method runs, not on subscription, because
        // the value is already computed inside Single.just.
        return photoResult
            .doOnError { deletePhotoFile() }
            .flatMapCompletable {
                // Decoding and rewriting the photo run inside fromAction, so they happen on
                // subscription and any exception becomes a Completable error.
                Completable.fromAction {
                    val ei = ExifInterface(it)
                    // A missing orientation tag reads as ORIENTATION_NORMAL. That value, and any
                    // other value such as a flip tag, takes the 0-degree branch.
                    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    when (orientation) {
                        // Every branch calls saveRotatedPhoto, so even an upright photo is
                        // decoded, mirrored and re-encoded.
                        ExifInterface.ORIENTATION_ROTATE_90 -> saveRotatedPhoto(it, 90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> saveRotatedPhoto(it, 180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> saveRotatedPhoto(it, 270f)
                        else -> saveRotatedPhoto(it, 0f)
                    }
                }
            }
    }

    private fun createPassportBodyRequest(): Single<RequestBody> {
        // fromCallable looks up the photo file only on subscription, and the body streams the
        // file's bytes when the request is written.
        return Single.fromCallable {
            val selfRegPhoto = fileManager.getFile(FILE_SELF_REG_BIO_SAMPLE_PHOTO)
            selfRegPhoto.asRequestBody(MIME_TYPE_OCTET_STREAM.toMediaType())
        }
    }

    /**
     * Sends the stored photo for a "short" photo check at the URL saved by uploadVoiceRecording.
     * Any request or validation error goes to devProcessor.processPhotoQualityError, whose Single
     * replaces the failed one, and the outcome then passes through processPhotoQualityResponse.
     */
    override val recordingPhrase: Single<SelfRegCheckQualityResponse>
        get() = Single.zip(
            getSelfRegApi(),
            createPassportBodyRequest(),
            BiFunction { selfRegApi: ISelfRegApi, requestBody: RequestBody -> Pair(selfRegApi, requestBody) }
        )
            .flatMap { pair ->
                pair.first.checkQuality(getBkkUrl(), BKK_CHECK_QUALITY_SHORT, BKK_QUALITY_CHECK_PHOTO, pair.second)
                    .recordRequestEvent(requestEventRecorder, RequestEvents.CheckQualityPhoto)
                    .validateResponse()
                    .onErrorResumeNext { error -> devProcessor.processPhotoQualityError(error) }
                    .flatMap { response -> devProcessor.processPhotoQualityResponse(response) }
                    .map { qualityResponse ->
                        if (!qualityResponse.isSuccess()) {
                            // A response that arrives but reports no success becomes a
                            // BkkPhotoException carrying the server's code, so callers receive an
                            // error instead of a value.
                            throw BkkPhotoException(qualityResponse.code)
                        }
                        qualityResponse
                    }
            }

    override fun submitSelfRegParams(selfRegParams: SelfRegParams, type: IdpType?): Single<SelfRegBioResponse> {
        // Uploads the API and the built parts to the registration URL stored by
        // uploadVoiceRecording. resetRecordingTimer runs on any Response received, before
        // validateResponse checks its status, so the photo and voice files are deleted even when
        // that status then turns into an error. RESTRICTED parsing plus wrapBioException shape the
        // error, and every error is then handed to devProcessor.processBioError.
        return Single.zip(
            getSelfRegApi(),
            buildBioRequestParts(),
            BiFunction { selfRegApi: ISelfRegApi, parts: Map<String, RequestBody> -> Pair(selfRegApi, parts) }
        )
            .flatMap { pair ->
                pair.first.uploadBiometrics(selfRegParams.biometric.value, type, getRegUrl(), pair.second)
                    .doOnSuccess { resetRecordingTimer() }
            }
            .recordRequestEvent(requestEventRecorder, RequestEvents.SelfRegBio)
            .validateResponse(ErrorHandlingStrategy.RESTRICTED) { wrapBioException(selfRegParams.biometric) }
            .onErrorResumeNext { devProcessor.processBioError(it) }
            .flatMap { attempt1 -> devProcessor.processBioResponse(attempt1) }
    }

    /**
     * Собирает части запроса для biometric self-registration (multipart/form-data):
     * фото (bs1), аудио-сессия (bs2), metadata JSON, fingerprint и метрики для сервиса анализа биопроб.
     */
    private fun buildBioRequestParts(): Single<Map<String, RequestBody>> {
        // Zips the joined recording (44100, 16 and 2 are passed straight to evaluateVoiceSample),
        // the metadata and the device fingerprint. If any of the three fails, no parts are built.
        return Single.zip(
            evaluateVoiceSample(DEFAULT_RECORDING_FREQ_HZ, DEFAULT_RECORDING_BIT_RATE, 2),
            paramsInteractor.getMetaData(),
            fingerprintDeviceInteractor.getFingerprintData(),
            Function3 { voiceRecord: File, metaData: MetaData, fingerprintDeviceData: FingerprintDeviceData ->
                Triple(voiceRecord, metaData, fingerprintDeviceData)
            }
        )
            .map { voiceRecordAndMetaDataAndFingerprint ->
                val selfRegPhoto =
                    fileManager.getFile(FILE_SELF_REG_BIO_SAMPLE_PHOTO)
                        .asRequestBody(MIME_TYPE_IMAGE_JPEG.toMediaType())
                // Each key becomes a part name. The photo is looked up again here and typed as
                // JPEG, whereas the quality check sends it as octet-stream.
                HashMap<String, RequestBody>().apply {
                    // The escaped quotes let the key, once written inside a quoted part name,
                    // close that name and append a filename attribute for the file part.
                    put("bs1\"; filename=\"$FILE_SELF_REG_BIO_SAMPLE_PHOTO", selfRegPhoto)
                    put(
                        "bs2\"; filename=\"$FILE_FULL_VOICE_RECORD_WAV_NAME",
                        voiceRecordAndMetaDataAndFingerprint.first.asRequestBody(MIME_TYPE_AUDIO_WAV.toMediaType())
                    )
                    // Built from voiceRecordsTimeCodes, which the zipped evaluateVoiceSample has
                    // just assigned.
                    put(
                        "bio_collecting",
                        buildBioCollectingJson().toRequestBody(MIME_TYPE_JSON.toMediaType())
                    )
                    // Serializes the metadata and the Base64-encoded fingerprint together into one
                    // JSON part.
                    put(
                        "meta",
                        gson.toJson(
                            MetaDataAndFingerprint(
                                voiceRecordAndMetaDataAndFingerprint.second,
                                encodeFingerprint(voiceRecordAndMetaDataAndFingerprint.third)
                            )
                        ).toRequestBody(MIME_TYPE_JSON.toMediaType())
                    )
                    // Sends every timestamp collected so far by the metrics methods.
                    put(
                        "metrics",
                        gson.toJson(metrics).toRequestBody(MIME_TYPE_JSON.toMediaType())
                    )
                    // Added only when devProcessor supplies passport data; otherwise the map holds
                    // five parts.
                    getPassportData()?.run {
                        put(
                            "check_data",
                            gson.toJson(dataGroups).toRequestBody(MIME_TYPE_JSON.toMediaType())
                        )
                    }
                }
            }
    }

    private fun getFingerprintParams(): Single<HashMap<String, Any>> {
        // requireNotNull runs while the Single is being built, so a missing IDP type throws
        // IllegalArgumentException straight out of uploadVoiceRecording instead of failing the
        // stream. The map later reads the type again with !!.
        requireNotNull(appStateRepository.getIdpType())
        return fingerprintDeviceInteractor.getFingerprintData()
            .map { fingerprint ->
                hashMapOf<String, Any>(
                    "fingerprint" to encodeFingerprint(fingerprint),
                    "IDP" to appStateRepository.getIdpType()!!
                )
            }
    }

    private fun encodeFingerprint(fingerprint: FingerprintDeviceData): String {
        // Serializes the fingerprint to JSON and Base64-encodes its UTF-8 bytes. NO_WRAP keeps the
        // result on one line.
        return Base64.encodeToString(gson.toJson(fingerprint).toByteArray(), Base64.NO_WRAP)
    }

    private fun getPassportData(): PassportData? {
        // This is an unchecked cast: a non-null value of another type throws ClassCastException
        // here.
        return devProcessor.getPassportData() as PassportData?
    }

    override fun resetRecordingTimer() {
        // Deletes the photo, the joined recording if any and all remaining pieces in one call. It
        // then resets the in-memory state so the next evaluateVoiceSample joins afresh.
        bioSelfRegDeleteInteractor.deleteItems(
            listOfNotNull(
                fileManager.getFile(FILE_SELF_REG_BIO_SAMPLE_PHOTO),
                fullRecordFile
            ) + voiceRecordFiles
        )
        voiceRecordFiles.clear()
        // Assigning an empty list also initializes the lateinit field, after which
        // buildBioCollectingJson emits only the photo item.
        voiceRecordsTimeCodes = emptyList()
        fullRecordFile = null
    }

    // Turns an unsuccessful response into an error built for the given strategy and mapped by errorMapper
    @Suppress("UNCHECKED_CAST")
    private fun <T> Single<Response<T>>.validateResponse(
        errorStrategy: ErrorHandlingStrategy = ErrorHandlingStrategy.FULL,
        errorMapper: Throwable.() -> Throwable = Throwable::wrapServiceException
    ): Single<T> {
        return map { response ->
            if (!response.isSuccessOrRedirectRetrofit()) {
                // The parsed exception is passed through errorMapper as its receiver, so callers
                // of a given upload can choose their own wrapping.
                throw EbsExceptionHelper.parseError(response, null, errorStrategy).errorMapper()
            }
            // The body is cast to the erased T without a runtime check, so a mismatched type only
            // fails where the value is used.
            response.body() as T
        }
    }

    private fun buildBioCollectingJson(): String {
        val items = mutableListOf<BioCollectingItem>()
        // The photo item always comes first.
        items.add(BioCollectingItem("bs1", "photo"))

        // The sound item with offsets is added only for exactly three pieces. With two or four
        // pieces, for example, the JSON lists only the photo even though bs2 is still uploaded.
        if (voiceRecordsTimeCodes.size == 3) {
            items.add(
                BioCollectingItem(
                    "bs2",
                    "sound",
                    BioMetadata(
                        firstVoicePartStart = formatSeconds(voiceRecordsTimeCodes[0].first.toDouble()),
                        firstVoicePartEnd = formatSeconds(voiceRecordsTimeCodes[0].second.toDouble()),
                        secondVoicePartStart = formatSeconds(voiceRecordsTimeCodes[1].first.toDouble()),
                        secondVoicePartEnd = formatSeconds(voiceRecordsTimeCodes[1].second.toDouble()),
                        thirdVoicePartStart = formatSeconds(voiceRecordsTimeCodes[2].first.toDouble()),
                        thirdVoicePartEnd = formatSeconds(voiceRecordsTimeCodes[2].second.toDouble())
                    )
                )
            )
        }
        return gson.toJson(items)
    }

    private fun formatSeconds(value: Double): String {
        // Locale.US keeps a dot as the decimal separator: 1.5 becomes "1.500" and 12.3456 becomes
        // "12.346".
        return String.format(Locale.US, SECONDS_FORMAT, value)
    }

    private fun getSelfRegApi(): Single<ISelfRegApi> {
        return selfRegistrationApiProvider.getApi(ISelfRegApi::class.java)
    }

    private fun getBkkUrl(): String {
        // Each URL getter returns "" when its key was never stored, for example before
        // uploadVoiceRecording has run.
        return keyStorage.getString(FIELD_NAME__SELF_REG_BKK_URL, "").orEmpty()
    }

    private fun getCreateSessionUrl(): String {
        return keyStorage.getString(FIELD_NAME__CREATE_SESSION__RES_URL, "").orEmpty()
    }

    private fun getPassportUrl(): String {
        return keyStorage.getString(FIELD_NAME__SELF_REG_PASSPORT_URL, "").orEmpty()
    }

    private fun getRegUrl(): String {
        return keyStorage.getString(FIELD_NAME__SELF_REG_REG_URL, "").orEmpty()
    }

    override fun uploadVoiceRecording(): Completable {
        // Starts registration with the fingerprint and IDP type. It then stores the three returned
        // URLs, which the quality checks, the biometric upload and finishSelfRegistration read
        // later.
        return Single.zip(
            getSelfRegApi(),
            getFingerprintParams(),
            BiFunction { selfRegApi: ISelfRegApi, fingerprint: HashMap<String, Any> -> Pair(selfRegApi, fingerprint) }
        )
            .flatMap { pair ->
                pair.first.startSelfRegistration(pair.second)
                    .recordRequestEvent(requestEventRecorder, RequestEvents.SelfRegStart)
                    .validateResponse()
            }
            .flatMapCompletable { response ->
                Completable.fromAction {
                    with(response) {
                        // Each putString overwrites any value left from an earlier session.
                        keyStorage.putString(FIELD_NAME__SELF_REG_BKK_URL, bkkUrl)
                        keyStorage.putString(FIELD_NAME__SELF_REG_REG_URL, selfRegistrationUrl)
                        keyStorage.putString(FIELD_NAME__SELF_REG_PASSPORT_URL, passportReadingSessionUrl)
                    }
                }
            }
    }

    override fun finishSelfRegistration(): Completable {
        // Needs the passport URL from uploadVoiceRecording. It stores the session key read by
        // getVoiceRecordingStep and the result URL read by sendVoicePhrase.
        return getSelfRegApi()
            .flatMap { api ->
                api.getPassportReadingSession(getPassportUrl())
            }
            .recordRequestEvent(requestEventRecorder, RequestEvents.CreateSession)
            .validateResponse()
            .flatMapCompletable { response ->
                Completable.fromAction {
                    with(response) {
                        keyStorage.putString(FIELD_NAME__SESSION__SESSION_KEY, sessionKey)
                        keyStorage.putString(FIELD_NAME__CREATE_SESSION__RES_URL, resultUrl)
                    }
                }
            }
    }

    override fun checkVoiceRecordQuality(recordFile: File, isFinalAttempt: Boolean): Single<SelfRegCheckQualityResponse> {
        // isFinalAttempt selects the "long" check instead of "short". Errors and responses pass
        // through devProcessor, as in recordingPhrase.
        return getSelfRegApi()
            .flatMap { api ->
                api.checkQuality(
                    getBkkUrl(),
                    if (isFinalAttempt) BKK_CHECK_QUALITY_LONG else BKK_CHECK_QUALITY_SHORT,
                    BKK_QUALITY_CHECK_SOUND,
                    recordFile.asRequestBody(MIME_TYPE_OCTET_STREAM.toMediaType())
                )
                    .recordRequestEvent(requestEventRecorder, RequestEvents.CheckQualityVoice)
                    .validateResponse()
                    .onErrorResumeNext { error -> devProcessor.processVoiceQualityError(error) }
                    .flatMap { retry -> devProcessor.processVoiceQualityResponse(retry) }
                    .map { response ->
                        if (!response.isSuccess()) {
                            // An unsuccessful check becomes a BkkAudioException carrying the
                            // server's code.
                            throw BkkAudioException(response.code)
                        }
                        response
                    }
            }
    }

    override fun closeSelfRegSession(): Completable {
        return Completable.fromAction {
            // Removes only the photo file; the voice files and stored URLs stay.
            deletePhotoFile()
        }
    }

    override fun clearSelfRegSession() {
        // Appends the current time to photoStartTimes; no other state changes.
        metrics.photoStartTimes.add(System.currentTimeMillis())
    }

    override fun clearRecordingState() {
        // Appends to soundDirectEndTimes.
        metrics.soundDirectEndTimes.add(System.currentTimeMillis())
    }

    override fun evaluateVoiceSample(sampleRate: Int, channelConfig: Int, audioFormat: Int): Single<File> {
        return Single.fromCallable<File> {
            // Joins only once: while fullRecordFile is set, later calls return the same file even
            // if new pieces were added since.
            if (fullRecordFile == null) {
                // concatWavFiles writes all pieces, in list order, into the full-record file using
                // the given audio settings.
                fullRecordFile = fileManager.getFile(FILE_FULL_VOICE_RECORD_WAV_NAME, overwrite = true)
                    .concatWavFiles(voiceRecordFiles, sampleRate, channelConfig, audioFormat)
                // Offsets must be computed before the pieces are deleted and the list is cleared,
                // because computeOffsets reads voiceRecordFiles.
                voiceRecordsTimeCodes = voiceRecordFiles.computeOffsets()
                bioSelfRegDeleteInteractor.deleteItems(voiceRecordFiles)
                voiceRecordFiles.clear()
            }
            fullRecordFile
        }
    }

    override fun resetVoiceRecording() {
        // Appends to soundReverseEndTimes.
        metrics.soundReverseEndTimes.add(System.currentTimeMillis())
    }

    override fun resetSelfRegFlow() {
        // Appends to photoEndTimes.
        metrics.photoEndTimes.add(System.currentTimeMillis())
    }

    override fun cancelRecording() {
        // Appends to soundDirectStartTimes.
        metrics.soundDirectStartTimes.add(System.currentTimeMillis())
    }

    /**
     * getFile runs each time the property is read, not on subscription, so each read wraps the
     * path as it is at that moment.
     */
    override val photoResult: Single<String>
        get() = Single.just(fileManager.getFile(FILE_SELF_REG_BIO_SAMPLE_PHOTO).absolutePath)

    override fun startVoiceRecording() {
        // Appends to soundReverseStartTimes.
        metrics.soundReverseStartTimes.add(System.currentTimeMillis())
    }

    override fun stopVoiceRecording() {
        // Appends to soundRandomEndTimes.
        metrics.soundRandomEndTimes.add(System.currentTimeMillis())
    }

    override fun releaseRecorder() {
        // Appends to soundRandomStartTimes.
        metrics.soundRandomStartTimes.add(System.currentTimeMillis())
    }

    override fun onVoiceRecordingDone() {
        // Performs the same cleanup as resetRecordingTimer but keeps the photo file.
        bioSelfRegDeleteInteractor.deleteItems(voiceRecordFiles + listOfNotNull(fullRecordFile))
        voiceRecordFiles.clear()
        voiceRecordsTimeCodes = emptyList()
        fullRecordFile = null
    }

    fun deletePhotoFile(): Boolean {
        // Returns the interactor's result; closeSelfRegSession and confirmVoiceRecording's
        // doOnError also call it.
        return bioSelfRegDeleteInteractor.deleteItems(listOf(fileManager.getFile(FILE_SELF_REG_BIO_SAMPLE_PHOTO)))
    }

    companion object {
        private const val FIELD_NAME__CREATE_SESSION__RES_URL = "field_name__create_session__res_url"
        private const val FIELD_NAME__SESSION__SESSION_KEY = "field_name__session__session_key"
        private const val BKK_CHECK_QUALITY_SHORT = "short"
        private const val BKK_CHECK_QUALITY_LONG = "long"
        private const val BKK_QUALITY_CHECK_SOUND = "sound"
        private const val BKK_QUALITY_CHECK_PHOTO = "photo"
        private const val DEFAULT_RECORDING_FREQ_HZ = 44100
        private const val DEFAULT_RECORDING_BIT_RATE = 16
        private const val SECONDS_FORMAT = "%.3f"
        /**
         * Holds the same storage key as FIELD_NAME__SESSION__SESSION_KEY, so the read in
         * getVoiceRecordingStep sees the value written by finishSelfRegistration.
         */
        private const val SESSION_KEY = "field_name__session__session_key"
        private const val NO_PASSPORT_SESSION_KEY = "no_passport_session_key"
        private const val FILE_SELF_REG_BIO_SAMPLE_PHOTO = "self_reg_bio_sample_photo.jpeg"
        private const val FILE_FULL_VOICE_RECORD_WAV_NAME = "fullRecord.wav"
        private const val FIELD_NAME__SELF_REG_BKK_URL = "FIELD_NAME__SELF_REG_BKK_URL"
        private const val FIELD_NAME__SELF_REG_REG_URL = "FIELD_NAME__SELF_REG_REG_URL"
        private const val FIELD_NAME__SELF_REG_PASSPORT_URL = "FIELD_NAME__SELF_REG_PASSPORT_URL"
        private const val MIME_TYPE_JSON = "application/json"
        private const val MIME_TYPE_AUDIO_WAV = "audio/wav"
        private const val MIME_TYPE_IMAGE_JPEG = "image/jpeg"
        private const val MIME_TYPE_OCTET_STREAM = "application/octet-stream"

        /**
         * Decodes the whole photo, rotates it by the given degrees, mirrors it left to right and
         * overwrites the same path as JPEG at quality 100.
         */
        private fun saveRotatedPhoto(filePath: String, rotationDegrees: Float) {
            // decodeFile returns null for an unreadable file, and the width access below then
            // throws, failing the calling Completable.
            val originalBitmap = BitmapFactory.decodeFile(filePath)
            val matrix = Matrix().apply {
                // Both transforms are post-concatenated, so the rotation applies first and the
                // horizontal flip second.
                postRotate(rotationDegrees)
                val scaleX = -1f
                val scaleY = 1f
                postScale(scaleX, scaleY)
            }
            // filter=true smooths the resampling. For 90 or 270 degrees the new bitmap's width and
            // height are swapped.
            val rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
            // Frees the original's pixel memory once it has been copied, before compression
            // allocates more.
            originalBitmap.recycle()
            // use closes the stream even when compress throws.
            FileOutputStream(filePath).use { outputStream ->
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        }
    }
}
