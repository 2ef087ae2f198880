/*
 * The sign-in state lives in mutable fields. startSession sets the identity provider and three
 * fresh random values, and registerByUrl and completeRegistration read them later. So a start must
 * come first on the same instance, and a new start replaces the values of the earlier one.
 * Completion then sets the user, requests the certificate and refreshes the status, in that order.
 */
package ru.obretec.ebs.core.base.registration.interactor

import android.util.Base64
import io.reactivex.Completable
import io.reactivex.Single
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.registration.entity.CompleteRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.NewRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationResult
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IAuthInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthRepository
import ru.obretec.ebs.security.skzi.api.SetupTlsSkziException

/**
 * Signs the user in through the identity provider's page: each sign-in gets its own OAuth state,
 * nonce and PKCE challenge, sent again when the page returns to the app. A completed sign-in makes
 * the signed-in user the app's user and loads the registration status.
 */
class AuthInteractor(
    private val appInteractor: IAppInteractor,
    private val authRepository: IAuthRepository,
    private val schedulersProvider: ISchedulersProvider,
    private val registrationInteractor: IRegistrationInteractor,
    private val logoutManager: ILogoutManager,
    private val appStateRepository: IAppStateRepository,
    private val timeLogger: ITimeLogger,
) : IAuthInteractor {

    /**
     * Starts as ESIA. completeRegistration passes the current value to setUser, so a delegated
     * sign-in must set it through startDelegatedRegistration first.
     */
    private var idpType: IdpType = IdpType.ESIA
    private var state: String? = null
    private var nonce: String? = null
    private var pkceCodeChallenge: String? = null

    /**
     * Single.defer makes the new state, nonce and challenge at subscription time, so every
     * subscription starts a fresh session before the repository reads those values.
     */
    override fun newRegistration(authRequest: AuthRequest): Single<NewRegistrationResponse> =
        Single.defer {
            startSession(authRequest.idpType)
            authRepository.startRegistration(authRequest.idpType, state, nonce, pkceCodeChallenge, isDev())
        }.singleOnIo(schedulersProvider)

    /**
     * True only when the repository has a non-empty redirect address and url starts with it. A
     * null url or an empty redirect gives false, so an empty prefix cannot match every address.
     */
    override fun isRegistrationUrl(url: String?): Boolean {
        val redirectUrl = authRepository.getRedirectUrl()
        return url != null && redirectUrl.isNotEmpty() && url.startsWith(redirectUrl)
    }

    override fun registerByUrl(url: String, authRequest: AuthRequest, fingerprint: String): Single<RegistrationResult> =
        authRepository.completeAuthorization(url, authRequest.idpType, state, nonce, pkceCodeChallenge, isDev())
            .flatMap { response -> completeRegistration(requireNotNull(response), fingerprint) }
            .singleOnIo(schedulersProvider)

    /** Emits [idpType] once the sign-in through the Gosuslugi app may start. */
    override fun startDelegatedRegistration(idpType: IdpType): Single<IdpType> =
        Single.fromCallable {
            startSession(idpType)
            idpType
        }

    /**
     * Completable.defer reads userId and idpType only at subscription. A null userId, or a null
     * status after the refresh, fails the chain with IllegalArgumentException from requireNotNull.
     */
    override fun completeRegistration(response: CompleteRegistrationResponse, fingerprint: String): Single<RegistrationResult> =
        Completable.defer { appInteractor.setUser(requireNotNull(response.userId), idpType) }
            .andThen(registrationInteractor.requestCertificate(fingerprint))
            .andThen(registrationInteractor.refreshRegistrationStatus())
            .andThen(Single.fromCallable { RegistrationResult(requireNotNull(registrationInteractor.registrationStatus)) })
            .singleOnIo(schedulersProvider)

    /**
     * Walks the error and its chain of causes. For example, an IOException caused by an
     * SSLHandshakeException gives true. The sequence ends at the first null cause.
     */
    override fun isCertificateError(error: Throwable): Boolean =
        generateSequence(error) { it.cause }.any {
            it is SSLHandshakeException || it is SSLPeerUnverifiedException || it is CertificateException || it is SetupTlsSkziException
        }

    private fun startSession(idpType: IdpType) {
        this.idpType = idpType
        state = randomToken()
        nonce = randomToken()
        // The challenge is the SHA-256 digest of a third random token, encoded as URL-safe Base64
        // without padding or line breaks. The 32-byte digest gives 43 characters.
        pkceCodeChallenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(randomToken().toByteArray()),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
    }

    /** Test flavors answer with their public host; the return address is pointed at the configured server. */
    private fun isDev(): Boolean = appInteractor.getAppInfo().isDev

    /**
     * 32 random bytes from SecureRandom in URL-safe Base64 without padding. Each token is 43
     * characters and can go into query strings as is.
     */
    private fun randomToken(): String =
        Base64.encodeToString(ByteArray(32).also(SecureRandom()::nextBytes), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
