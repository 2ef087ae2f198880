/*
 * Keeps typed key-value pairs in one private SharedPreferences file and runs every read and write
 * on the IO dispatcher. get picks the read method from the runtime type of defaultValue, and put
 * picks the write method from the runtime type of value. Types outside the built-in ones go
 * through the TypeSerializer as strings.
 */
package ru.obdafen.data.database.impl.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.obdafen.core.data.database.api.preferences.PreferencesStorage
import ru.obdafen.core.data.database.api.preferences.TypeSerializer

class SharedPreferencesStorage(
    private val context: Context,
    private val serializer: TypeSerializer,
) : PreferencesStorage {

    /**
     * The file is opened only when a method first reads prefs, so creating the storage does no
     * disk work.
     */
    private val prefsLazy: Lazy<SharedPreferences> = lazy { createPrefs() }
    private val prefs: SharedPreferences get() = prefsLazy.value

    private fun createPrefs(): SharedPreferences = context.getSharedPreferences(
        "ebs_prefs",
        Context.MODE_PRIVATE,
    )

    override suspend fun <T : Any> get(key: String, defaultValue: T?): T? =
        withContext(Dispatchers.IO) {
            // A null default lands in the else branch, where a stored string gives null because
            // defaultValue!! fails inside runCatching.
            when (defaultValue) {
                is String -> prefs.getString(key, defaultValue) as T?
                is Int -> prefs.getInt(key, defaultValue) as T?
                is Long -> prefs.getLong(key, defaultValue) as T?
                is Float -> prefs.getFloat(key, defaultValue) as T?
                is Boolean -> prefs.getBoolean(key, defaultValue) as T?
                // Doubles are kept as their raw long bits
                is Double -> Double.fromBits(prefs.getLong(key, defaultValue.toRawBits())) as? T
                // Other types are stored as serialized strings; a failed read falls back to the default
                else -> prefs.getString(key, null)?.let {
                    runCatching {
                        // The target class comes from the runtime class of defaultValue, not from
                        // T.
                        serializer.deserialize(it, defaultValue!!::class.java)
                    }.getOrNull()
                } ?: defaultValue
            }
        }

    override suspend fun <T : Any> put(key: String, value: T?): Unit = withContext(Dispatchers.IO) {
        // All changes in the block go through one editor and are applied asynchronously.
        prefs.edit {
            when (value) {
                // Removing the key makes a later get return the caller's default.
                null -> remove(key)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is Double -> putLong(key, value.toRawBits())
                else -> putString(key, serializer.serialize(value))
            }
        }
    }

    suspend fun contains(key: String): Boolean = withContext(Dispatchers.IO) {
        prefs.contains(key)
    }

    suspend fun remove(key: String): Unit = withContext(Dispatchers.IO) {
        prefs.edit { remove(key) }
    }

    /**
     * Deletes every key in this file.
     */
    suspend fun clearAll(): Unit = withContext(Dispatchers.IO) {
        prefs.edit { clear() }
    }
}
