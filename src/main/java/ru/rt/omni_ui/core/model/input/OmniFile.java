/*
 * Gson-mapped record of a file reference. The SerializedName annotations bind the JSON keys
 * media_url, media_thumb and time to these fields, and plain getters and setters expose them.
 */
package ru.rt.omni_ui.core.model.input;

import com.google.gson.annotations.SerializedName;

public class OmniFile {
	@SerializedName("media_url")
	private String mediaUrl;
	@SerializedName("media_thumb")
	private String mediaThumb;
	/**
	 * A primitive long, so an absent time key reads as 0.
	 */
	@SerializedName("time")
	private long time;

	public String getMediaThumb() {
		return mediaThumb;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public long getTime() {
		return time;
	}

	public void setMediaThumb(String mediaThumb) {
		this.mediaThumb = mediaThumb;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
