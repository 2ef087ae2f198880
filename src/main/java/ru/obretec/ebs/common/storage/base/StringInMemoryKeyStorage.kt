/*
 * Holds string values in a HashMap that lives only as long as this object, behind the IKeyStorage
 * interface. Every mutating call writes to the map at once and returns this, so calls can be
 * chained and commit has nothing left to flush. Prefix checks and prefix removal both work from
 * the key list built by getKeysWithPrefix.
 */
package ru.obretec.ebs.common.storage.base

import ru.obretec.ebs.common.storage.api.IKeyStorage

class StringInMemoryKeyStorage: IKeyStorage {

    private val store = HashMap<String, String>()

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        throw NotImplementedError()
    }

    override fun putBoolean(key: String, value: Boolean): IKeyStorage {
        throw NotImplementedError()
    }

    override fun getInt(key: String, defValue: Int): Int {
        throw NotImplementedError()
    }

    override fun putInt(key: String, value: Int): IKeyStorage {
        throw NotImplementedError()
    }

    override fun getLong(key: String, defValue: Long): Long {
        throw NotImplementedError()
    }

    override fun putLong(key: String, value: Long): IKeyStorage {
        throw NotImplementedError()
    }

    override fun getString(key: String, defValue: String): String? {
        // Returns defValue only when the key is absent; a stored value comes back unchanged.
        return store.getOrDefault(key, defValue)
    }

    override fun putString(key: String, value: String): IKeyStorage {
        store[key] = value
        return this
    }

    override fun getStringSet(key: String, defValue: Set<String>): Set<String> {
        throw NotImplementedError()
    }

    override fun putStringSet(key: String, value: Set<String>): IKeyStorage {
        throw NotImplementedError()
    }

    /**
     * Writes have already reached the map, so this only returns this for chaining.
     */
    override fun commit(): IKeyStorage {
        return this
    }

    override fun containsKey(key: String): Boolean {
        return store.containsKey(key)
    }

    override fun hasPrefix(prefix: String): Boolean {
        // An empty prefix matches every key, so with it this is true whenever the map holds
        // anything.
        return getKeysWithPrefix(prefix).isNotEmpty()
    }

    override fun removeByPrefix(prefix: String): IKeyStorage {
        // The key list is a separate copy, so removing entries from the map inside forEach does
        // not disturb the iteration.
        getKeysWithPrefix(prefix).forEach { item -> store.remove(item) }
        return this
    }

    override fun getKeysWithPrefix(prefix: String): MutableList<String> {
        // filterKeys builds a new map; for keys "ab" and "b" and prefix "a" the result is ["ab"],
        // in HashMap order.
        return store.filterKeys { key -> key.startsWith(prefix) }
            .keys.toMutableList()
    }

    override fun clearAll(): IKeyStorage {
        store.clear()
        return this
    }

    override fun remove(key: String): IKeyStorage {
        store.remove(key)
        return this
    }
}
