/*
 * Reads the reply's data.success flag, sent as 1 or 0, into a Boolean. A missing field, a missing
 * data object or a non-numeric value is logged, not thrown, and leaves success null.
 */
package ru.rt.omni_ui.core.model.input;

import android.util.Log;

import com.google.gson.JsonObject;

public class AuthReplay {
	private static final String TAG = "AuthReplay";

	private Boolean success;

	public AuthReplay(JsonObject json) {
		try {
			JsonObject messageObject = json.getAsJsonObject("data");
			success = (messageObject.getAsJsonPrimitive("success").getAsInt() == 1); // success is sent as 1 or 0
		} catch (Exception e) {
			Log.e(TAG, "Error while parsing auth_replay package", e);
		}
	}

	/**
	 * Returns null when the constructor could not parse the packet, so callers must check before
	 * unboxing.
	 */
	public Boolean isSuccess() {
		return success;
	}
}
