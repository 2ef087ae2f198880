/*
 * Declares the fetch contract CacheableFetcher implements: a value, Gson with its Type, a cache
 * strategy and optional filter in, an Observable out.
 */
package ru.obretec.ebs.common.network

import com.google.gson.Gson
import io.reactivex.Observable
import java.lang.reflect.Type
import ru.obretec.ebs.common.network.cache.ExtendedCacheStrategy

interface ICacheableFetcher {

    fun <T> fetch(
        remote: T,
        gson: Gson,
        type: Type,
        cacheStrategy: ExtendedCacheStrategy,
        predicate: ((T) -> Boolean)?
    ): Observable<T>

}
