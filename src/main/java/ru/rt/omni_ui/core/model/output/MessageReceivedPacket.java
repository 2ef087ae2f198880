package ru.rt.omni_ui.core.model.output;

import java.util.List;

/**
 * Acknowledges a received message; data lists the ids of all its parts.
 */
public class MessageReceivedPacket {
	private String action;
	private String token;
	private Integer id;
	private Data data;

	public void setAction(String action) {
		this.action = action;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public static class Data {
		private List<String> ids;

		public void setIds(List<String> ids) {
			this.ids = ids;
		}
	}
}
