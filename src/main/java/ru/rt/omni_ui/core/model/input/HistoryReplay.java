/*
 * Parses a history reply from its data object. It reads the available_operator and chat_now
 * integers first, then hands the messages and agents objects to OmniChatParser, which turns them
 * into lists. All four steps run in one try block, so a failure midway keeps the fields already
 * read and leaves the later ones null. The error is logged, not thrown. The setters let callers
 * replace any parsed value.
 */
package ru.rt.omni_ui.core.model.input;

import android.util.Log;

import com.google.gson.JsonObject;

import java.util.List;

import ru.rt.omni_ui.core.OmniChatParser;
import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.Message;

public class HistoryReplay {
	private static final String TAG = "HistoryReplay";

	private List<Message> messageList;
	private List<Agent> agentList;
	private Integer availableOperator;
	private Integer chatNow;

	public HistoryReplay(JsonObject json) {
		try {
			Log.d(TAG, "Data: " + json);
			JsonObject data = json.getAsJsonObject("data");
			availableOperator = data.getAsJsonPrimitive("available_operator").getAsInt();
			chatNow = data.getAsJsonPrimitive("chat_now").getAsInt();
			messageList = OmniChatParser.getMessagesFromAuthResponse(data.getAsJsonObject("messages"));
			agentList = OmniChatParser.getAgentsFromAuthResponse(data.getAsJsonObject("agents"));
		} catch (Exception e) {
			Log.e(TAG, "Error while parsing history_replay package", e);
		}
	}

	public List<Agent> getAgentList() {
		return agentList;
	}

	/**
	 * Unboxes availableOperator, so it throws NullPointerException if parsing never set it. Any
	 * nonzero value counts as available, e.g. 2 gives true.
	 */
	public boolean getAvailableOperator() {
		return availableOperator != 0;
	}

	public Integer getChatNow() {
		return chatNow;
	}

	public List<Message> getMessageList() {
		return messageList;
	}

	public void setAgentList(List<Agent> agentList) {
		this.agentList = agentList;
	}

	public void setAvailableOperator(Integer availableOperator) {
		this.availableOperator = availableOperator;
	}

	public void setChatNow(Integer chatNow) {
		this.chatNow = chatNow;
	}

	public void setMessageList(List<Message> messageList) {
		this.messageList = messageList;
	}
}
