/*
 * Serves the public service catalogue, the map points of one of its services through the partners
 * contract, and the signed-in user's contract services. getAllPlaces and updatePartnerPlaces reuse
 * the catalogue path. getCbsServices gets a client from coreApiProvider, records the request
 * event, turns an unsuccessful response into an exception and leaves the choice between cached and
 * fresh data to fetchWithStrategy.
 */
package ru.obretec.mobile.ebs.model.repository.service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.cache.ResponseStrategy
import ru.obretec.ebs.common.network.cache.fetchWithStrategy
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService
import ru.obretec.mobile.ebs.domain.extAgreement.entity.toCbsService
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi
import ru.obretec.mobile.ebs.model.entity.default_service.mapPartnerPlaces
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.service_list.CbsServiceModel
import ru.obretec.mobile.ebs.model.entity.service_list.Service

/**
 * The public catalogue is saved in [keyStorage] and loaded again only when missing or updated;
 * the user's contract services go through the session's client and [userResponseCacher].
 */
class ServiceRepository(
    private val userApi: IUserApi,
    private val keyStorage: IKeyStorage,
    private val gson: Gson,
    private val coreApiProvider: ICoreApiProvider,
    private val userResponseCacher: IUserResponseCacher,
    private val requestEventsRecorder: IRequestEventsRecorder
) : IServiceRepository {

    /**
     * The saved list is returned whatever its age, and only updatePartnerPlaces or clear replaces
     * it; parsing runs on subscription.
     */
    override fun getServices(): Single<List<Service>> = Single.defer {
        keyStorage.getString(SERVICES_KEY)
            ?.let { json -> Single.fromCallable { gson.fromJson<List<Service>>(json, servicesType) } }
            ?: loadServices()
    }

    /**
     * forceReload goes in as forceRequest under CBS_SERVICES_KEY, which clear removes. The mapping
     * to CbsService comes last, so the cached form is the CbsServiceModel list that
     * cbsServicesType describes.
     */
    override fun getCbsServices(sessionId: String, forceReload: Boolean): Observable<List<CbsService>> =
        coreApiProvider.getApi(IUserApi::class.java)
            .flatMap { api ->
                api.getCbsServices(Network.formatSessionCookie(sessionId))
                    .recordRequestEvent(requestEventsRecorder, RequestEvents.CbsServiceList)
            }
            .map { response ->
                if (response.isSuccessful) response.body()?.result.orEmpty()
                else throw EbsExceptionHelper.createException(response)
            }
            .fetchWithStrategy(
                gson,
                cbsServicesType,
                userResponseCacher.withOwner(ResponseStrategy(forceRequest = forceReload, updateCache = false, key = CBS_SERVICES_KEY))
            )
            .map { models -> models.map { it.toCbsService() } }

    /**
     * A service is picked by its id; an id that no service has gives no places, e.g. id 7 with
     * services 3 and 5.
     */
    override fun getAllPlaces(id: Int?): Single<List<PartnerPlace>> =
        getServices().map { services -> services.firstOrNull { it.id == id }?.mapPartnerPlaces().orEmpty() }

    override fun getListUpdateTime(): Single<Long> =
        userApi.getServicesVersion().map { it.result?.lastUpdatedUnix ?: 0L }

    /**
     * Gives 0 when the catalogue was never saved or has been cleared.
     */
    override fun getListCreatedTime(): Single<Long> =
        Single.fromCallable { keyStorage.getLong(CREATED_TIME_KEY, 0L) }

    override fun updatePartnerPlaces(): Completable = loadServices().ignoreElement()

    override fun clear() {
        keyStorage.remove(SERVICES_KEY).remove(CREATED_TIME_KEY).commit()
        // The cached answer for contract services is dropped as well, so the next getCbsServices
        // cannot serve it.
        userResponseCacher.remove(CBS_SERVICES_KEY)
    }

    /**
     * The save runs only on success, so a failed request keeps the old copy. A missing result is
     * saved as an empty list, which getServices then returns without loading again.
     */
    private fun loadServices(): Single<List<Service>> =
        userApi.getServices()
            .map { response -> response.result.orEmpty() }
            .doOnSuccess { services ->
                keyStorage.putString(SERVICES_KEY, gson.toJson(services, servicesType))
                    .putLong(CREATED_TIME_KEY, System.currentTimeMillis() / 1000)
                    .commit()
            }

    private companion object {
        const val SERVICES_KEY = "services.list"
        const val CREATED_TIME_KEY = "services.list_created_time"
        const val CBS_SERVICES_KEY = "services.cbs"
        /**
         * Type tokens keep the element types that Gson would otherwise lose to erasure.
         */
        val servicesType = object : TypeToken<List<Service>>() {}.type
        val cbsServicesType = object : TypeToken<List<CbsServiceModel>>() {}.type
    }
}
