/*
 * Implements the verification repository on top of a remote API provider, a key-value store and a
 * file manager. The remote calls are negotiation, the MP4 liveness upload and the JPEG upload.
 * Each one gets the API from the provider, builds its multipart parts from stored files, sends
 * them with headers taken from AppInfo or the build config, records a request event and then
 * checks the response status. Redirect locations are turned into tokens or a redirect object.
 * Per-request values live under keys shaped requestId.ebs.field, while the last result location
 * sits under one shared key. A cached ResultLivenessProcess must be loaded by deleteToken before
 * requestSession or clearToken can read it.
 */
package ru.obretec.ebs.verification.ebs.base.repository

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.obretec.ebs.common.esia.parseUri
import ru.obretec.ebs.common.network.getLocationFromRetrofit
import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.verification.ebs.api.entity.EbsToken
import ru.obretec.ebs.verification.ebs.api.entity.EbsTwoFactorRedirect
import ru.obretec.ebs.verification.ebs.api.entity.ResultLivenessProcess
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessProcess
import ru.obretec.ebs.verification.ebs.api.entity.VerificationsNegotiateRequest
import ru.obretec.ebs.verification.ebs.api.repository.IEbsRepository
import ru.obretec.ebs.verification.ebs.base.data.provider.IRemoteEbsApiProvider
import ru.obretec.ebs.verification.ebs.base.data.remote.IRemoteEbsApi
import ru.obretec.ebs.verification.ebs.base.entity.UploadVerificationsRequest
import ru.obretec.ebs.verification.ebs.base.ext.getExpiredParam
import ru.obretec.ebs.verification.ebs.base.ext.getVerifyToken
import timber.log.Timber

/**
 * The constructor is internal, so instances come from this module, while the class stays open so
 * that subclasses can override saveResultUri and hasBioSampleJpeg.
 */
