/*
 * Stores key-value settings in a private, named SharedPreferences. Getters read committed values
 * straight from prefs. Every put, remove and clear is staged on one shared editor and returns this
 * for chaining. Nothing staged is visible to reads until commit applies the batch, asynchronously,
 * through apply.
 */
package ru.obretec.ebs.common.storage.base

import android.content.Context
import android.content.SharedPreferences
import ru.obretec.ebs.common.storage.api.IKeyStorage

class PrefsKeyStorage(context: Context, storageName: String) : IKeyStorage {

    private var prefs: SharedPreferences = context.getSharedPreferences(storageName, Context.MODE_PRIVATE)
    /**
     * One editor lives as long as the object, so staged edits from all callers pile up until the
     * next commit.
     */
    private var editor: SharedPreferences.Editor = prefs.edit()

    override fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    override fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    /**
     * A stored null falls back to defValue.
     */
    override fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    /**
     * The returned set belongs to SharedPreferences and must not be modified.
     */
    override fun getStringSet(key: String, defValue: Set<String>): Set<String> = prefs.getStringSet(key, defValue) ?: defValue

    override fun containsKey(key: String): Boolean = prefs.contains(key)

    /**
     * Scans only committed entries; an empty prefix matches every key.
     */
    override fun getKeysWithPrefix(prefix: String): List<String>? = prefs.all?.filterKeys { it.startsWith(prefix) }?.keys?.toList()

    override fun hasPrefix(prefix: String): Boolean = !getKeysWithPrefix(prefix).isNullOrEmpty()

    /**
     * Keys that carry the prefix but are still uncommitted are not found, so they stay staged.
     */
    override fun removeByPrefix(prefix: String): IKeyStorage {
        getKeysWithPrefix(prefix)?.let { keys ->
            if (keys.isNotEmpty()) {
                for (key in keys) {
                    editor.remove(key)
                }
            }
        }
        return this
    }

    override fun putBoolean(key: String, value: Boolean): IKeyStorage {
        editor.putBoolean(key, value)
        return this
    }

    override fun putInt(key: String, value: Int): IKeyStorage {
        editor.putInt(key, value)
        return this
    }

    override fun putLong(key: String, value: Long): IKeyStorage {
        editor.putLong(key, value)
        return this
    }

    override fun putString(key: String, value: String): IKeyStorage {
        editor.putString(key, value)
        return this
    }

    override fun putStringSet(key: String, value: Set<String>): IKeyStorage {
        editor.putStringSet(key, value)
        return this
    }

    override fun remove(key: String): IKeyStorage {
        editor.remove(key)
        return this
    }

    override fun commit(): IKeyStorage {
        editor.apply()
        return this
    }

    /**
     * SharedPreferences applies clear before the puts staged in the same batch, whatever order the
     * calls came in.
     */
    override fun clearAll(): IKeyStorage {
        editor.clear()
        return this
    }
}
