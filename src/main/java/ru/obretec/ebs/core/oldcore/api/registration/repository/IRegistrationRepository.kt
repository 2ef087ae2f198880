package ru.obretec.ebs.core.oldcore.api.registration.repository

import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.AnonymousCertificateModel
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.params.api.entity.MetaData

interface IRegistrationRepository {

    fun getSessionId(): String

    /**
     * The user's registration status: from the cache unless [forceRequest], which is refreshed
     * from the server when [updateCache].
     */
    fun getRegistrationStatus(forceRequest: Boolean, updateCache: Boolean): Observable<RegistrationStatus>

    /** Asks for the device's anonymous certificate with the signing request [encodedCert]. */
    fun requestAnonymousCertificate(
        instanceId: String,
        encodedCert: String,
        metadata: MetaData,
        fingerprint: String,
    ): Single<AnonymousCertificateModel>

    /** The user's full name from the last registration status. */
    fun getEsiaUserName(): String

    /** The user's profile id from the last registration status. */
    fun getProfileId(): String

    fun clear()
}
