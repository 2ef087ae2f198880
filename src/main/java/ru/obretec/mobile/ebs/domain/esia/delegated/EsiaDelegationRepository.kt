/*
 * Implements IEsiaDelegationRepository over EsiaDelegationApi, turning each Retrofit response into
 * a domain value or into an exception from EbsExceptionHelper. Non-2xx responses and missing
 * bodies become errors of the Single. Session state passes through secKeyStorage:
 * requestDelegation stores session_id and completeDelegation reads it back, so requestDelegation
 * must succeed first. The agreement calls take the session id as a parameter instead. Only
 * requestDelegation records a request event.
 */
package ru.obretec.mobile.ebs.domain.esia.delegated

import com.google.gson.Gson
import io.reactivex.Single
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.getSetCookieValue
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.registration.entity.CompleteRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationAgreementResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationAgreementResult
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationParamsResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.data.esia_agreement.entity.AgreementOrganizationsRequest
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegAgreementException

class EsiaDelegationRepository(
    private val apiProvider: ICoreApiProvider,
    private val gson : Gson,
    private val secKeyStorage: IKeyStorage,
    private val requestEventRecorder: IRequestEventsRecorder,
) : IEsiaDelegationRepository {

    override fun requestDelegation(instanceId: String, idp: IdpType, certId: String?): Single<DelegationParamsResponse> =
        getApi()
            .flatMap { api -> api.requestDelegation(idp, instanceId, certId) }
            .recordRequestEvent(requestEventRecorder, RequestEvents.RequestDelegate)
            .map { response ->
                if (!response.isSuccessful) throw EbsExceptionHelper.createException(response)

                // The session id is saved before the body check, so a 2xx response without a body
                // still overwrites the stored value before the error is thrown.
                secKeyStorage
                    .putString("session_id", response.getSetCookieValue("session_id"))
                    .commit()

                response.body()
                    ?: throw EbsExceptionHelper.createException(response)
            }

    /**
     * This reads the session_id stored by requestDelegation; if none is stored, an empty id is
     * formatted into the cookie. The nullable element type is never used, because a missing body
     * throws.
     */
    override fun completeDelegation(idp: IdpType, certId: String?, instanceId: String?, code: String, state: String): Single<CompleteRegistrationResponse?> =
        getApi()
            .flatMap { api -> api.completeDelegation(idp, Network.formatSessionCookie(secKeyStorage.getString("session_id").orEmpty()), certId, instanceId, code, state) }
            .map { response ->
                if (!response.isSuccessful) throw EbsExceptionHelper.createException(response)
                // A successful response with no body is treated as an error, since a Single
                // cannot emit null.
                response.body()
                    ?: throw EbsExceptionHelper.createException(response)
            }

    /**
     * The method emits the body's status. A missing body and a null status both end up in the same
     * exception.
     */
    override fun checkOrganizationsAgreement(code: String, state: String, certId: String, sessionId: String): Single<Boolean> =
        this.getApi()
            .flatMap { api -> api.checkOrganizationsAgreement(code, state, certId, Network.formatSessionCookie(sessionId)) }
            .map { response ->
                if (response.isSuccessful) {
                    // A successful response with no body is treated as an error.
                    response.body()?.status
                        ?: throw EbsExceptionHelper.createException(response)
                } else {
                    throw EbsExceptionHelper.createException(response)
                }
            }

    /**
     * The returned parameters are always wrapped as NeedAgreement; this call never yields
     * AgreementExists.
     */
    override fun postAgreementDelegate(sessionId: String, ogrn: String, systemMnemonic: String, certId: String): Single<DelegationAgreementResponse.NeedAgreement> =
        getApi()
            .flatMap { api -> api.postAgreementDelegate(AgreementOrganizationsRequest(ogrn, systemMnemonic),
                certId, Network.formatSessionCookie(sessionId)) }
            .map { response ->
                if (response.isSuccessful) response.body()?.let { params ->
                    DelegationAgreementResponse.NeedAgreement(params)
                } ?: throw EbsExceptionHelper.createException(response)
                else {
                    throw EbsExceptionHelper.createException(response)
                }
            }

    /**
     * The raw body is read as text. An empty string maps to AgreementExists, and any other text is
     * parsed as DelegationParamsResponse JSON and wrapped in NeedAgreement. For example, "" gives
     * AgreementExists, while a JSON object gives NeedAgreement. Malformed JSON makes gson throw,
     * which fails the Single.
     */
    override fun checkAgreement(idp: IdpType, userId: String, certId: String): Single<DelegationAgreementResponse> =
        getApi()
            .flatMap { api -> api.checkAgreement(idp, userId, certId) }
            .map { response ->
                if (response.isSuccessful) response.body()?.string()?.let { strParams ->
                    if(strParams.isEmpty()) {
                        DelegationAgreementResponse.AgreementExists
                    } else {
                        DelegationAgreementResponse.NeedAgreement(gson.fromJson(strParams, DelegationParamsResponse::class.java))
                    }
                } ?: throw EbsExceptionHelper.createException(response)
                else{
                    // On a non-2xx response, an EbsException is wrapped in
                    // SelfRegAgreementException; any other kind of exception is rethrown
                    // unchanged.
                    val errorType = EbsExceptionHelper.createException(response)
                    if (errorType is EbsException) {
                        throw SelfRegAgreementException(errorType)
                    } else {
                        throw errorType
                    }
                }
            }

    override fun checkAdditionalAgreement(
        idp: IdpType,
        userId: String,
        certId: String,
        code: String,
        state: String
    ): Single<DelegationAgreementResult> =
        getApi()
            .flatMap { api -> api.checkAdditionalAgreement(userId, idp, code, state, certId) }
            .map { response ->
                if (response.isSuccessful){
                    // true maps to AgreementAdditionalExists and false to AgreementNotExists. A
                    // missing body or a null flag falls through to the exception below.
                    val result = response.body()?.additionalAgreementExists
                    if (result != null){
                        when (result) {
                            true  -> DelegationAgreementResult.AgreementAdditionalExists
                            false -> DelegationAgreementResult.AgreementNotExists
                        }
                    } else {
                        throw EbsExceptionHelper.createException(response)
                    }
                } else {
                    throw EbsExceptionHelper.createException(response)
                }
            }

    /**
     * provideApi yields a Single of the API, which every method above chains with flatMap.
     */
    private fun getApi() = apiProvider.provideApi(EsiaDelegationApi::class.java)
}
