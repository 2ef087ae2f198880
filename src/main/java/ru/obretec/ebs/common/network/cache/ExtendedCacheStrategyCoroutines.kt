package ru.obretec.ebs.common.network.cache

/**
 * By default it reads and then updates, with no timeout and no repeat.
 */
data class ExtendedCacheStrategyCoroutines(
    val getFromCacheAndUpdate:Boolean = true,
    val updateCacheTimeout:Long? = null,
    val repeatOnTimeout:Boolean = false,
    val save:(Any?, Any?)->Any?,
    val read:(Any?)->Any?,
    val readOnError:((Any?, Any?)->Any?)? = null
)
