package ru.rt.omni_ui.core;

import java.util.List;

import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.State;

/**
 * The chat screen side of OmniChat: messages, agents, typing, state, send results and push
 * subscription results. Callbacks may arrive on the socket or network threads.
 */
public interface OmniChatHandler {

    boolean isChatExist();

    void onHistoryUpdate(List<Message> messages);

    void onMessageReceived(Message message);

    void sendMessageComplete(Message message);

    void sendMessageError(Throwable throwable, String messageUUID);

    void sendFileError(Throwable throwable, Message fileMessage);

    void showImageMessage(Message message);

    void onAgentChanged(Agent agent);

    void onAgentTyping();

    void onStateChanged(State state);

    void onCSIReceiver();

    void onError(Exception e);

    void onErrorSocketReConnection(Throwable throwable);

    void onSubscribePushComplete();

    void onSubscribePushError(Throwable throwable);

    void onUnsubscribePushComplete();

    void onUnsubscribePushError(Throwable throwable);
}
