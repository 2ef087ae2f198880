/*
 * Gson serializer that writes a PushToken as a bare JSON primitive holding its value instead of as
 * an object, and writes a null token as JSON null, so the token appears in request bodies as a
 * plain value.
 */
package ru.obretec.ebs.feature.push.data.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.obretec.ebs.feature.push.entity.PushToken

/**
 * Сериализатор для класса [PushToken].
 *
 * @param entry Сериализуемый инстанс класса [PushToken].
 * @return [JsonPrimitive].
 */
internal class PushTokenJsonSerializer : JsonSerializer<PushToken?> {

    override fun serialize(entry: PushToken?, type: Type?, context: JsonSerializationContext?): JsonElement {
        if (entry == null) {
            return JsonNull.INSTANCE
        }
        return JsonPrimitive(entry.value)
    }
}
