package ru.obretec.mobile.ebs.model.data.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

/**
 * Builds a partner place through its constructor, so the map position is made from the
 * coordinates. A missing coordinate becomes 0.0, the same as for the map points of a service.
 */
class PartnerPlaceDeserializer : JsonDeserializer<PartnerPlace> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PartnerPlace {
        val place = json.asJsonObject
        return PartnerPlace(
            latitude = place.double("lat"),
            longitude = place.double("lon"),
            name = place.string("name"),
            address = place.string("address"),
            workingHours = place.string("working_hours"),
        )
    }

    private fun JsonObject.double(key: String): Double = get(key)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

    private fun JsonObject.string(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
}
