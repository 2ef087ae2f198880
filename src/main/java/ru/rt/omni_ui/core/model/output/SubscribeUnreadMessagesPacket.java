package ru.rt.omni_ui.core.model.output;

import com.google.gson.annotations.SerializedName;

/**
 * Subscribes to unread counter updates for one client of a project. The client goes out under
 * external_id, the key UserParams keeps it under.
 */
public class SubscribeUnreadMessagesPacket {
	private String action;
	private Integer projectId;
	private Integer messengerType;
	@SerializedName("external_id")
	private String externalId;

	public void setAction(String action) {
		this.action = action;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public void setMessengerType(Integer messengerType) {
		this.messengerType = messengerType;
	}

	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}
}
