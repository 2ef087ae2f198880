/*
 * Backend operations of delegated ESIA sign-in and organization agreement checks, each returned as
 * a Single.
 */
package ru.obretec.mobile.ebs.domain.esia.delegated

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.CompleteRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationAgreementResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationAgreementResult
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationParamsResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

interface IEsiaDelegationRepository {
    /**
     * EsiaDelegationRepository stores the session cookie here, and completeDelegation depends on
     * it, so this must be called first.
     */
    fun requestDelegation(instanceId: String, idp: IdpType, certId: String?): Single<DelegationParamsResponse>

    /**
     * The element type allows null, but EsiaDelegationRepository fails instead of emitting null.
     */
    fun completeDelegation(idp: IdpType, certId: String?, instanceId: String?, code: String, state: String): Single<CompleteRegistrationResponse?>

    fun checkOrganizationsAgreement(code: String, state: String, certId: String, sessionId: String): Single<Boolean>

    fun postAgreementDelegate(sessionId: String, ogrn: String, systemMnemonic: String, certId: String): Single<DelegationAgreementResponse.NeedAgreement>

    /**
     * This yields either AgreementExists or NeedAgreement, whereas postAgreementDelegate only ever
     * yields NeedAgreement.
     */
    fun checkAgreement(idp: IdpType, userId: String, certId: String): Single<DelegationAgreementResponse>

    fun checkAdditionalAgreement(
        idp: IdpType,
        userId: String,
        certId: String,
        code: String,
        state: String
    ): Single<DelegationAgreementResult>

}
