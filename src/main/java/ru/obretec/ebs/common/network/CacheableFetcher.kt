/*
 * Turns a value into an Observable routed through an ExtendedCacheStrategy, using Gson to
 * round-trip it as JSON. When the strategy's fromCacheAndUpdate flag is set, the given remote
 * value is ignored and an empty source goes to fetchWithCacheStrategy. Otherwise the value is
 * serialized, saved through saveStrategy, passed through cacheOrFetch with the strategy's cache
 * and deserialized back with the same Type.
 */
package ru.obretec.ebs.common.network

import com.google.gson.Gson
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import ru.obretec.ebs.common.network.cache.ExtendedCacheStrategy
import ru.obretec.ebs.common.network.cache.cacheOrFetch
import ru.obretec.ebs.common.network.cache.fetchWithCacheStrategy

class CacheableFetcher : ICacheableFetcher {

    /*
    * Reads from the cache strategy when it asks for cached data and update,
    * otherwise serializes the remote value, saves it and passes it through the cache strategy
    * */
    override fun <T> fetch(
        remote: T,
        gson: Gson,
        type: Type,
        cacheStrategy: ExtendedCacheStrategy,
        predicate: ((T) -> Boolean)?
    ): Observable<T> =
        if (cacheStrategy.fromCacheAndUpdate)
            buildFromEmptyMaybe(gson, type, cacheStrategy, predicate)
        else
            buildObservable(remote, gson, type, cacheStrategy, predicate)

    private fun <T> buildObservable(
        remote: T, gson: Gson, modelType: Type, extendedCacheStrategy: ExtendedCacheStrategy,
        predicate: ((T) -> Boolean)?
    ): Observable<T> = Single.just(remote)
        .map { serializeIfAccepted(predicate, gson, modelType, it) }
        .doOnSuccess {
            // A value the predicate rejects serializes to an empty string, so this check keeps it
            // from being saved; the empty string still flows on to cacheOrFetch.
            if (it.isNotEmpty()) extendedCacheStrategy.saveStrategy(it)
        }
        .cacheOrFetch(extendedCacheStrategy.cache)
        .map { deserialize<T>(gson, modelType, it) }
        .toObservable()

    private fun <T> serializeIfAccepted(
        predicate: ((T) -> Boolean)?,
        gson: Gson,
        modelType: Type,
        it: T
    ) = if (predicate == null || predicate(it))
        gson.toJson(it, modelType)
    else ""

    private fun <T> deserialize(gson: Gson, modelType: Type, it: String): T =
        gson.fromJson<T>(it, modelType)

    @Suppress("UNCHECKED_CAST")
    private fun <T> buildFromEmptyMaybe(
        gson: Gson, modelType: Type, cache: ExtendedCacheStrategy,
        predicate: ((T) -> Boolean)?
    ) =
        Maybe.empty<T & Any>().toSingle().fetchWithCacheStrategy(gson, modelType, cache, predicate) as Observable<T>

}
