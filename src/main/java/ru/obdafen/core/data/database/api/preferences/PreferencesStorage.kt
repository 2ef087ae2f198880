package ru.obdafen.core.data.database.api.preferences

/**
 * Key-value storage. The type of the default picks how a value is read; a null value removes
 * the key.
 */
interface PreferencesStorage {

    suspend fun <T : Any> get(key: String, defaultValue: T?): T?

    suspend fun <T : Any> put(key: String, value: T?)

    suspend fun getString(key: String): String? = get(key, "")

    suspend fun putString(key: String, value: String?) = put(key, value)
}
