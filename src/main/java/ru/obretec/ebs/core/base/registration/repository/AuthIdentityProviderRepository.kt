/*
 * Provides the identity providers used for sign-in, keeping the raw JSON in key storage and
 * reusing it until the cache strategy rejects it or a refresh is forced. getIdentityProviders
 * builds a cache item, and loadIdps returns the cached text or requests fresh text from the
 * network and stores it. The text is then parsed with Gson, and the app's ESIA flag is updated
 * from the result. The companion helpers take the repository as an argument to reach its storage,
 * Gson, recorder and cache strategy. Only the JSON string is cached, so parsing runs on every
 * call.
 */
package ru.obretec.ebs.core.base.registration.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import ru.obretec.ebs.common.storage.api.CacheItem
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.common.storage.api.Optional
import ru.obretec.ebs.common.storage.api.toOptional
import ru.obretec.ebs.common.storage.base.CacheStrategy
import ru.obretec.ebs.core.base.registration.data.remote.IAuthIdentityProviderApi
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.logging.api.models.InitializationEventCategory
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.registration.entity.AuthIdentityProviderResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthIdentityProviderRepository

class AuthIdentityProviderRepository(
    private val nonGostapiProvider: ICoreApiProvider,
    private val keyStorage: IKeyStorage,
    private val gson: Gson,
    private val requestEventRecorder: IRequestEventsRecorder,
    private val appRepository: IAppRepository
) : IAuthIdentityProviderRepository {

    /**
     * A single strategy instance, passed to every readCache call together with forceRefresh.
     */
    private val cacheStrategy = CacheStrategy(900000L)

    /**
     * auth is used only for the network request, and is ignored when the cached text is served.
     */
    override fun getIdentityProviders(
        forceRefresh: Boolean,
        auth: String?
    ): Single<List<AuthIdentityProviderResponse>> = Single
        .fromCallable(::createIdpsCache)
        .flatMap { cache -> loadIdps(this, forceRefresh, auth, cache) }
        .map { json -> parseIdpList(this, json) }
        .doOnSuccess { list -> updateEsiaFlag(this, list) }

    companion object {

        /**
         * The save and get callbacks ignore their key argument and always use the separate
         * raw-value key, so the JSON text is stored under that second key.
         */
        private fun createIdpsCache(): CacheItem<String> = CacheItem(
            key = "PREF_IDPS_LIST",
            saveValueCallback = { storage, _, value -> saveRawIdps(storage, value) },
            getValueCallback = { storage, _ -> loadRawIdps(storage) }
        )

        private fun saveRawIdps(key: IKeyStorage, value: String) {
            key.putString("PREF_IDPS_LIST_RAW", value)
        }

        private fun loadRawIdps(key: IKeyStorage) = key.getString("PREF_IDPS_LIST_RAW")

        /**
         * The cache is read inside fromCallable, so storage is touched only on subscription. A
         * cached value skips the network request, its event recording and the cache write.
         */
        private fun loadIdps(
            repository: AuthIdentityProviderRepository,
            forceRefresh: Boolean,
            auth: String?,
            cacheItem: CacheItem<String>
        ): Single<String> = Single
            .fromCallable { readCachedIdps(repository, cacheItem, forceRefresh) }
            .flatMap { cached ->
                if (cached.isPresent()) {
                    Single.just(cached.get())
                } else {
                    repository.getAuthApi()
                        .flatMap { api -> requestIdps(auth, api) }
                        .recordRequestEvent(
                            requestEventRecorder = repository.requestEventRecorder,
                            requestEventName = RequestEvents.IdpList,
                            nameEvent = {
                                if (this is InitializationEventCategory) {
                                    // An event name that is already an initialization category is
                                    // kept. Any other name is converted through
                                    // toInitializationCategory with no parent.
                                    this
                                } else {
                                    toInitializationCategory(parent = null)
                                }
                            }
                        )
                        .map { response -> storeIdpsResponse(repository, cacheItem, response) }
                }
            }

        private fun readCachedIdps(
            repository: AuthIdentityProviderRepository,
            item: CacheItem<String>,
            forceRefresh: Boolean
        ): Optional<String> = repository.keyStorage
            .readCache(item, forceRefresh, repository.cacheStrategy)
            .toOptional()

        private fun requestIdps(
            auth: String?,
            api: IAuthIdentityProviderApi
        ): Single<Response<ResponseBody>> = api.getIdpList(auth)

        private fun storeIdpsResponse(
            repository: AuthIdentityProviderRepository,
            cacheItem: CacheItem<String>,
            response: Response<ResponseBody>
        ): String {
            // Only successful responses get cached. An error status throws before anything is
            // written, so the earlier cached text stays as it was.
            if (!response.isSuccessful) {
                throw EbsExceptionHelper.fromResponse(response)
            }
            val body = response.body()
            // The body stream can be read only once, so the text is read here a single time, then
            // cached and returned.
            val text = body?.string()!!
            // The write is committed before the text moves on to parsing.
            repository.keyStorage.writeCache(cacheItem, text).commit()
            return text
        }

        private fun parseIdpList(
            repository: AuthIdentityProviderRepository,
            json: String
        ): List<AuthIdentityProviderResponse> {
            // List<AuthIdentityProviderResponse> is erased at runtime, so Gson needs a
            // parameterized Type that carries the element class.
            val type = TypeToken
                .getParameterized(
                    List::class.java,
                    AuthIdentityProviderResponse::class.java
                ).type
            // Gson returns null for a JSON null or empty text, and orEmpty turns that into an
            // empty list.
            return repository.gson.fromJson<List<AuthIdentityProviderResponse>>(json, type)
                .orEmpty()
        }

        private fun updateEsiaFlag(
            repository: AuthIdentityProviderRepository,
            list: List<AuthIdentityProviderResponse>
        ) {
            // Only the first ESIA entry counts. It enables the flag when checkEnabled is false, or
            // otherwise when isEnabled holds. With no ESIA entry the flag is false. For example,
            // checkEnabled = null, authEnabled = false and registrationEnabled = true gives true.
            repository.appRepository.setEsiaEnabled(
                enabled = list.firstOrNull { it.type == IdpType.ESIA }
                    ?.let { it.checkEnabled == false || repository.isEnabled(it) }
                    ?: false
            )
        }
    }

    private fun getAuthApi(): Single<IAuthIdentityProviderApi> =
        nonGostapiProvider.getApi(IAuthIdentityProviderApi::class.java)

    /**
     * A nullable flag counts only when it is exactly true, and null is treated as disabled.
     */
    private fun isEnabled(
        response: AuthIdentityProviderResponse
    ): Boolean = response.authEnabled == true || response.registrationEnabled == true
}
