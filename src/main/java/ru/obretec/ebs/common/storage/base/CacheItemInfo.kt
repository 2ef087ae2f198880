/*
 * Records when a cache entry was stored, in milliseconds, and how often it has been read.
 */
package ru.obretec.ebs.common.storage.base

data class CacheItemInfo(val time: Long, var invokeCount: Int)
