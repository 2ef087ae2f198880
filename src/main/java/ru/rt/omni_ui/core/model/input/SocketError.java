/*
 * Holds a socket error as a code and a cause. The no-argument constructor supplies the fallback
 * pair "-1" and "Unknown error". The JSON constructor takes each entry's key as the code and its
 * string value as the cause.
 */
package ru.rt.omni_ui.core.model.input;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class SocketError {
	private final static String TAG = "SocketError";

	private String cause;
	private String code;

	public SocketError(){
		this.code = "-1";
		this.cause = "Unknown error";
	}

	public String getCause() {
		return cause;
	}

	public String getCode() {
		return code;
	}

	public SocketError(JsonObject json) {
		try {
			// Each entry overwrites the one before, so only the last entry iterated survives. An
			// empty object leaves both fields null.
			for (Map.Entry<String, JsonElement> entry : json.entrySet() ) {
				code = entry.getKey();
				cause = entry.getValue().getAsString();
			}
		} catch (Exception e) {
			Log.e(TAG, String.format("Error while parsing error package: %s", json), e);
		}
	}
}
