package ru.rt.omni_ui.core.model.output;

/**
 * Tells the server that the message with this id was read; data carries the id of the read part.
 */
public class MessageReadPacket {
	private String action;
	private String token;
	private int id;
	private Data data;

	public void setAction(String action) {
		this.action = action;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public static class Data {
		private String id;

		public void setId(String id) {
			this.id = id;
		}
	}
}
