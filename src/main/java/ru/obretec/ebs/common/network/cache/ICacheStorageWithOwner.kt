/*
 * Storage keyed by owner and key; get may complete empty, and singleFromCache turns that into an
 * empty string.
 */
package ru.obretec.ebs.common.network.cache

import io.reactivex.Maybe

interface ICacheStorageWithOwner {
    fun get(owner: String, key:String): Maybe<CacheModel>
    fun put(owner: String, key:String, value:String)

    fun remove(owner: String, key: String)
    fun clearAll()
}
