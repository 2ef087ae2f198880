/*
 * Inverse of UserDeserializer: writes each UserParams entry as a property of a new JSON object.
 * String values become plain string properties. Any other value goes through the serialization
 * context, so nested UserParams pass back into the registered serializer.
 */
package ru.rt.omni_ui.core.model.serialize;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import ru.rt.omni_ui.core.model.UserParams;

public class UserSerialize implements JsonSerializer<UserParams> {

	@Override
	public JsonElement serialize(UserParams src, Type typeOfSrc,
								 JsonSerializationContext context) {
		JsonObject jo = new JsonObject();

		for (String key : src.getMap().keySet()) {
			// getParam is called with the key again to test the type, so the test sees the same
			// value that is written.
			if (src.getParam(key) instanceof String) {
				jo.addProperty(key, (String) src.getParam(key));
			} else {
				jo.add(key, context.serialize(src.getParam(key)));
			}
		}

		return jo;
	}
}
