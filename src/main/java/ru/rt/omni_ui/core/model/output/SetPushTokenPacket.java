/*
 * Outgoing push-token registration: an action plus the token, which the SerializedName annotation
 * sends under the key push_token.
 */
package ru.rt.omni_ui.core.model.output;

import com.google.gson.annotations.SerializedName;

public class SetPushTokenPacket {
	private String action;
	@SerializedName("push_token")
	private String firebaseToken;

	public void setAction(String action) {
		this.action = action;
	}

	public void setFirebaseToken(String firebaseToken) {
		this.firebaseToken = firebaseToken;
	}
}