@Suppress("TooManyFunctions")
open class EbsRepository internal constructor(
    private val ebsApiProvider: IRemoteEbsApiProvider,
    private val keyStorage: IKeyStorage,
    private val fileManager: IFileManager,
    private val devProcessor: IDevProcessor,
    private val buildConfigProvider: IBuildConfigProvider,
    private val requestEventRecorder: IRequestEventsRecorder,
    private val categoryProvider: IVerificationCategoryProvider,
) : IEbsRepository {

    /**
     * In-memory copy of the process, written only by deleteToken and read by requestSession and
     * clearToken. It is not keyed by request, so it holds whatever the last deleteToken call
     * loaded, or null.
     */
    private var livenessProcess: ResultLivenessProcess? = null

    /**
     * Every remote call starts from this Single, so a failure in the provider fails the whole
     * chain before any file is read.
     */
    private fun remoteApiSingle(): Single<IRemoteEbsApi> {
        return ebsApiProvider.getRemoteApi()
    }

    override fun loadAppInfo(): Single<Boolean> {
        // Reports whether the JPEG sample is ready, using hasBioSampleJpeg; the check runs only
        // when subscribed.
        return Single.fromCallable { hasBioSampleJpeg() }
    }

    override fun deleteToken(requestId: String): Completable {
        return Completable
            .fromAction {
                // The cache is cleared first, so if reading or parsing throws, the field stays
                // null instead of keeping a stale process from another request.
                livenessProcess = null
                val value = keyStorage.getString(storageKey(requestId, KEY_VERIFICATIONS_RESULT))
                // Stores the parsed JSON that saveLivenessProcess wrote for this request, which
                // makes requestSession and clearToken usable afterwards.
                livenessProcess = Gson().fromJson(value, ResultLivenessProcess::class.java)
            }
    }

    override fun loadConfig(): Single<Boolean> {
        // Deferred wrapper around isSessionActive, so the MP4 checks and dev copies run at
        // subscription time.
        return Single.fromCallable { isSessionActive() }
    }

    override fun createToken(sessionId: String, metaData: MetaData, appInfo: AppInfo): Single<TargetLivenessProcess> {
        return remoteApiSingle()
            .flatMap { api ->
                api.negotiate(
                    mapOf(
                        "Host" to appInfo.host,
                        "User-Agent" to appInfo.userAgent,
                        "Accept" to appInfo.clientType,
                    ),
                    sessionId,
                    VerificationsNegotiateRequest(metaData)
                )
            }
            .recordRequestEvent(requestEventRecorder, RequestEvents.VerificationNegotiate) {
                // The event is tagged with the subcategory from categoryProvider, with null as the
                // second argument.
                withSubcategory(categoryProvider.getSubcategory(), null)
            }
            .map { response ->
                if (!response.isSuccessOrRedirectRetrofit()) {
                    // Statuses rejected by isSuccessOrRedirectRetrofit become an error built from
                    // the response, with 1 passed to the helper, while uploads pass 2.
                    throw EbsExceptionHelper.createHttpException(
                        response,
                        1
                    )
                }
                // The negotiated process is returned as the response body itself, including on a
                // redirect status.
                val target = response.body()
                target
            }
    }

    override fun storeToken(requestId: String, sessionId: String) {
        // Unlike saveToken, this write happens right away on the caller's thread, not when a
        // Completable is subscribed; getTokenFromStorage reads the same key back.
        keyStorage
            .putString(storageKey(requestId, KEY_VERIFICATIONS_SESSION), sessionId)
            .commit()
    }

    override fun requestSession(): Single<ResultLivenessProcess> {
        return Single.fromCallable {
            // Throws NullPointerException unless deleteToken has already filled the cache.
            livenessProcess!!
        }
    }

    override fun getToken(fileName: String): Single<String> {
        return Single.fromCallable {
            // Resolves the path through the file manager only; the name passed in is used as a
            // file name.
            fileManager.getFile(fileName).absolutePath
        }
    }

    override fun saveToken(requestId: String, ebsToken: EbsToken): Completable {
        // The commit result is ignored, so the Completable completes unless the storage calls
        // throw. Both tokens are written in one chained commit.
        return Completable.fromCallable {
            keyStorage
                .putString(storageKey(requestId, KEY_VERIFYING_TOKEN), ebsToken.verifyToken)
                .putString(storageKey(requestId, KEY_EXPIRED_TOKEN), ebsToken.expiredToken)
                .commit()
        }
    }

    override fun getSavedToken(requestId: String): Single<EbsToken> {
        return Single.fromCallable {
            // Missing keys become empty strings, so a request with nothing saved yields
            // EbsToken("", "") and not an error.
            EbsToken(
                keyStorage.getString(storageKey(requestId, KEY_VERIFYING_TOKEN)).orEmpty(),
                keyStorage.getString(storageKey(requestId, KEY_EXPIRED_TOKEN)).orEmpty()
            )
        }
    }

    override fun clearToken(requestId: String): Completable {
        // Writes the cached process back under this requestId. Because the cache is unkeyed, it
        // can copy the process loaded for one request into the slot of another.
        return Single.fromCallable { livenessProcess!! }
            .flatMapCompletable { process ->
                saveLivenessProcess(requestId, process)
            }
    }

    override fun saveLivenessProcess(requestId: String, process: ResultLivenessProcess): Completable {
        return Completable.fromAction {
            // Serialised with a fresh Gson instance; deleteToken and getCachedProcess parse it
            // back with the same class.
            val jsonAction = Gson().toJson(process)
            keyStorage
                .putString(storageKey(requestId, KEY_VERIFICATIONS_RESULT), jsonAction)
                .commit()
        }
    }

    override fun getCachedProcess(requestId: String): ResultLivenessProcess {
        // Reads synchronously, with no cache involved.
        val value = keyStorage.getString(storageKey(requestId, KEY_VERIFICATIONS_RESULT))
        return Gson().fromJson(value, ResultLivenessProcess::class.java)
    }

    override fun getCurrentSession(): Single<String> {
        return Single.fromCallable {
            // Always returns the MP4 sample path, whatever session is current.
            fileManager.getFile(BIO_MP4_FILE_NAME).absolutePath
        }
    }

    override fun uploadLivenessProcess(
        sessionId: String,
        resultLivenessProcess: ResultLivenessProcess,
        metaData: MetaData,
        appInfo: AppInfo,
    ): Single<EbsToken> {
        return remoteApiSingle()
            .map {
                // The request object is mutable; each of the next three stages fills one part of
                // it.
                UploadVerificationsRequest(it)
            }
            .map { uploadVerificationsRequest ->
                val biosamleFile = fileManager.getFile(BIO_MP4_FILE_NAME)
                // Part name "bio_sample" with MP4 media type; the file is streamed from disk when
                // the request is sent, not here.
                val biosampleBodyPart = MultipartBody.Part.createFormData(
                    "bio_sample",
                    biosamleFile.name,
                    biosamleFile.asRequestBody("video/mp4".toMediaType())
                )
                uploadVerificationsRequest.bioSample = biosampleBodyPart
                uploadVerificationsRequest
            }
            .map { uploadVerificationsRequest ->
                val jsonAction = Gson().toJson(resultLivenessProcess.livenessAction)
                val livenessBodyPart = jsonAction.toRequestBody("application/json".toMediaType())
                uploadVerificationsRequest.livenessAction = livenessBodyPart
                uploadVerificationsRequest
            }
            .map { uploadVerificationsRequest ->
                val metadataJson = Gson().toJson(metaData)
                val metadataPart = metadataJson.toRequestBody("application/json".toMediaType())
                uploadVerificationsRequest.metadata = metadataPart
                uploadVerificationsRequest
            }
            .flatMap {
                // The non-null assertions hold because the earlier stages set all three parts.
                // Here Host comes from the build config, while createToken takes it from appInfo.
                it.bioSignApi!!.uploadVerificationWithLiveness(
                    mapOf(
                        "Host" to buildConfigProvider.config.host,
                        "User-Agent" to appInfo.userAgent,
                        "Accept" to appInfo.clientType,
                    ),
                    sessionId,
                    it.bioSample!!,
                    it.livenessAction!!,
                    it.metadata!!,
                )
            }
            .recordRequestEvent(requestEventRecorder, RequestEvents.RequestVerificationUpload) {
                withSubcategory(categoryProvider.getSubcategory(), null)
            }
            .map { response ->
                if (!response.isSuccessful && response.code() !in 301..302) {
                    // Any successful status or a 301 or 302 passes. For example, a 303 or a 400
                    // raises an error built from the response.
                    throw EbsExceptionHelper.createHttpException(
                        response,
                        2
                    )
                }
                val result = response.getLocationFromRetrofit()
                // A redirect without a Location header yields a blank string and fails here,
                // before any parsing.
                if (result.isBlank()) throw EbsExceptionHelper.emptyResponseException()
                // the location is relative, so a base is prepended only to parse its query parameters
                if (!result.contains("?")) throw EbsExceptionHelper.emptyUriException()
                val uri = "https://verification.example${result.substring(result.indexOf("?"))}".parseUri()
                val verifyToken = uri.getVerifyToken
                // A blank verify token fails, while the expiry parameter is accepted as read.
                if (verifyToken.isBlank()) throw EbsExceptionHelper.emptyUriException()
                val expiredToken = uri.getExpiredParam
                // The raw relative location is saved only after both tokens have been read, so a
                // failed parse leaves the previously stored location unchanged.
                saveResultUri(result)
                EbsToken(verifyToken, expiredToken)
            }
    }

    override fun fetchSessions(): Single<String> {
        return Single.fromCallable {
            // Returns the last location saved by saveResultUri, or fails if none has been stored.
            keyStorage.getString("result_uri") ?: throw EbsExceptionHelper.emptyLocationException()
        }
    }

    open fun saveResultUri(result: String) {
        // This single key is not scoped by requestId, so each upload overwrites the previous one.
        keyStorage
            .putString("result_uri", result)
            .commit()
    }

    protected fun storageKey(requestId: String, fieldName: String): String {
        // Example: requestId "r1" and field "sessionId" give "r1.ebs.sessionId".
        return "$requestId.ebs.$fieldName"
    }

    override fun getTokenFromStorage(requestId: String): String {
        return keyStorage.getString(storageKey(requestId, KEY_VERIFICATIONS_SESSION)).orEmpty()
    }

    private fun copyBioSample(prefix: String) {
        // Does nothing outside dev mode, or when the MP4 does not exist. The copy overwrites any
        // earlier one with the same prefix.
        if (devProcessor.isDevMode()) {
            val mp4SourceFile = fileManager.getFile(BIO_MP4_FILE_NAME)
            if (mp4SourceFile.exists()) {
                val mp4DestFile = fileManager.getFile("$prefix$BIO_MP4_FILE_NAME")
                mp4SourceFile.copyTo(mp4DestFile, overwrite = true)
            }
        }
    }

    override fun isSessionActive(): Boolean {
        return try {
            // just for dev mode - to see what inited
            copyBioSample("original_")
            // Both ensureFile and isFileReady must report true. The dev copies taken before and
            // after ensureFile let the two versions of the file be compared.
            val isMp4Ready = fileManager.ensureFile(BIO_MP4_FILE_NAME)
            copyBioSample("rewritten_")
            val isMp4FileReady = fileManager.isFileReady(BIO_MP4_FILE_NAME)
            isMp4Ready && isMp4FileReady
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }
    }

    open fun hasBioSampleJpeg(): Boolean {
        return try {
            // Same two-step check as isSessionActive, but for the JPEG, and without dev copies.
            val isJpegReady = fileManager.ensureFile(BIO_JPEG_FILE_NAME)
            val isJpegFileReady = fileManager.isFileReady(BIO_JPEG_FILE_NAME)
            isJpegReady && isJpegFileReady
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }
    }

    override fun refreshToken(
        sessionId: String,
        metaData: MetaData,
        appInfo: AppInfo,
    ): Single<EbsTwoFactorRedirect> {
        return remoteApiSingle()
            .map {
                UploadVerificationsRequest(it)
            }
            .map {
                // Sends the JPEG as part "bs_photo"; unlike the MP4 upload, no liveness part is
                // added.
                val biosamleFile = fileManager.getFile(BIO_JPEG_FILE_NAME)
                val biosampleBodyPart = MultipartBody.Part.createFormData(
                    "bs_photo",
                    biosamleFile.name,
                    biosamleFile.asRequestBody("image/jpeg".toMediaType())
                )
                it.bioSample = biosampleBodyPart
                it
            }
            .map {
                val metadataJson = Gson().toJson(metaData)
                val metadataPart = metadataJson.toRequestBody("application/json".toMediaType())
                it.metadata = metadataPart
                it
            }
            .flatMap {
                // The headers differ from the MP4 upload: no Host, Accept is fixed to JSON, and
                // the client type moves to Client-Type.
                it.bioSignApi!!.uploadVerificationV3(
                    mapOf(
                        "User-Agent" to appInfo.userAgent,
                        "Accept" to "application/json",
                        "Client-Type" to appInfo.clientType,
                        "X-EBS-TraceProcess" to "true",
                        "Cache-Control" to "no-cache"
                    ),
                    sessionId,
                    it.bioSample!!,
                    it.metadata!!,
                )
            }
            .flatMap { response ->
                loadAppInfo()
                    .flatMap { Single.just(response) }
            }
            .map { response ->
                if (!response.isSuccessful && response.code() !in 301..302) {
                    // Same status rule as the MP4 upload: success, 301 or 302.
                    throw EbsExceptionHelper.createHttpException(
                        response,
                        2
                    )
                }
                val result = response.getLocationFromRetrofit()
                if (result.isBlank()) throw EbsExceptionHelper.emptyResponseException()
                // The location is wrapped as is, without query parsing or storage.
                EbsTwoFactorRedirect(result)
            }
    }

    /**
     * The first four names are field suffixes passed to storageKey; the last two are file names
     * passed to the file manager.
     */
    companion object {
        private const val KEY_VERIFICATIONS_SESSION = "sessionId"
        private const val KEY_VERIFICATIONS_RESULT = "resultVerificationNegotiate"
        private const val KEY_VERIFYING_TOKEN = "verify_token"
        private const val KEY_EXPIRED_TOKEN = "expired_token"
        private const val BIO_MP4_FILE_NAME = "bio_sample.mp4"
        private const val BIO_JPEG_FILE_NAME = "bio_sample.jpeg"
    }
}
