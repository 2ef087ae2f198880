/*
 * Gson deserializer that turns a JSON number of epoch milliseconds into an OffsetDateTime through
 * fromEpochMillis. A missing element gives null, and a string of digits also parses because asLong
 * converts string primitives.
 */
package ru.obretec.ebs.core.base.domain.model.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.OffsetDateTime

import ru.obretec.ebs.common.ext.base.fromEpochMillis

/**
 * [Gson] для десериализации [OffsetDateTime]
 */
class OffsetDateTimeDeserializer : JsonDeserializer<OffsetDateTime?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): OffsetDateTime? = element?.asJsonPrimitive?.asLong?.let { fromEpochMillis(it) }
}
