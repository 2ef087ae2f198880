/*
 * Handles registration data: the session id, the registration status, anonymous certificate
 * requests, and the stored ESIA user name and profile id. getRegistrationStatus fetches the status
 * through a response cache strategy and then passes each emitted status through processStatus.
 * processStatus copies the user name and profile id into keyStorage, where the getters read them.
 * All keys in keyStorage and the cache key get the "reg." prefix. The session id has no prefix and
 * is read from prefStorage, which clear() does not touch.
 */
package ru.obretec.ebs.core.base.registration.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.cache.ResponseStrategy
import ru.obretec.ebs.common.network.cache.fetchWithStrategy
import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.base.registration.data.remote.IRegistrationApi
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.registration.entity.AnonymousCertificateModel
import ru.obretec.ebs.core.oldcore.api.registration.entity.AnonymousCertificateResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.model.AnonymousCertificateRequest
import ru.obretec.ebs.core.oldcore.api.registration.model.RequestMetaData
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository
import ru.obretec.ebs.core.params.api.entity.MetaData

internal class RegistrationRepository(
    private val gson: Gson,
    private val apiProvider: ICoreApiProvider,
    private val keyStorage: IKeyStorage,
    private val prefStorage: IKeyStorage,
    private val devProcessor: IDevProcessor,
    private val responseCacher: IUserResponseCacher,
    private val requestEventRecorder: IRequestEventsRecorder
) : IRegistrationRepository {
    /**
     * The value is stored without the "reg." prefix and read from prefStorage. A missing id gives
     * an empty string.
     */
    override fun getSessionId(): String {
        return prefStorage.getString(SESSION_ID).orEmpty()
    }

    /**
     * forceRequest and updateCache go to ResponseStrategy. When updateCache is true, the timeout
     * is 10; when it is false, the takeIf gives null.
     */
    override fun getRegistrationStatus(forceRequest: Boolean, updateCache: Boolean): Observable<RegistrationStatus> {
        // The request event is recorded with both subcategories null.
        return api().flatMap { apiInv -> apiInv.getStatus() }
            .recordRequestEvent(requestEventRecorder, RequestEvents.RegistrationStatus) {
                withSubcategory(null, null)
            }
            .map { response ->
                if (response.isSuccessOrRedirectRetrofit()) {
                    // A success or redirect response is accepted. Anything else is turned into an
                    // exception by EbsExceptionHelper.
                    response.body() as RegistrationStatus
                } else throw EbsExceptionHelper.createException(response)
            }.fetchWithStrategy(
                gson,
                TypeToken.get(RegistrationStatus::class.java).type,
                // the cache period is only set when the cache gets updated
                responseCacher.withOwner(ResponseStrategy(forceRequest, updateCache, prefixKey(REGISTRATION_STATUS_KEY), updateCacheTimeout = 10.takeIf { updateCache }))
            ).map(::processStatus)
    }

    /**
     * Sends the certificate signing request with the current session cookie from getSessionId. The
     * location field joins longitude and latitude with one space, for example "1.5 2.5". The
     * result maps certName and esiaTicket into the model.
     */
    override fun requestAnonymousCertificate(
        instanceId: String,
        encodedCert: String,
        metadata: MetaData,
        fingerprint: String
    ): Single<AnonymousCertificateModel> {
        return api().flatMap { api ->
            api.requestCertificate(
                cookie = Network.formatSessionCookie(getSessionId()),
                data = AnonymousCertificateRequest(
                    clientId = instanceId, csr = encodedCert, metaData = metadata.toRequestMetaData(),
                    fingerprint = fingerprint, ebsLongitude = metadata.longitude, ebsLatitude = metadata.latitude,
                    ebsLocation = "${metadata.longitude} ${metadata.latitude}", ebsIpAddr = metadata.ipAddress,
                    ebsMobile_device_info = metadata.mobileDeviceInfo
                )
            ).recordRequestEvent(requestEventRecorder, RequestEvents.CaRequest)
                .map { res -> if (res.isSuccessOrRedirectRetrofit()) res.body() as AnonymousCertificateResponse else throw EbsExceptionHelper.createException(res) }
                .map { response -> AnonymousCertificateModel(certName = response.certName, esiaTicket = response.esiaTicket) }
        }
    }

    /**
     * Returns the value saved by the last processStatus call, or an empty string if nothing is
     * stored.
     */
    override fun getEsiaUserName(): String {
        return keyStorage.getString(prefixKey(ESIA_USER_NAME_KEY)).orEmpty()
    }

    /**
     * Public but not part of the interface. processStatus uses it to save the name.
     */
    fun setEsiaUserName(value: String) {
        keyStorage.putString(prefixKey(ESIA_USER_NAME_KEY), value)
    }

    override fun getProfileId(): String {
        return keyStorage.getString(prefixKey(PROFILE_ID_KEY)).orEmpty()
    }

    /**
     * Removes the cached status and both stored user keys, then commits. The session id stays in
     * prefStorage.
     */
    override fun clear() {
        // Uses the same prefixed key that getRegistrationStatus passes to ResponseStrategy, so the
        // next status call cannot use this cached entry.
        responseCacher.remove(key = prefixKey(REGISTRATION_STATUS_KEY))
        keyStorage.remove(prefixKey(ESIA_USER_NAME_KEY))
            .remove(prefixKey(PROFILE_ID_KEY))
            .commit()
    }

    /**
     * The dev processor may replace the status. The processed value is what gets stored and
     * emitted.
     */
    private fun processStatus(status: RegistrationStatus): RegistrationStatus {
        return devProcessor.processRegistrationStatus(status).also {
            // A null user name or profile id is stored as an empty string, so the getters never
            // tell "absent" apart from "empty".
            setEsiaUserName(it.esiaUserName.orEmpty())
            keyStorage.putString(prefixKey(PROFILE_ID_KEY), it.profileId.orEmpty())
        }
    }

    /**
     * For example, "profile_id" becomes "reg.profile_id".
     */
    private fun prefixKey(key: String) = "reg.${key}"

    private fun api(): Single<IRegistrationApi> {
        return apiProvider.getApi(IRegistrationApi::class.java)
    }

    /**
     * Passes the values by position, so their order must match the RequestMetaData constructor.
     */
    private fun MetaData.toRequestMetaData(): RequestMetaData {
        return RequestMetaData(
            deviceId,
            osName, osVersion, deviceModel, deviceVendor, appVersion, appBuild, packageName, locale, screenResolution, appName
        )
    }

    companion object {
        private const val SESSION_ID = "session_id"
        private const val ESIA_USER_NAME_KEY = "esia_user_name"
        private const val PROFILE_ID_KEY = "profile_id"
        /**
         * Used only as a cache key after prefixing. The string itself is opaque.
         */
        private const val REGISTRATION_STATUS_KEY = "46E3B688-E3CA-43F9-9BEA-C61741E8B1DB"
    }
}
