/*
 * Starts an identity-provider registration, keeps what it returns, and later completes
 * authorization against it. startRegistration reads the auth URL from the response location and
 * the redirect URL from that URL's redirect_uri parameter, then stores both in inMemoryStorage
 * under "auth."-prefixed keys. It stores the session id from Set-Cookie in secKeyStorage.
 * completeAuthorization later sends that stored session id as a cookie, so it depends on a
 * successful startRegistration having run first. Both flows can swap a URL's host for the
 * configured base URL's host.
 */
package ru.obretec.ebs.core.base.registration.repository

import android.net.Uri
import io.reactivex.Single
import ru.obretec.ebs.common.esia.parseUri
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.getLocationFromRetrofit
import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.base.registration.data.remote.IAuthApi
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.app.exception.CompleteRegistrationException
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.NewRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthRepository

/**
 * The two providers are used separately: authApiProvider only for starting registration and
 * completeRegistrationAuthApiProvider only for the authorize call.
 */
internal class AuthRepository(
    private val authApiProvider: ICoreApiProvider,
    private val completeRegistrationAuthApiProvider: ICoreApiProvider,
    private val secKeyStorage: IKeyStorage,
    private val inMemoryStorage: IKeyStorage,
    private val buildConfigProvider: IBuildConfigProvider,
    private val authEventsRecorder: IAuthEventsRecorder,
    private val requestEventsRecorder: IRequestEventsRecorder
) : IAuthRepository {

    private fun getAuthApi() = authApiProvider.getApi(IAuthApi::class.java)

    private fun getCompleteRegistrationApi() =
        completeRegistrationAuthApiProvider.getApi(IAuthApi::class.java)

    private fun String.prefixKey() = "auth.$this"

    /**
     * Runs the writes lazily on subscription and passes the same response on downstream, so the
     * registration Single only succeeds after both commits have run.
     */
    private fun saveRegistrationResponse(response: NewRegistrationResponse) =
        Single.fromCallable {
            inMemoryStorage.putString(AUTH_URL.prefixKey(), response.authUrl)
                .putString(AUTH_REDIRECT_URL.prefixKey(), response.redirectUrl)
                .commit()
            // The session id goes to secKeyStorage under an unprefixed key, unlike the two URLs,
            // so getSessionId must read it without prefixKey.
            secKeyStorage.putString(SESSION_ID, response.sessionId).commit()
            response
        }

    override fun startRegistration(
        idp: IdpType,
        state: String?,
        nonce: String?,
        pkceCodeChallenge: String?,
        replaceRedirectUrlHost: Boolean
    ) = getAuthApi()
        .flatMap { it.completeRegistration(idp, state, nonce, pkceCodeChallenge) }
        .recordRequestEvent(requestEventsRecorder, RequestEvents.AuthRequest)
        .flatMap { response ->
            if (!response.isSuccessOrRedirectRetrofit()) {
                // Any status that is neither success nor redirect fails the Single here, before
                // any header is read or anything is stored.
                throw EbsExceptionHelper.fromResponse(response)
            }

            // A missing or blank location fails with a dedicated exception rather than being
            // stored as an empty auth URL.
            val authUrl = response.getLocationFromRetrofit().takeIf { it.isNotBlank() }
                ?: throw EbsExceptionHelper.emptyLocationException()

            // The redirect URL is not sent separately; it is parsed from the auth URL's
            // redirect_uri query parameter, and a null parameter becomes "" so it is rejected as
            // blank below.
            val redirectUrlQueryParameter = Uri.parse(authUrl).getQueryParameter("redirect_uri")
            val redirectUrl = redirectUrlQueryParameter.orEmpty().takeIf { it.isNotBlank() }
                ?: throw EbsExceptionHelper.emptyRedirectUriException()

            // With no Set-Cookie header, extractSessionId receives "".
            val sessionId = Network.extractSessionId(response.headers()["Set-Cookie"].orEmpty())

            val newRegistrationResponse = NewRegistrationResponse(
                authUrl = authUrl,
                redirectUrl = redirectUrl.replaceHost(replaceRedirectUrlHost),
                sessionId = sessionId
            )

            // Only the redirect URL gets host replacement; the auth URL is stored exactly as
            // received.
            saveRegistrationResponse(newRegistrationResponse)
        }

    private fun String.replaceHost(replaceRedirectUrlHost: Boolean): String =
        if (replaceRedirectUrlHost) {
            // A string with no parsable host is returned unchanged.
            val host = parseUri().host ?: return this
            val configHost = buildConfigProvider.config.baseUrl.parseUri().host
            replace(host, configHost ?: host)
        } else {
            this
        }

    /**
     * Returns "" before any registration response has been saved.
     */
    override fun getRedirectUrl() = inMemoryStorage.getString(AUTH_REDIRECT_URL.prefixKey()).orEmpty()

    override fun getSessionId() = secKeyStorage.getString(SESSION_ID).orEmpty()

    override fun completeAuthorization(
        completeAuthUrl: String,
        idp: IdpType,
        state: String?,
        nonce: String?,
        pkceCodeChallenge: String?,
        replaceRedirectUrlHost: Boolean
    ) = Single.fromCallable { authEventsRecorder.recordAuthUrl(completeAuthUrl) }
        .flatMap {
            // The URL is recorded first, at subscription time, and the stored session id is read
            // only when this inner call is built.
            getCompleteRegistrationApi().flatMap { api ->
                api.authorize(
                    completeAuthUrl.replaceHost(replaceRedirectUrlHost),
                    idp,
                    Network.formatSessionCookie(getSessionId()),
                    state,
                    nonce,
                    pkceCodeChallenge
                )
            }
        }
        .recordRequestEvent(requestEventsRecorder, RequestEvents.AuthCode)
        .map {
            // Success and redirect statuses both yield the response body; other statuses are
            // wrapped so callers can tell a failed completion from other errors.
            if (it.isSuccessOrRedirectRetrofit()) {
                it.body()
            } else {
                throw CompleteRegistrationException(EbsExceptionHelper.fromResponse(it))
            }
        }

    companion object {
        private const val AUTH_URL = "auth_url"
        private const val AUTH_REDIRECT_URL = "auth_redirect_url"
        private const val SESSION_ID = "session_id"
    }
}
