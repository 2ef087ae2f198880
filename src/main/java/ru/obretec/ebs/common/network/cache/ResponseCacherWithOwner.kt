/*
 * Builds ExtendedCacheStrategy objects backed by an ICacheStorageWithOwner. A ResponseStrategy's
 * owner and key pick the stored entry, and saving writes back to that same entry.
 */
package ru.obretec.ebs.common.network.cache

import io.reactivex.Single

abstract class ResponseCacherWithOwner(private val storage: ICacheStorageWithOwner): IResponseCacherWithOwner {

    /**
     * With e and l left null, a miss gives an empty string rather than an error, and no age limit
     * applies.
     */
    private fun getResponse(owner: String, key: String, e:Throwable?=null, l:Long?=null)
            =storage.get(owner, key).singleFromCache(e, l)

    private fun putResponse(owner: String, response:String, key: String){
        storage.put(owner, key, response)
    }

    override fun clear(owner: String, key: String) = storage.remove(owner, key)
    override fun clearAll() = storage.clearAll()

    /**
     * forceRequest drops the cache read, yet errorStrategy still reads the same entry; on that
     * path a blank entry fails with the request's error, and entries older than l seconds are
     * ignored.
     */
    protected fun responseCacherStrategyWithOwner(responseStrategy: ResponseStrategy,
                                        l:Long?=null)=
        ExtendedCacheStrategy(
            fromCacheAndUpdate = responseStrategy.updateCache,
            saveStrategy ={ putResponse(responseStrategy.owner, it, responseStrategy.key)},
            cache = if(responseStrategy.forceRequest) null else getResponse(responseStrategy.owner, responseStrategy.key),
            errorStrategy = { getResponse(responseStrategy.owner, responseStrategy.key,it, l) },
            updateCacheTimeout = responseStrategy.updateCacheTimeout,
            repeatOnTimeout = responseStrategy.repeatOnTimeout
        )
}
