/*
 * Outgoing history request: an action plus a nested data object whose messageId is serialized as
 * message_id.
 */
package ru.rt.omni_ui.core.model.output;

import com.google.gson.annotations.SerializedName;

public class HistoryPacket {
	private String action;
	private Data data;

	public void setAction(String action) {
		this.action = action;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		/**
		 * A primitive int, so a Data whose id was never set is sent with message_id 0.
		 */
		@SerializedName("message_id")
		private int  messageId;

		public void setMessageId(int messageId) {
			this.messageId = messageId;
		}
	}
}
