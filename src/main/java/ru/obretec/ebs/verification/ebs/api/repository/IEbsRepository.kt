package ru.obretec.ebs.verification.ebs.api.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.verification.ebs.api.entity.EbsToken
import ru.obretec.ebs.verification.ebs.api.entity.EbsTwoFactorRedirect
import ru.obretec.ebs.verification.ebs.api.entity.ResultLivenessProcess
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessProcess

/**
 * Блок репозитория для работы с Ebs. Values are kept per request id; one liveness process is held
 * in memory.
 */
internal interface IEbsRepository {

    /** Whether the photo sample (JPEG) is in place and holds data. */
    fun loadAppInfo(): Single<Boolean>

    /** Loads the liveness process saved for [requestId] into memory. */
    fun deleteToken(requestId: String): Completable

    /** Whether the video sample (MP4) is in place and holds data. */
    fun loadConfig(): Single<Boolean>

    /** Negotiates the liveness process of the session [sessionId] with the server. */
    fun createToken(sessionId: String, metaData: MetaData, appInfo: AppInfo): Single<TargetLivenessProcess>

    /** Stores the session id of [requestId]. */
    fun storeToken(requestId: String, sessionId: String)

    /** The liveness process held in memory. */
    fun requestSession(): Single<ResultLivenessProcess>

    /** The path of the app's file [fileName]. */
    fun getToken(fileName: String): Single<String>

    fun saveToken(requestId: String, ebsToken: EbsToken): Completable

    /** The token saved for [requestId]; blank when none was. */
    fun getSavedToken(requestId: String): Single<EbsToken>

    /** Saves the liveness process held in memory for [requestId]. */
    fun clearToken(requestId: String): Completable

    fun saveLivenessProcess(requestId: String, process: ResultLivenessProcess): Completable

    fun getCachedProcess(requestId: String): ResultLivenessProcess

    /** The path of the video sample. */
    fun getCurrentSession(): Single<String>

    /**
     * Uploads the video sample with [resultLivenessProcess] for the session [sessionId]; emits the
     * token of the address the server redirects to.
     */
    fun uploadLivenessProcess(
        sessionId: String,
        resultLivenessProcess: ResultLivenessProcess,
        metaData: MetaData,
        appInfo: AppInfo,
    ): Single<EbsToken>

    /** The address the last upload redirected to. */
    fun fetchSessions(): Single<String>

    /** The session id stored for [requestId]. */
    fun getTokenFromStorage(requestId: String): String

    /** Whether the video sample is ready to be sent. */
    fun isSessionActive(): Boolean

    /** Uploads the photo sample for the session [sessionId] (two-factor authorization). */
    fun refreshToken(sessionId: String, metaData: MetaData, appInfo: AppInfo): Single<EbsTwoFactorRedirect>
}
