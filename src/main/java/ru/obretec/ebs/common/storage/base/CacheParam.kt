package ru.obretec.ebs.common.storage.base

/** Limits of a [SimpleCache] entry; 0 means no limit. */
class CacheParam(cacheExpirationInMills: Int, byteSizeLimitCache: Int) {
    /** Milliseconds an entry stays usable. */
    val lifeTime: Int = cacheExpirationInMills

    /** How many reads an entry serves. */
    val maxInvokeCount: Int = byteSizeLimitCache
}
