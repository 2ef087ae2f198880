/*
 * Keeps values in memory by string key, each stamped with its put time and a read count. get
 * evicts an entry lazily once it has been read too often or has lived too long, by the limits in
 * param; a limit of zero disables it.
 */
package ru.obretec.ebs.common.storage.base

import ru.obretec.ebs.common.storage.api.ICache

class SimpleCache(private var param: CacheParam) : ICache {

    private val cache = HashMap<String, Pair<CacheItemInfo, Any?>>()

    override fun put(key: String, item: Any?) {
        cache[key] = Pair(CacheItemInfo(System.currentTimeMillis(), 0), item)
    }

    override fun clear() = cache.clear()

    override fun get(key: String): Any? {
        cache[key]?.let {
            // With maxInvokeCount 2, reads at counts 0, 1 and 2 succeed, and the fourth read
            // removes the entry.
            if (param.maxInvokeCount != 0 && it.first.invokeCount > param.maxInvokeCount) {
                cache.remove(key)
                return null
            }
            if (param.lifeTime != 0 && (System.currentTimeMillis() - it.first.time) > param.lifeTime) {
                cache.remove(key)
                return null
            }
            it.first.invokeCount += 1
            return it.second
        } ?: return null
    }
}
