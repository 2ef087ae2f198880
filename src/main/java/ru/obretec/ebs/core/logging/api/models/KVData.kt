/*
 * Holds one typed key-value attribute and the Gson adapter that stores its value as a one-field
 * JSON object. The sealed Value allows four kinds, and the adapter writes each kind under its own
 * field name and reads it back by checking which field is present.
 */
package ru.obretec.ebs.core.logging.api.models

import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializer

/**
 * One key-value attribute of an event or of the metrics resource.
 */
data class KVData(val key: String, val value: Value) {

    sealed class Value {
        data class StringValue(val stringValue: String) : Value()
        data class LongValue(val longValue: Long) : Value()
        data class DoubleValue(val doubleValue: Double) : Value()
        data class BooleanValue(val booleanValue: Boolean) : Value()

        companion object {
            /**
             * Writes a value as {"stringValue": "x"} (or longValue, doubleValue, booleanValue) and
             * reads it back by the name of its only field.
             */
            fun typeAdapter(): Any = Adapter

            private object Adapter : JsonSerializer<Value>, JsonDeserializer<Value> {
                /**
                 * E.g. LongValue(5) is written as {"longValue":5}.
                 */
                override fun serialize(src: Value, type: java.lang.reflect.Type, ctx: com.google.gson.JsonSerializationContext) =
                    JsonObject().apply {
                        when (src) {
                            is StringValue -> addProperty("stringValue", src.stringValue)
                            is LongValue -> addProperty("longValue", src.longValue)
                            is DoubleValue -> addProperty("doubleValue", src.doubleValue)
                            is BooleanValue -> addProperty("booleanValue", src.booleanValue)
                        }
                    }

                /**
                 * Fields are checked in a fixed order, so an object that carries several fields
                 * takes the first match, stringValue first. A number stored under doubleValue
                 * stays a DoubleValue even when it is whole. Input that is not a JSON object
                 * throws from asJsonObject, and an object with none of the four fields throws
                 * JsonParseException.
                 */
                override fun deserialize(json: com.google.gson.JsonElement, type: java.lang.reflect.Type, ctx: com.google.gson.JsonDeserializationContext): Value {
                    val obj = json.asJsonObject
                    return when {
                        obj.has("stringValue") -> StringValue(obj.get("stringValue").asString)
                        obj.has("longValue") -> LongValue(obj.get("longValue").asLong)
                        obj.has("doubleValue") -> DoubleValue(obj.get("doubleValue").asDouble)
                        obj.has("booleanValue") -> BooleanValue(obj.get("booleanValue").asBoolean)
                        else -> throw JsonParseException("Unknown KVData value: $json")
                    }
                }
            }
        }
    }
}
