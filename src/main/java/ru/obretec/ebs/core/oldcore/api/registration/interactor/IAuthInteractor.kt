package ru.obretec.ebs.core.oldcore.api.registration.interactor

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.CompleteRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.NewRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationResult
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest

/**
 * Signs the user in through an identity provider and registers the device for the user.
 */
interface IAuthInteractor {

    /** Starts the sign-in of [authRequest]: the identity provider's page to open. */
    fun newRegistration(authRequest: AuthRequest): Single<NewRegistrationResponse>

    /** Whether [url] is the return address of the started sign-in. */
    fun isRegistrationUrl(url: String?): Boolean

    /** Finishes the sign-in with the identity provider's answer [url] and the device [fingerprint]. */
    fun registerByUrl(url: String, authRequest: AuthRequest, fingerprint: String): Single<RegistrationResult>

    /** Starts the sign-in through [idpType] delegated to the Gosuslugi app; emits [idpType] once it may go on. */
    fun startDelegatedRegistration(idpType: IdpType): Single<IdpType>

    /** Finishes a sign-in the server has completed ([response]) with the device [fingerprint]. */
    fun completeRegistration(response: CompleteRegistrationResponse, fingerprint: String): Single<RegistrationResult>

    /** Whether [error] is a failure of the TLS certificates. */
    fun isCertificateError(error: Throwable): Boolean
}
