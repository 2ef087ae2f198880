/*
 * Cached answers are read lazily through a Maybe and written with the current time. Each put,
 * remove and clear is committed at once.
 */
package ru.obretec.ebs.core.base.data.cache

import com.google.gson.Gson
import io.reactivex.Maybe
import ru.obretec.ebs.common.network.cache.CacheModel
import ru.obretec.ebs.common.network.cache.ICacheStorageWithOwner
import ru.obretec.ebs.common.storage.api.IKeyStorage

/**
 * Keeps cached answers in [keyStorage] as JSON of CacheModel, under "cache.<owner>.<key>", with
 * the time they were stored.
 */
class ResponseCacheStorage(
    private val keyStorage: IKeyStorage,
    private val gson: Gson,
) : ICacheStorageWithOwner {

    override fun get(owner: String, key: String): Maybe<CacheModel> = Maybe.fromCallable {
        // An absent or empty string makes the callable return null, so the Maybe completes empty
        // instead of emitting a value.
        keyStorage.getString(storageKey(owner, key))?.takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, CacheModel::class.java) }
    }

    override fun put(owner: String, key: String, value: String) {
        keyStorage.putString(storageKey(owner, key), gson.toJson(CacheModel(value, System.currentTimeMillis()))).commit()
    }

    override fun remove(owner: String, key: String) {
        keyStorage.remove(storageKey(owner, key)).commit()
    }

    override fun clearAll() {
        // Removes only keys that start with "cache.", so other entries in the shared storage stay.
        keyStorage.removeByPrefix(PREFIX).commit()
    }

    private fun storageKey(owner: String, key: String) = "$PREFIX$owner.$key"

    private companion object {
        const val PREFIX = "cache."
    }
}
