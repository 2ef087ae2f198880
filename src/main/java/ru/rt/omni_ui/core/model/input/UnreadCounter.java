/*
 * Reads data.unread_counter from an unread-counter update packet into an Integer. A missing data
 * object, a missing field or a non-numeric value is logged, and the count stays null.
 */
package ru.rt.omni_ui.core.model.input;

import android.util.Log;

import com.google.common.base.MoreObjects;
import com.google.gson.JsonObject;

public class UnreadCounter {
	private static final String TAG = "UnreadCounter";

	private Integer unreadCounter;

	public UnreadCounter(JsonObject json) {
		try {
			JsonObject messageObject = json.getAsJsonObject("data");
			unreadCounter = messageObject.getAsJsonPrimitive("unread_counter").getAsInt();
		} catch (Exception e) {
			Log.e(TAG, "Error while parsing subscribed_unread_counter_update package", e);
		}
	}

	/**
	 * Returns null when parsing failed, so callers must not unbox it without checking.
	 */
	public Integer getCount() {
		return unreadCounter;
	}

	/**
	 * Prints the count through Guava's toStringHelper, showing null when parsing failed.
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("unreadCounter", unreadCounter)
				.toString();
	}
}
