/*
 * Runs the adapter side of a verification as a chain of Rx Singles that share per-request state in
 * key storage. authenticate calls the adapter API and checks the redirect Location, then stores
 * the ESIA redirect URI and the Set-Cookie value under the request id. startVerification and
 * endVerification fetch the EBS session with that stored cookie and read a session id or a result
 * location from the redirect. submitPublicResult sends a caller-supplied cookie and stores only
 * the redirect URI. Each network step records a request event before its response is parsed, and a
 * parse failure throws inside map, so it reaches the subscriber as a Single error.
 */
package ru.obretec.ebs.verification.adapter.base.repository

import android.net.Uri
import io.reactivex.Single
import retrofit2.Response
import ru.obretec.ebs.common.esia.findEsiaException
import ru.obretec.ebs.common.esia.isInvalidAuthUri
import ru.obretec.ebs.common.esia.parseUri
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.getLocation
import ru.obretec.ebs.common.network.getLocationFromRetrofit
import ru.obretec.ebs.common.network.getSetCookieHeaders
import ru.obretec.ebs.common.network.isSuccessOrRedirect
import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.VerificationEventSubcategory
import ru.obretec.ebs.core.logging.api.models.VerificationEventSubcategory2
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteAdapterApiProvider
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteEbsSessionProvider
import ru.obretec.ebs.verification.adapter.base.data.remote.IRemoteAdapterApi
import ru.obretec.ebs.verification.api.ext.extractResSecret
import ru.obretec.ebs.verification.api.ext.extractSessionId
import ru.obretec.ebs.verification.api.ext.extractState

