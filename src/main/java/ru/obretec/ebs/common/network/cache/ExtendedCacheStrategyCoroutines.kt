/*
 * Holds the same kind of settings as ExtendedCacheStrategy, but with suspend save, read and
 * error-read callbacks in place of Rx types.
 */
package ru.obretec.ebs.common.network.cache

data class ExtendedCacheStrategyCoroutines(
    val fromCacheAndUpdate:Boolean = true,
    val updateCacheTimeout:Long? = null,
    val repeatOnTimeout:Boolean = false,
    val save:suspend (String)->Unit,
    val read:suspend ()->String?,
    val readOnError:(suspend (Throwable)->String?)? = null
)
