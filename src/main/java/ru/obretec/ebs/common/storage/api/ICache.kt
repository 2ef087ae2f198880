package ru.obretec.ebs.common.storage.api

/** Values kept in memory by key. */
interface ICache {
    fun put(key: String, item: Any?)

    fun get(key: String): Any?

    fun clear()
}