internal class AdapterRepository(
    private val adapterProvider: IRemoteAdapterApiProvider,
    private val ebsSessionProvider: IRemoteEbsSessionProvider,
    private val keyStorage: IKeyStorage,
    private val requestEventRecorder: IRequestEventsRecorder,
    private val categoryProvider: IVerificationCategoryProvider
) :
    IAdapterRepository {

    /**
     * These are key suffixes only: buildStorageKey prefixes them with the request id, so parallel
     * requests keep separate values.
     */
    private val redirectUriKey = "esia_redirect_uri"
    private val cookieKey = "cookie"
    private val resultSecretKey = "result_secret"

    /**
     * The result is an empty string when nothing has been saved for this request yet, for example
     * before authenticate or submitPublicResult has succeeded.
     */
    override fun getRedirectUri(requestId: String): String =
        keyStorage.getString(buildStorageKey(requestId, redirectUriKey)).orEmpty()

    /**
     * The API is resolved per adapterUri. Parsing runs after event recording, so the storage
     * writes in parseAuthResult happen only once the response has passed through the recorder.
     */
    override fun authenticate(requestId: String, adapterUri: String, sid: String): Single<String> =
        adapterProvider.getApi(adapterUri)
            .flatMap { requestAuthentication(it, sid) }
            .recordRequestEvent(requestEventRecorder, RequestEvents.PublicAuthentication) {
                // The second-level Authorization subcategory is paired with whatever first-level
                // subcategory the provider currently returns.
                withSubcategory(
                    categoryProvider.provideSubcategory(),
                    VerificationEventSubcategory2.Authorization
                )
            }
            .map { parseAuthResult(requestId, it) }

    override fun startVerification(requestId: String, verificationUri: String): Single<String> =
        verificationUri.parseUri().let {
            // The check runs when startVerification is called, and a bad URI is emitted as an
            // error through the Single.
            if (Network.extractCode(it).isBlank() || Network.extractState(it).isBlank()) {
                return@let Single.error<String>(EbsExceptionHelper.invalidVerificationUri(verificationUri))
            }
            // getCookie runs when startVerification is called, not on subscription, so a cookie
            // saved between the call and subscribe is not sent.
            ebsSessionProvider.fetchSession(verificationUri, getCookie(requestId))
                .recordRequestEvent(requestEventRecorder, RequestEvents.PublicVerification) {
                    toPublicVerificationCategory()
                }
                .map { parseVerificationResponse(verificationUri, it) }
        }

    override fun submitPublicResult(
        requestId: String,
        adapterUri: String,
        resultUri: String,
        cookie: String
    ): Single<String> =
        adapterProvider.getApi(adapterUri)
            .flatMap { submitResult(cookie, resultUri, it) }
            .recordRequestEvent(requestEventRecorder, RequestEvents.VerificationPublicResult) {
                toPublicResultCategory()
            }
            .map { parseResultResponse(requestId, it) }

    /**
     * Unlike startVerification, this does not check the URI's code and state before the request,
     * and it also reads the cookie eagerly at call time.
     */
    override fun endVerification(requestId: String, verificationUri: String): Single<String> =
        ebsSessionProvider.fetchSession(verificationUri, getCookie(requestId))
            .recordRequestEvent(requestEventRecorder, RequestEvents.VerificationPublicEnd) {
                toPublicEndCategory()
            }
            .map { parseEndResponse(it) }

    /**
     * fromCallable delays the storage read until subscription, unlike the eager reads in
     * startVerification and endVerification.
     */
    override fun loadCookie(requestId: String): Single<String> =
        Single.fromCallable { getCookie(requestId) }

    /**
     * This is public but not part of IAdapterRepository. A missing cookie comes back as an empty
     * string.
     */
    fun getCookie(requestId: String) = keyStorage.getString(buildStorageKey(requestId, cookieKey)).orEmpty()

    fun saveCookie(requestId: String, cookie: String) {
        keyStorage.putString(buildStorageKey(requestId, cookieKey), cookie).commit()
    }

    fun saveRedirectUri(requestId: String, esiaRedirectUri: String) {
        keyStorage.putString(buildStorageKey(requestId, redirectUriKey), esiaRedirectUri).commit()
    }

    private fun requestAuthentication(
        api: IRemoteAdapterApi,
        sid: String
    ) =
        api.fetchAuthentication(sid)

    /**
     * The cookie here comes from the caller and is not read from storage for this request.
     */
    private fun submitResult(
        cookie: String,
        resultUri: String,
        api: IRemoteAdapterApi
    ) =
        api.fetchByUrl(cookie = cookie, url = resultUri)

    /**
     * The result is accepted only if the status is a success or redirect, the trimmed Location
     * parses to a valid auth URI, and that URI carries a non-blank redirect URI. Only then is the
     * redirect URI saved, and the full Location is returned. No cookie is stored here.
     */
    private fun parseResultResponse(requestId: String, response: Response<*>): String {
        if (!response.isSuccessOrRedirectRetrofit()) {
            throw EbsExceptionHelper.unsuccessfulRetrofitResponse(response)
        }
        val location = response.getLocationFromRetrofit().trim()
        val esiaUri = location.parseUri()
        if (esiaUri.isInvalidAuthUri()) {
            throw EbsExceptionHelper.invalidAuthUri(response, location)
        }
        val esiaRedirectUri = Network.extractRedirectUri(esiaUri)
        if (esiaRedirectUri.isBlank()) {
            throw EbsExceptionHelper.emptyRedirectUri(response, esiaRedirectUri)
        }
        saveRedirectUri(requestId, esiaRedirectUri)
        return location
    }

    /**
     * The checks match parseResultResponse. The Set-Cookie value is stored as well, and both
     * writes happen only after every check passes, so a failed response leaves the values from an
     * earlier request id state untouched.
     */
    private fun parseAuthResult(requestId: String, response: Response<*>): String {
        if (!response.isSuccessOrRedirectRetrofit()) {
            throw EbsExceptionHelper.unsuccessfulRetrofitResponse(response)
        }
        val location = response.getLocationFromRetrofit().trim()
        val esiaUri = location.parseUri()
        if (esiaUri.isInvalidAuthUri()) {
            throw EbsExceptionHelper.invalidAuthUri(response, location)
        }
        val esiaRedirectUri = Network.extractRedirectUri(esiaUri)
        if (esiaRedirectUri.isBlank()) {
            throw EbsExceptionHelper.emptyRedirectUri(response, esiaRedirectUri)
        }
        val cookie = response.getSetCookieHeaders()
        saveRedirectUri(requestId, esiaRedirectUri)
        saveCookie(requestId, cookie)
        return location
    }

    /**
     * The session id comes from the response's Location, but state is re-read from the
     * verificationUri the caller passed. A missing value from either extractor becomes an empty
     * string and is rejected as blank. Only the session id is returned.
     */
    private fun parseVerificationResponse(verificationUri: String, response: okhttp3.Response): String {
        if (!response.isSuccessOrRedirect()) {
            throw EbsExceptionHelper.unsuccessfulResponse(response)
        }
        val location = response.getLocation().trim()
        val sessionId = location
            .parseUri()
            .extractSessionId() ?: ""
        if (sessionId.isBlank()) {
            throw EbsExceptionHelper.emptySessionId(response, location)
        }
        val state = verificationUri
            .parseUri()
            .extractState() ?: ""
        if (state.isBlank()) {
            throw EbsExceptionHelper.emptyState(response, verificationUri)
        }
        return sessionId
    }

    /**
     * Success means the redirect Location contains a non-blank result secret, and that whole
     * Location is returned.
     */
    private fun parseEndResponse(response: okhttp3.Response): String {
        if (!response.isSuccessOrRedirect()) {
            throw EbsExceptionHelper.unsuccessfulResponse(response)
        }
        val location = response.getLocation().trim()
        val locationUri = location.parseUri()
        val resSecret: String? = locationUri.extractResSecret()
        if (resSecret.isNullOrBlank()) {
            // The ESIA error, if any, is carried in the URL of the request that produced this response
            val esiaException = Uri
                .parse(response.request.url.toString())
                .findEsiaException()
            // An ESIA error found without an error code falls through to the generic empty-secret
            // error.
            if (esiaException?.errorCode != null) {
                throw EbsException(response, esiaException.errorCode, esiaException.errorDescription)
            }
            throw EbsExceptionHelper.emptyResSecret(response, location)
        }
        return location
    }

    /**
     * For example, requestId "r1" with cookieKey yields "r1.adapter.cookie".
     */
    private fun buildStorageKey(requestId: String, key: String): String = "${requestId}.adapter.$key"

    /**
     * The end, result and verification events each use a fixed first-level subcategory and no
     * second-level one.
     */
    private fun EventCategory.toPublicVerificationCategory() =
        withSubcategory(VerificationEventSubcategory.PublicVerification, null)

    private fun EventCategory.toPublicResultCategory() =
        withSubcategory(VerificationEventSubcategory.PublicResult, null)

    private fun EventCategory.toPublicEndCategory() =
        withSubcategory(VerificationEventSubcategory.PublicEnd, null)
}
