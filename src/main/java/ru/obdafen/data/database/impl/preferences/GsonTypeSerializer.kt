package ru.obdafen.data.database.impl.preferences

import com.google.gson.Gson
import ru.obdafen.core.data.database.api.preferences.TypeSerializer

/**
 * Keeps values of other types as their JSON.
 */
class GsonTypeSerializer(private val gson: Gson) : TypeSerializer {

    override fun serialize(value: Any): String = gson.toJson(value)

    override fun <T> deserialize(value: String, type: Class<T>): T = gson.fromJson(value, type)
}
