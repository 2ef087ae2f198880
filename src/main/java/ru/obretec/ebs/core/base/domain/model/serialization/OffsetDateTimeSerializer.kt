/*
 * Gson serializer that writes an OffsetDateTime as a JSON number of epoch milliseconds via
 * toEpochMillis, and a null time as JSON null, matching the number form OffsetDateTimeDeserializer
 * reads back.
 */
package ru.obretec.ebs.core.base.domain.model.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.time.OffsetDateTime

import ru.obretec.ebs.common.ext.base.toEpochMillis

class OffsetDateTimeSerializer : JsonSerializer<OffsetDateTime?> {
    override fun serialize(
        time: OffsetDateTime?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement = time?.toEpochMillis()?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
}
