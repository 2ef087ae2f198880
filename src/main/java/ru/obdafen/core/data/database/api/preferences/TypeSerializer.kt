package ru.obdafen.core.data.database.api.preferences

/**
 * Turns values of types the storage cannot hold directly into strings and back.
 */
interface TypeSerializer {

    fun serialize(value: Any): String

    fun <T> deserialize(value: String, type: Class<T>): T
}
