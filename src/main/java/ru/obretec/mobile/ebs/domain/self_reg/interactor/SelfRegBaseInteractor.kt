/*
 * Wraps self-registration requests so that failures are counted, turned into an attempts-exhausted
 * error once enough of them pile up, and followed by an optional user-info reload before the error
 * reaches the caller. Subclasses pass their Single or Completable through handleSingle or
 * handleCompletable. Both share one attempt counter per instance, which a success, a BKK error or
 * an outside reset() clears. The reloaded user info is discarded, so the caller always receives
 * the mapped error.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.core.oldcore.api.registration.entity.UserInfo
import ru.obretec.ebs.core.oldcore.api.registration.entity.emptyUserInfo
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegAttemptsExhaustedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBioException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBkkException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException

/**
 * Базовый интерактор самостоятельной регистрации с общей обработкой ошибок запросов
 */
abstract class SelfRegBaseInteractor(
    private val registrationInteractor: IRegistrationInteractor,
) : ISelfRegBaseInteractor {

    /**
     * Counts failures since the last reset; it is shared by every request this instance wraps, so
     * failures of different requests add up.
     */
    private var attemptCount = 0

    override fun reset() {
        attemptCount = 0
    }

    /**
     * Обрабатывает ошибки [Single] выполнения запроса
     */
    protected fun <T : Any> Single<T>.handleSingle(): Single<T> =
        handleSingleErrors()
            .doOnError { onRequestError(it) }
            .onErrorResumeNext { error: Throwable ->
                // Ошибка преобразуется до перезагрузки статуса, т.к. она учитывается в счётчике попыток
                val mappedError = mapError(error)
                // mapError runs first, so isRetryable sees the updated count; the mapped error is
                // emitted only after the optional reload finishes, and the reloaded value is
                // dropped.
                reloadIfRetryable(error).flatMap { errorSingle<T>(mappedError) }
            }
            .doOnSuccess { reset() }

    /**
     * Обрабатывает ошибки [Completable] выполнения запроса
     */
    protected fun Completable.handleCompletable(): Completable =
        handleCompletableErrors()
            .doOnError { onRequestError(it) }
            .onErrorResumeNext { error: Throwable ->
                val mappedError = mapError(error)
                // Same order as for Single: count and map first, reload next, then fail with the
                // mapped error.
                reloadIfRetryable(error).flatMapCompletable { completeWithError(mappedError) }
            }
            .doOnComplete { reset() }

    /**
     * Takes the first user info emitted; with emptyOnError left true, any failure turns into empty
     * user info, so a reload never replaces the mapped error.
     */
    protected fun loadUserInfo(emptyOnError: Boolean = true): Single<UserInfo> =
        registrationInteractor.getUserInfo(retryOnlyOnError = true)
            .firstOrError()
            .handleSingleErrors()
            .onErrorResumeNext {
                if (emptyOnError) Single.just(emptyUserInfo())
                else Single.error(it)
            }

    private fun onRequestError(it: Throwable) {
        // Runs in doOnError, before mapError, so after a BKK error the count restarts from zero
        // and this failure is then counted afresh.
        if (it is SelfRegBkkException) reset()
    }

    private fun <T> errorSingle(error: Throwable): Single<T> = Single.error(error)

    private fun reloadIfRetryable(error: Throwable): Single<UserInfo> =
        if (isRetryable(error))
            loadUserInfo()
        else
            Single.just(emptyUserInfo())

    private fun completeWithError(error: Throwable): Completable = Completable.error(error)

    private fun isAttemptsExhausted(): Boolean {
        return attemptCount >= MAX_ATTEMPTS
    }

    /**
     * Bio errors and the three listed service codes always trigger a reload; other SelfReg,
     * service and HTTP errors trigger it only once the count has reached the limit.
     */
    private fun isRetryable(error: Throwable): Boolean {
        return when (error) {
            is SelfRegBioException -> true
            is SelfRegServiceException -> when (error.exception.code) {
                // Для этих кодов ошибок повторные попытки разрешены всегда
                "EBS-010302", "MOB-000402", "MOB-000404" -> true
                else -> isAttemptsExhausted()
            }
            is SelfRegException -> isAttemptsExhausted()
            is HttpException -> isAttemptsExhausted()
            else -> false
        }
    }

    private fun countFailure(error: Throwable) {
        when (error) {
            is SelfRegException -> attemptCount++
            is HttpException -> attemptCount++
        }
    }

    private fun exhaustedOrOriginal(error: Throwable): Throwable {
        return if (isAttemptsExhausted()) SelfRegAttemptsExhaustedException() else error
    }

    private fun mapError(error: Throwable): Throwable {
        // These two codes are neither counted nor replaced by the exhausted error, so they never
        // bring the limit closer.
        if (error is SelfRegServiceException && (error.exception.code == "MOB-000402" || error.exception.code == "MOB-000404")){
            return error
        }

        countFailure(error)
        return exhaustedOrOriginal(error)
    }

    companion object {
        /**
         * Example: counted failures one to three pass through unchanged; the fourth and every
         * later one, until a reset, become SelfRegAttemptsExhaustedException.
         */
        private const val MAX_ATTEMPTS = 4
    }
}
