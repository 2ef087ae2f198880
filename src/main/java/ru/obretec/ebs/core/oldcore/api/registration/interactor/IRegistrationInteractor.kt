package ru.obretec.ebs.core.oldcore.api.registration.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.common.storage.api.Optional
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationEvent
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.UserInfo
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.ebs.security.skzi.api.CertificateInfo

/**
 * The user's registration: its status and the user's data, the identity providers, the trusted
 * CA certificates and the progress of the registration flow.
 */
interface IRegistrationInteractor {

    /** The last status known, or null before one is loaded. */
    val registrationStatus: RegistrationStatus?

    /** The last user data known, or null before they are loaded. */
    val userInfo: UserInfo?

    /** The status, from the cache first and then from the server. */
    fun getRegistrationStatus(): Observable<RegistrationStatus>

    /** Every status known from now on; empty until one is loaded. */
    fun observeRegistrationStatus(): Observable<Optional<RegistrationStatus>>

    /** Loads the status from the server. */
    fun refreshRegistrationStatus(): Completable

    /**
     * Asks, in the signed-in session, for the user's certificate of this device, which identifies
     * the user on the GOST channel from then on; the session becomes the app's active one.
     */
    fun requestCertificate(fingerprint: String): Completable

    /** Accepts, for the signed-in user, the processing of their personal data. */
    fun acceptPersonalData(): Completable

    /** Whether the user is registered, on every status known. */
    fun observeRegistered(): Observable<Boolean>

    /**
     * The user's data with the status: from the server when [forceRefresh], else from the cache
     * first; with [retryOnlyOnError] the server is asked only when the cache has none.
     */
    fun getUserInfo(forceRefresh: Boolean = false, retryOnlyOnError: Boolean = false): Observable<UserInfo>

    /** Loads the identity providers that sign-in offers. */
    fun loadIdentityProviders(): Single<List<AuthIdentityProviderModel>>

    /** The identity providers last loaded. */
    fun getIdentityProviders(): List<AuthIdentityProviderModel>

    /** Whether the settings show the additional security (the user holds a registered biometry). */
    fun observeAdditionalSecurityVisibility(): Observable<Boolean>

    fun getCertificates(): Single<List<CertificateInfo>>

    fun getCertificateInfo(caName: String): Single<CertificateInfo>

    fun deleteCertificate(caName: String): Completable

    /** Fails with BlockedUserCertificatesException while the user's certificates are blocked. */
    fun checkUserCertificates(): Completable

    /** The notices that stop the user from going on (such as a block); empty when none. */
    fun getNotifications(): Single<List<String>>

    /** The state of the app once it is loaded. */
    fun getAppState(): Single<AppState>

    /** Whether the registration flow is running. */
    fun isInProgress(): Boolean

    /** The registration flow's last change. */
    fun getRegistrationInfo(): RegistrationEvent

    /** Every change of the registration flow from now on. */
    fun observeRegistrationEvents(): Observable<RegistrationEvent>
}
