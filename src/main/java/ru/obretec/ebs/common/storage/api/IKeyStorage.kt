package ru.obretec.ebs.common.storage.api

/** Key-value storage; the put methods return the storage so that calls can be chained. */
interface IKeyStorage {
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean): IKeyStorage
    fun getInt(key: String, defValue: Int): Int
    fun putInt(key: String, value: Int): IKeyStorage
    fun getLong(key: String, defValue: Long): Long
    fun putLong(key: String, value: Long): IKeyStorage
    fun getString(key: String, defValue: String): String?
    fun putString(key: String, value: String): IKeyStorage
    fun getStringSet(key: String, defValue: Set<String>): Set<String>
    fun putStringSet(key: String, value: Set<String>): IKeyStorage
    fun containsKey(key: String): Boolean
    fun getKeysWithPrefix(prefix: String): List<String>?
    fun hasPrefix(prefix: String): Boolean
    fun removeByPrefix(prefix: String): IKeyStorage
    fun remove(key: String): IKeyStorage
    fun commit(): IKeyStorage
    fun clearAll(): IKeyStorage

    /** The stored string, or null when there is none. */
    fun getString(key: String): String? = if (containsKey(key)) getString(key, "") else null

    /** The cached value, or null when it is absent, expired under [strategy] or [forceRefresh] is set. */
    fun <T> readCache(item: CacheItem<T>, forceRefresh: Boolean, strategy: ICacheStrategy): T? =
        if (forceRefresh || strategy.isExpired(getLong(cacheTimeKey(item.key), 0L))) null
        else item.getValueCallback(this, item.key)

    /** Stores [value] and the time it was stored. */
    fun <T> writeCache(item: CacheItem<T>, value: T): IKeyStorage {
        item.saveValueCallback(this, item.key, value)
        return putLong(cacheTimeKey(item.key), System.currentTimeMillis())
    }

    private fun cacheTimeKey(key: String) = "${key}_CACHE_TIME"
}
