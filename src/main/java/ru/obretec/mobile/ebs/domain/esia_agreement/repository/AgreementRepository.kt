/*
 * Drives the self-registration agreement checks against IAgreementApi from the provider named
 * gost_other, recording each request as a request event. checkAgreement is the only step that
 * writes state: on a redirect it stores the session ID from the redirect URI in IKeyStorage, and
 * getSessionId reads that ID back. checkRefusal and checkAdditionalAgreement reduce a status flag
 * to either completion or an error. The path getters return fixed route strings from the companion
 * object.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.repository

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import ru.obretec.ebs.common.esia.parseEsiaError
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.getLocationFromRetrofit
import ru.obretec.ebs.common.network.isRedirectRetrofitResponse
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.Agreement
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.AgreementAcceptedStatus
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.AgreementResponse
import ru.obretec.mobile.ebs.domain.self_reg.data.IAgreementApi
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegAgreementException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegDeclinedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegEmptyRedirectException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegRefusedException

class AgreementRepository @Inject constructor(
    @Named("gost_other") private val apiProvider: ICoreApiProvider,
    private val keyStorage: IKeyStorage,
    private val requestEventRecorder: IRequestEventsRecorder
) : IAgreementRepository {

    private fun getApi() = apiProvider
        .provideApi(IAgreementApi::class.java)

    /** Сохранить идентификатор сессии [sessionId] */
    private fun saveSessionId(sessionId: String?) {
        // A null ID is written as an empty string, and getSessionId turns that back into null, so
        // storage never holds null.
        keyStorage
            .putString(SESSION_ID_KEY, sessionId.orEmpty()) // Не сохраняем null
            .commit()
    }

    override fun getSessionId(): String? {
        // The return inside also leaves getSessionId itself, so a missing stored value and an
        // empty one both come back as null.
        return keyStorage
            .getString(SESSION_ID_KEY)
            .also { id -> if (id.isNullOrEmpty()) return null }
    }

    override fun checkRefusal(idp: IdpType) = getApi()
        .flatMap { it.checkRefusal(idp) }
        .recordRequestEvent(requestEventRecorder, RequestEvents.RefusalCheck)
        .flatMapCompletable { response ->
            if (!response.isSuccessful) {
                throw EbsExceptionHelper.fromResponse(response = response)
            }


            val data = response.body()!!

            // Есть отказ
            if (data.status) {
                // A true status means a refusal exists, so the stream fails with
                // SelfRegRefusedException; false completes it.
                throw SelfRegRefusedException()
            } else {
                return@flatMapCompletable Completable.complete()
            }
        }

    override fun checkAgreement(idp: IdpType, userId: String): Single<Agreement> {
        return getApi()
            .flatMap { it.checkAgreement(idp, userId) }
            .recordRequestEvent(requestEventRecorder, RequestEvents.AgreementCheck)
            .map { response ->
                // Редирект
                if (response.isRedirectRetrofitResponse()) {
                    // The redirect check comes before isSuccessful because this branch takes its
                    // outcome from the Location header and never reads the body.
                    val location = response.getLocationFromRetrofit()

                    if (location.isBlank()) {
                        throw SelfRegEmptyRedirectException()
                    }

                    val uri = Uri.parse(location)

                    // An ESIA error found in the redirect is thrown before the session ID is
                    // saved, so the stored session is left unchanged.
                    val errorMessage = uri.parseEsiaError(response.raw())

                    if (errorMessage != null) {
                        throw errorMessage
                    }

                    // Сохраняем идентификатор сессии
                    val sessionId = Network.extractSessionIdFromUri(uri)
                    // The ID is saved before the blank-target check, so the session stays stored
                    // even if that check later fails.
                    saveSessionId(sessionId)

                    val toUri = uri.getQueryParameter(SELF_REG_QUERY_REDIRECT) ?: Network.extractRedirectUri(uri)

                    if (toUri.isBlank()) {
                        throw EbsExceptionHelper.createCommonException()
                    }

                    return@map AgreementResponse(location, toUri)
                    // Если не редирект, то проверка по методу
                } else if (!response.isSuccessful) {
                    // An EbsException is wrapped in SelfRegAgreementException, while any other
                    // throwable from fromResponse is thrown as it is.
                    val possibleEbsError = EbsExceptionHelper.fromResponse(response)

                    throw when {
                        possibleEbsError is EbsException -> {
                            SelfRegAgreementException(possibleEbsError)
                        }
                        else -> possibleEbsError
                    }
                }

                // A successful reply that is not a redirect maps to accepted without its body
                // being read.
                return@map AgreementAcceptedStatus
            }
    }

    override fun getDeclinePath() = DECLINE_PATH

    override fun getErrorFormPath() = ERROR_FORM_PATH

    override fun getAdditionalCheckPath() = ADDITIONAL_CHECK_PATH

    override fun getAccountChangePath() = ACCOUNT_CHANGE_PATH

    /**
     * - [headers] - подготовленные заголовки, переданные в [checkUrl]
     */
    override fun checkAdditionalAgreement(
        checkUrl: String,
        headers: Map<String, String>?,
        userId: String
    ): Completable = getApi().flatMapCompletable { agreementApi ->

        // Проверяем параметр на url
        val uri = Uri.parse(checkUrl)

        val checkUrlWithUserId = when {
            uri.getQueryParameter("user_id") == null -> {
                uri.buildUpon().appendQueryParameter("user_id", userId).build()
            }
            else -> uri
        }
            .toString()

        // A null headers map is sent as an empty one.
        agreementApi
            .checkAgreementByUrl(checkUrlWithUserId, headers.orEmpty())
            .recordRequestEvent(requestEventRecorder, RequestEvents.AdditionalAgreementCheck)
            .flatMapCompletable { response ->

                if (!response.isSuccessful) {
                    throw EbsExceptionHelper.fromResponse(response = response)
                }

                // Only a true status completes; any other value fails the stream with
                // SelfRegDeclinedException.
                when (response.body()!!.status) {
                    true -> Completable.complete()
                    else -> Completable.error(SelfRegDeclinedException())
                }
            }
    }

    override fun getResetPath() = RESET_PATH

    companion object {
        /**
         * Query parameter that checkAgreement reads for the redirect target, tried before
         * Network.extractRedirectUri.
         */
        private const val SELF_REG_QUERY_REDIRECT = "redirect"

        /**
         * Key under which saveSessionId and getSessionId share the session ID in IKeyStorage.
         */
        private const val SESSION_ID_KEY = "SESSION_ID_KEY"

        private const val DECLINE_PATH = "/decline"
        private const val ERROR_FORM_PATH = "/error-form"
        private const val ADDITIONAL_CHECK_PATH = "/additional-agreement-check"
        private const val ACCOUNT_CHANGE_PATH = "/account-change"
        private const val RESET_PATH = "/reset"
    }

}
