/*
 * The three reads get the person API from the provider on each call, while the agreement goes
 * through the injected agreement API. A response that is not successful becomes the helper's
 * exception, and a missing body becomes an empty list. Profiles and operations then go through
 * fetchWithStrategy with the user's response cacher, each under its own key, and clear removes
 * those keys. Notifications and the agreement are not cached.
 */
package ru.obretec.ebs.core.base.person.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.common.network.cache.ResponseStrategy
import ru.obretec.ebs.common.network.cache.fetchWithStrategy
import ru.obretec.ebs.core.base.person.data.remote.IPersonAgreementApi
import ru.obretec.ebs.core.base.person.data.remote.IPersonApi
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.person.entity.Operation
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository

/**
 * The user's data from the person API, cached per user; the developer settings may replace the
 * accounts.
 */
class PersonRepository(
    private val gson: Gson,
    private val apiProvider: ICoreApiProvider,
    private val personAgreementApi: IPersonAgreementApi,
    private val devProcessor: IDevProcessor,
    private val responseCacher: IUserResponseCacher,
    private val requestEventRecorder: IRequestEventsRecorder,
) : IPersonRepository {

    /**
     * forceRequest and updateCache go into the ResponseStrategy under PROFILES_KEY. The list type
     * is built with TypeToken so the cached JSON can be read back as List<Profile>. Every list
     * that comes out, cached or fresh, goes through the developer processor's processProfiles.
     */
    override fun getProfiles(forceRequest: Boolean, updateCache: Boolean): Observable<List<Profile>> =
        api().flatMap { it.getProfiles() }
            .recordRequestEvent(requestEventRecorder, RequestEvents.PersonMe)
            .map { response ->
                if (response.isSuccessful) response.body().orEmpty() else throw EbsExceptionHelper.createException(response)
            }
            .fetchWithStrategy(
                gson,
                TypeToken.getParameterized(List::class.java, Profile::class.java).type,
                responseCacher.withOwner(ResponseStrategy(forceRequest, updateCache, PROFILES_KEY)),
            )
            .map(devProcessor::processProfiles)

    override fun getNotifications(): Single<List<String>> =
        api().flatMap { it.getNotifications() }
            .map { response ->
                if (response.isSuccessful) response.body().orEmpty() else throw EbsExceptionHelper.createException(response)
            }

    /**
     * Operations always ask for the cache to be updated. fetchWithStrategy gives a stream, and
     * lastOrError keeps only its final list or fails if it emits none.
     */
    override fun getOperations(forceRequest: Boolean): Single<List<Operation>> =
        api().flatMap { it.getOperations() }
            .map { response ->
                if (response.isSuccessful) response.body().orEmpty() else throw EbsExceptionHelper.createException(response)
            }
            .fetchWithStrategy(
                gson,
                TypeToken.getParameterized(List::class.java, Operation::class.java).type,
                responseCacher.withOwner(ResponseStrategy(forceRequest, true, OPERATIONS_KEY)),
            )
            .lastOrError()

    /**
     * The body is ignored: a successful answer completes, and any other status fails with the
     * helper's exception. The request is recorded as a PersonAgreement event.
     */
    override fun acceptAgreement(): Completable =
        personAgreementApi.acceptAgreement()
            .recordRequestEvent(requestEventRecorder, RequestEvents.PersonAgreement)
            .map { response -> if (!response.isSuccessful) throw EbsExceptionHelper.createException(response) }
            .ignoreElement()

    /**
     * These keys must stay the same as the ones the two fetches pass in their ResponseStrategy, or
     * the cached data will outlive clear.
     */
    override fun clear() {
        responseCacher.remove(key = PROFILES_KEY)
        responseCacher.remove(key = OPERATIONS_KEY)
    }

    private fun api(): Single<IPersonApi> = apiProvider.getApi(IPersonApi::class.java)

    private companion object {
        const val PROFILES_KEY = "person.profiles"
        const val OPERATIONS_KEY = "person.operations"
    }
}
