package ru.obretec.ebs.verification.ebs.api.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.verification.ebs.api.entity.EbsToken
import ru.obretec.ebs.verification.ebs.api.entity.ResultLivenessProcess
import ru.obretec.ebs.verification.ebs.api.entity.VideoResolutionConfig

/**
 * Блок репозитория для работы с Ebs
 *
 */
internal interface IEbsRepository {

    /**
     * Emits the session as a String.
     */
    fun requestSession(): Single<String>

    /**
     * Emits the current session as a String.
     */
    fun getCurrentSession(): Single<String>

    /**
     * Answers synchronously with a plain Boolean, unlike the Rx-returning session calls.
     */
    fun isSessionActive(): Boolean

    /**
     * Tokens are keyed by the request id across all token methods of this repository.
     */
    fun getToken(requestId: String): Single<EbsToken>

    /**
     * Completes with no value once the token for the request id is deleted.
     */
    fun deleteToken(requestId: String): Completable

    /**
     * Needs the same metadata and app info that refreshToken takes, and emits the resulting
     * EbsToken.
     */
    fun createToken(requestId: String, metaData: MetaData, appInfo: AppInfo): Single<EbsToken>

    /**
     * Takes the same arguments as createToken and emits the EbsToken it produces.
     */
    fun refreshToken(requestId: String, metaData: MetaData, appInfo: AppInfo): Single<EbsToken>

    /**
     * Загрузить настройки видеорежима
     */
    fun loadConfig(): Single<VideoResolutionConfig>

    /**
     * Загрузить информацию о приложении
     */
    fun loadAppInfo(): Single<AppInfo>

    /**
     * Загрузить информацию о результатах проверки
     */
    fun loadLivenessProcess(requestId: String): Single<ResultLivenessProcess>

    /**
     * Метод загрузки результата проверки на сервер
     *
     * @param process результат проверки
     * @param appInfo информация о приложении
     * @param metaData meta-информация
     */
    fun uploadLivenessProcess(
        requestId: String,
        process: ResultLivenessProcess,
        metaData: MetaData,
        appInfo: AppInfo
    ): Single<Unit>

    /**
     * Возвращает из кеша результат проверок предыдущей сессии по id заявки.
     *
     * @return результат проверок или null
     */
    fun getCachedProcess(requestId: String): ResultLivenessProcess?

    /**
     * сохранить кэш результата проверок
     *
     * @param process данные проверки
     */
    fun saveLivenessProcess(requestId: String, process: ResultLivenessProcess): Completable

    /**
     * сохранить токен (обновить токен)
     *
     * @param token токен
     */
    fun saveToken(requestId: String, token: EbsToken): Completable

    /**
     * сохранить токен
     *
     * @param requestId идентификатор заявки
     * @param token токен
     */
    fun storeToken(requestId: String, token: String)

    /**
     * получить токен
     *
     * @return токен
     */
    fun getTokenFromStorage(requestId: String): String

    /**
     * стереть данные
     */
    fun clearToken(requestId: String): Completable

    /**
     * Emits all sessions as one list of strings.
     */
    fun fetchSessions(): Single<List<String>>
}
