/*
 * Caching choices for one request that responseCacherStrategyWithOwner turns into an
 * ExtendedCacheStrategy.
 */
package ru.obretec.ebs.common.network.cache

data class ResponseStrategy(
    val forceRequest: Boolean,
    val updateCache: Boolean,
    val key: String,
    val owner: String = "",
    val updateCacheTimeout:Int? = null,
    val repeatOnTimeout:Boolean=false
)
