/*
 * Outgoing file message that implements SendMessagePacket, exposing its action, type and uuid.
 * Type and uuid are read from the nested Data, which also carries the media_url and media_thumb
 * values sent with the packet.
 */
package ru.rt.omni_ui.core.model.output;

import com.google.gson.annotations.SerializedName;

public class SendFileMessagePacket implements SendMessagePacket{
	private String action;
	private Data   data;

	/**
	 * Orders packets by comparing uuid strings lexicographically. The argument is cast to
	 * SendMessagePacket, so any other type throws ClassCastException.
	 */
	@Override
	public int compareTo(Object o) {return getUuid().compareTo(((SendMessagePacket)o).getUuid());}

	@Override
	public String getAction() {
		return action;
	}

	/**
	 * Reads through data, so setData must be called before getType, getUuid or compareTo, or they
	 * throw NullPointerException.
	 */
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
		@SerializedName("media_url")
		private String mediaUrl;
		@SerializedName("media_thumb")
		private String mediaThumb;
		private String uuid;

		public void setMediaThumb(String mediaThumb) {
			this.mediaThumb = mediaThumb;
		}

		public void setMediaUrl(String mediaUrl) {
			this.mediaUrl = mediaUrl;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
	}
}
