package ru.obretec.ebs.core.oldcore.api.registration.repository

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.CompleteRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.NewRegistrationResponse

interface IAuthRepository {

    /**
     * Starts a sign-in through [idp] (with the OAuth [state], [nonce] and PKCE challenge) and keeps
     * the addresses and session it answers; [replaceRedirectUrlHost] points the return address at
     * the configured server.
     */
    fun startRegistration(
        idp: IdpType,
        state: String?,
        nonce: String?,
        pkceCodeChallenge: String?,
        replaceRedirectUrlHost: Boolean,
    ): Single<NewRegistrationResponse>

    /** The return address of the started sign-in. */
    fun getRedirectUrl(): String

    /** The server session of the started sign-in. */
    fun getSessionId(): String

    /** Sends the identity provider's answer [completeAuthUrl] to the server to finish the sign-in. */
    fun completeAuthorization(
        completeAuthUrl: String,
        idp: IdpType,
        state: String?,
        nonce: String?,
        pkceCodeChallenge: String?,
        replaceRedirectUrlHost: Boolean,
    ): Single<CompleteRegistrationResponse?>
}
