/*
 * Gson deserializer that reads a JSON primitive as a string and hands it to parseDateTime to
 * produce a LocalDateTime. A missing element yields null, while a JSON object or array makes
 * asJsonPrimitive throw instead.
 */
package ru.obretec.ebs.core.base.domain.model.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.LocalDateTime

import ru.obretec.ebs.common.ext.base.parseDateTime

/**
 * [Gson] для десериализации [LocalDateTime]
 */
class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): LocalDateTime? = (element?.asJsonPrimitive?.asString).parseDateTime()
}
