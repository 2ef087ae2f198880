/*
 * Rebuilds a UserParams map from a JSON object, keyed by the JSON keys. Each primitive value is
 * stored as a String param. Any other value is deserialized through the context as UserParams,
 * which recurses into this deserializer when it is registered for that type.
 */
package ru.rt.omni_ui.core.model.serialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

import ru.rt.omni_ui.core.model.UserParams;

public class UserDeserializer implements JsonDeserializer<UserParams> {

	@Override
	public UserParams deserialize(JsonElement json, Type typeOfT,
								  JsonDeserializationContext context) throws JsonParseException {
		UserParams up = new UserParams();

		// getAsJsonObject throws if the root is not an object, e.g. a JSON array.
		for(Map.Entry<String, JsonElement> jsonEntry : json.getAsJsonObject().entrySet()){
			if (jsonEntry.getValue().isJsonPrimitive()) {
				// Numbers and booleans are primitives too, so values such as 5 or true are stored
				// as strings.
				up.addParam(jsonEntry.getKey(), context.deserialize(jsonEntry.getValue(), String.class));
			} else {
				up.addParam(jsonEntry.getKey(), context.deserialize(jsonEntry.getValue(), UserParams.class));
			}
		}

		return up;
	}
}
