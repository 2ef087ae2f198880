/*
 * Carries an action, a token and a numeric id, filled only through setters; the class has no
 * getters.
 */
package ru.rt.omni_ui.core.model.output;

public class TypingPacket {
	private String action;
	private String token;
	private int id;

	public void setAction(String action) {
		this.action = action;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
