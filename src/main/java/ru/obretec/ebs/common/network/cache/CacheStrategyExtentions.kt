/*
 * Extensions that merge a network Single with a cached JSON string, as set by an
 * ExtendedCacheStrategy. fetchWithStrategy picks the path: with fromCacheAndUpdate it goes through
 * fetchWithCacheStrategy, which emits the cached value and then the fresh one, and adds a timeout
 * and an error fallback; otherwise cacheOrFetch lets a non-blank cache skip the request. Results
 * are turned into a string with Gson, given to saveStrategy when not empty, and parsed back into
 * T. singleFromCache turns a stored CacheModel into the string Single that these paths read.
 */
package ru.obretec.ebs.common.network.cache

import com.google.gson.Gson
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.obretec.ebs.common.network.UpdateRequestCacheTimeoutException

// A non-blank cached value wins; otherwise the request is used.
fun Single<String>.cacheOrFetch(cache:Single<String>?)= cache?.flatMap { res ->
    if(res.isBlank()) this
    else Single.just(res)
}?: this

// Emits the cached value first, then the fresh one, skipping blank values.
fun Single<String>.cacheAsObservable(cache:Single<String>?):Observable<String> = cache?.concatWith(this)?.toObservable()?.filter {
    // Blanks are filtered only when a cache is given; concatWith starts the request only after the
    // cache Single succeeds, so a cache error stops the request too.
    it.isNotBlank()
} ?: this.toObservable()

// A timeout is reported as UpdateRequestCacheTimeoutException so that it can be told apart from other errors.
fun <T: Any> Single<T>.withTimeout(timeout: Int?, timeUnit: TimeUnit = TimeUnit.SECONDS) = if (timeout == null) this else
    timeout(timeout.toLong(), timeUnit)
        .onErrorResumeNext {Single.error(if (it is TimeoutException) UpdateRequestCacheTimeoutException() else it) }

/**
 * Errors, including the timeout, go to errorStrategy and its string is parsed as T; with no
 * errorStrategy, or when it returns null, the original error is passed on.
 */
fun <T: Any> Single<T>.fetchWithCacheStrategy(gson: Gson, type: Type, cacheStrategy: ExtendedCacheStrategy, filterRequestError:((T)->Boolean)?): Observable<T> =
    withTimeout(cacheStrategy.updateCacheTimeout)
        .map {
            // A result that filterRequestError rejects becomes an empty string, which doOnSuccess
            // does not save.
            if(filterRequestError != null && !filterRequestError(it))
                ""
            else
                gson.toJson(it, type)
        }
        .doOnSuccess { if(it.isNotEmpty()) cacheStrategy.saveStrategy(it) }
        .cacheAsObservable(cacheStrategy.cache)
        .map { gson.fromJson<T>(it, type) }
        .onErrorResumeNext { error: Throwable ->
            cacheStrategy.errorStrategy?.invoke(error)?.flatMapObservable {
                // On a timeout the request is repeated once instead of falling back to the cache.
                if(error is UpdateRequestCacheTimeoutException && cacheStrategy.repeatOnTimeout) {
                    // The retry runs only after errorStrategy's Single succeeds, and its value is
                    // dropped; the flag is cleared on the shared strategy object first, so a
                    // second timeout falls back to the cache.
                    cacheStrategy.repeatOnTimeout = false
                    fetchWithCacheStrategy(gson, type, cacheStrategy, filterRequestError)
                }
                else
                    Observable.just(gson.fromJson<T>(it, type))
            } ?: Observable.error<T>(error)
        }

/**
 * Reads the stored model on the io scheduler and emits its response string; a missing or too old
 * entry gives an empty string.
 */
fun Maybe<CacheModel>.singleFromCache(e:Throwable?,
                                      l:Long?)=Single.create<String>{responseSingle->
    subscribeOn(Schedulers.io())
        .filter {
            // Age is counted in whole seconds: with l=60, an entry saved 59,999 ms ago passes
            // (59<60), but one saved 60,000 ms ago is dropped.
            l==null || it.timeS==0L || (System.currentTimeMillis()-it.timeS)/1000<l
        }
        .map { it.response }
        .defaultIfEmpty("")
        .map { res->
            if(!responseSingle.isDisposed){
                // A blank result fails only when an error is supplied, as on the errorStrategy
                // path; the plain cache read gets the blank string and treats it as a miss.
                if(res.isBlank() && e!=null){
                    responseSingle.onError(e)
                }else{
                    responseSingle.onSuccess(res)
                }
            }
        }
        .subscribe ({},{error->
            if(!responseSingle.isDisposed) responseSingle.onError(error)
            error.printStackTrace()
        })
}

/**
 * At most one value is emitted here, and a blank or rejected result completes empty; no timeout or
 * errorStrategy is applied, so request errors pass straight through.
 */
fun <T: Any> Single<T>.fetchWithStrategy(gson: Gson, type: Type, cacheStrategy: ExtendedCacheStrategy, filterRequestError:((T)->Boolean)?=null): Observable<T> = if (cacheStrategy.fromCacheAndUpdate) this.fetchWithCacheStrategy(gson, type, cacheStrategy, filterRequestError) else
    this
        .map { if(filterRequestError != null && !filterRequestError(it)) "" else gson.toJson(it, type) }
        .doOnSuccess { if (it.isNotEmpty()) cacheStrategy.saveStrategy(it) }
        .cacheOrFetch(cacheStrategy.cache)
        .filter { it.isNotBlank() }
        .map { gson.fromJson<T>(it, type) }
        .toObservable()
