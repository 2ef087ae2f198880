/*
 * Reads an incoming websocket message into the right subclass by checking its "type" string. It
 * then hands the same JSON back to Gson with that concrete class.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RequestTypeDeserializer : JsonDeserializer<BasePassportReadingWebsocketMessage> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BasePassportReadingWebsocketMessage {

        // For example, {"type":"notice",...} maps to the reading-progress class. An unlisted value
        // throws IllegalArgumentException, and a missing "type" fails on asString.
        val type: Class<*> =
            when (val type = json.asJsonObject.get("type").asString ) {
                "request" ->
                    PassportReadingWebsocketRequestMessage::class.java
                "result" ->
                    PassportReadingWebsocketResultMessage::class.java
                "notice" ->
                    PassportReadingWebsocketReadingProgressMessage::class.java
                "error" ->
                    PassportReadingWebsocketErrorMessage::class.java
                else -> throw  IllegalArgumentException("Unknown type")

            }
        // Using the concrete class stops this deserializer from being called again, as long as it
        // is registered for the base type only.
        return context.deserialize<BasePassportReadingWebsocketMessage>(json, type)
    }

}
