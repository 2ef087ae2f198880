/*
 * Outgoing auth request, filled through setters and read only by Gson serialization, since the
 * class has no getters. Only userParams is renamed, to client_data. The other fields go out under
 * their Java names, e.g. messengerType.
 */
package ru.rt.omni_ui.core.model.output;

import com.google.gson.annotations.SerializedName;

import ru.rt.omni_ui.core.model.UserParams;

public class AuthPacket {
	private String action;
	private String token;
	private Integer messengerType;
	private Integer projectId;
	@SerializedName("client_data")
	private UserParams userParams;

	public void setAction(String action) {
		this.action = action;
	}

	public void setMessengerType(Integer messengerType) {
		this.messengerType = messengerType;
	}

	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserParams(UserParams userParams) {
		this.userParams = userParams;
	}
}
