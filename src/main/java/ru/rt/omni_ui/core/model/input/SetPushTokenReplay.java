/*
 * Reads the reply's data.success flag, sent as 1 or 0, into a Boolean. Any parsing failure is
 * logged, not thrown, and leaves success null.
 */
package ru.rt.omni_ui.core.model.input;

import android.util.Log;

import com.google.gson.JsonObject;

public class SetPushTokenReplay {
	private static final String TAG = "SetPushTokenReplay";

	private Boolean success;

	public SetPushTokenReplay(JsonObject json) {
		try {
			JsonObject messageObject = json.getAsJsonObject("data");
			success = (messageObject.getAsJsonPrimitive("success").getAsInt() == 1); // success is sent as 1 or 0
		} catch (Exception e) {
			Log.e(TAG, "Error while parsing set_push_token_replay package", e);
		}
	}

	/**
	 * Returns null when the constructor could not parse the packet.
	 */
	public Boolean isSuccess() {
		return success;
	}
}
