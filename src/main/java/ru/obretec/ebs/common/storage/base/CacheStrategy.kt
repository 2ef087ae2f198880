/*
 * Treats a zero timestamp as expired, and any other once it is more than ttl milliseconds old:
 * with ttl 60000, an entry stored 61 seconds ago is expired.
 */
package ru.obretec.ebs.common.storage.base

import ru.obretec.ebs.common.storage.api.ICacheStrategy

class CacheStrategy(private val ttl: Long) : ICacheStrategy {

    companion object {}

    override fun isExpired(timestamp: Long) = timestamp == 0L || (System.currentTimeMillis() - timestamp > ttl)
}
