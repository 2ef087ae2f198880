/*
 * Holds the callbacks and flags that the fetch extensions read; repeatOnTimeout is a var because a
 * retry clears it on this instance.
 */
package ru.obretec.ebs.common.network.cache

import io.reactivex.Single

class ExtendedCacheStrategy(
    val fromCacheAndUpdate:Boolean,
    val updateCacheTimeout:Int?,
    var repeatOnTimeout:Boolean,
    val saveStrategy:(String)->Unit,
    val cache:Single<String>?,
    val errorStrategy:((Throwable)->Single<String>?)?)
