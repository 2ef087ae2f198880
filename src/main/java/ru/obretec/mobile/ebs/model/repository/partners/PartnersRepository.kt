/*
 * Gives partner places from the first source that has them: the memory cache, then the raw JSON in
 * key storage, then the server. Every parse refills the memory cache, and every successful server
 * load also stores the JSON with its load time.
 */
package ru.obretec.mobile.ebs.model.repository.partners

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.storage.api.ICache
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi
import ru.obretec.mobile.ebs.model.data.server.user.ResultResponse
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

/**
 * The partner offices. The server's answer is kept as it came in [keyStorage], so it survives a
 * restart, and the places read from it in [cache].
 */
class PartnersRepository(
    private val userApi: IUserApi,
    private val cache: ICache,
    private val keyStorage: IKeyStorage,
    private val gson: Gson
) : IPartnersRepository {

    /**
     * defer makes each subscription look up the sources anew, so a Single built before clear or a
     * load reads the state at subscription time.
     */
    override fun getAllPlaces(id: Int?): Single<List<PartnerPlace>> = Single.defer {
        // The cache holds untyped values; anything that is not a list reads as missing, and the
        // lookup falls through to storage.
        @Suppress("UNCHECKED_CAST")
        (cache.get(PLACES_KEY) as? List<PartnerPlace>)?.let { Single.just(it) }
            ?: keyStorage.getString(PLACES_KEY)?.let { Single.fromCallable { parsePlaces(it) } }
            ?: loadPlaces()
    }

    /**
     * A version answer with no result gives 0.
     */
    override fun getListUpdateTime(): Single<Long> =
        userApi.getPartnerPlacesVersion().map { it.result?.lastUpdatedUnix ?: 0L }

    override fun getListCreatedTime(): Single<Long> =
        Single.fromCallable { keyStorage.getLong(CREATED_TIME_KEY, 0L) }

    override fun updatePartnerPlaces(): Completable = loadPlaces().ignoreElement()

    override fun clear() {
        // The memory copy is cleared too, or getAllPlaces would keep returning places after the
        // stored JSON is gone.
        cache.put(PLACES_KEY, null)
        keyStorage.remove(PLACES_KEY).remove(CREATED_TIME_KEY).commit()
    }

    private fun loadPlaces(): Single<List<PartnerPlace>> =
        userApi.getPartnerPlaces()
            .map { body ->
                val json = body.string()
                parsePlaces(json).also {
                    // The JSON is saved only after it parses, so a malformed answer keeps the old
                    // copy; the time is in whole seconds, e.g. 12345678 ms gives 12345.
                    keyStorage.putString(PLACES_KEY, json)
                        .putLong(CREATED_TIME_KEY, System.currentTimeMillis() / 1000)
                        .commit()
                }
            }

    private fun parsePlaces(json: String): List<PartnerPlace> =
        gson.fromJson<ResultResponse<List<PartnerPlace>>>(json, placesType).result.orEmpty()
            .also { cache.put(PLACES_KEY, it) }

    private companion object {
        const val PLACES_KEY = "partners.places"
        const val CREATED_TIME_KEY = "partners.places_created_time"
        val placesType = object : TypeToken<ResultResponse<List<PartnerPlace>>>() {}.type
    }
}
