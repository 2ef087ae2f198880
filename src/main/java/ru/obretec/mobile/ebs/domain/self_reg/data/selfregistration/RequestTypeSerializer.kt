/*
 * Writes outgoing websocket messages. Only response messages are serialized, each through Gson
 * with its concrete class.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class RequestTypeSerializer : JsonSerializer<BasePassportReadingWebsocketMessage> {
    override fun serialize(
        src: BasePassportReadingWebsocketMessage,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        // All other subclasses, such as request or result messages, fall through to the exception
        // below.
        if (src is PassportReadingWebsocketResponseMessage) {
            return context.serialize(
                src,
                PassportReadingWebsocketResponseMessage::class.java
            )
        }

        throw IllegalArgumentException("Unsupported serialization type $src")
    }
}
