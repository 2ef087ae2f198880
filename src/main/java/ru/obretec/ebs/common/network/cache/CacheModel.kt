/*
 * Pairs a cached response string with its save time in milliseconds; a time of zero exempts it
 * from any age limit.
 */
package ru.obretec.ebs.common.network.cache

data class CacheModel(
    val response:String,
    val timeS:Long
)
