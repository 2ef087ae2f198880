/*
 * A text send_message packet: an action plus a Data that holds the message type, text and UUID,
 * which the SendMessagePacket getters read back.
 */
package ru.rt.omni_ui.core.model.output;

public class SendTextMessagePacket implements SendMessagePacket {
	private String action;
	private Data data;

	/**
	 * Orders packets by comparing their UUID strings; the other object must be a
	 * SendMessagePacket, and both must have data set, since getUuid reads through it.
	 */
	@Override
	public int compareTo(Object o) {return getUuid().compareTo(((SendMessagePacket)o).getUuid());}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public int getType() {
		return data.type;
	}

	@Override
	public String getUuid() {
		return data.uuid;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private int type;
		private String text;
		private String uuid;

		public void setText(String text) {
			this.text = text;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
	}
}
