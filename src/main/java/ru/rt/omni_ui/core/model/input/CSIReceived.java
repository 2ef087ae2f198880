/*
 * Holds the top-level action string of a CSI-received packet, read from the JSON in the
 * constructor. A missing or non-primitive field is logged and leaves action null until setAction
 * is called.
 */
package ru.rt.omni_ui.core.model.input;

import android.util.Log;

import com.google.common.base.MoreObjects;
import com.google.gson.JsonObject;

public class CSIReceived {
	private static final String TAG = "CSIReceived";

	private String action;

	public CSIReceived(JsonObject json) {
		try {
			action = json.getAsJsonPrimitive("action").getAsString();
		} catch (Exception e) {
			Log.e(TAG, "Error while parsing csi_received package", e);
		}
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Prints only the action field, through Guava's toStringHelper.
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("action", action)
				.toString();
	}
}
