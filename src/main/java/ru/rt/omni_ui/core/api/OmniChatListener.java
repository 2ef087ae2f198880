/*
 * Declares, as abstract protected methods, every callback an implementation must supply: session
 * init, socket lifecycle, auth, history, each incoming packet kind, message and file sending, and
 * push token and subscription outcomes. Only getToken returns a value, and all other methods
 * return void, so an implementation reports back only through its own side effects.
 */
package ru.rt.omni_ui.core.api;

import java.util.ArrayList;

import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.CSI;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.SocialContact;
import ru.rt.omni_ui.core.model.State;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.core.model.Typing;
import ru.rt.omni_ui.core.model.input.HistoryReplay;
import ru.rt.omni_ui.core.model.input.OmniFile;
import ru.rt.omni_ui.core.model.input.UnreadCounter;
import ru.rt.omni_ui.core.model.output.SendMessagePacket;

/**
 * Callbacks of the REST client, the socket client and the send queue: one per packet type and
 * one per request outcome.
 */
public abstract class OmniChatListener {

    /**
     * The only callback with a result: the caller gets a Token from the implementation rather than
     * passing one in.
     */
    protected abstract Token getToken();

    protected abstract void onInitSuccess(Token token, ArrayList<SocialContact> socialContacts);

    protected abstract void onInitError(Throwable t);

    protected abstract void onReceiveRequestError(Exception e);

    protected abstract void onStartSocketConnection();

    protected abstract void onReconnectSocketConnection();

    protected abstract void onCloseSocketConnection(String endpoint);

    protected abstract void onErrorSocketConnection(Throwable e);

    protected abstract void onAuthSuccess();

    protected abstract void onAuthError(Throwable t);

    protected abstract void onAuthChatAvailableError(Throwable t);

    protected abstract void onHistoryReceived(HistoryReplay historyReplay);

    /**
     * The six onPacketReceived overloads are chosen at compile time by the argument's static type,
     * so a caller must already hold the packet as Message, Agent, State, Typing, CSI or
     * UnreadCounter to reach the right one.
     */
    protected abstract void onPacketReceived(Message packet);

    protected abstract void onPacketReceived(Agent packet);

    protected abstract void onPacketReceived(State state);

    protected abstract void onPacketReceived(Typing packet);

    protected abstract void onPacketReceived(CSI packet);

    protected abstract void onPacketReceived(UnreadCounter packet);

    protected abstract void onMessagePoll(SendMessagePacket sendPacket);

    protected abstract void onMessageFrameSended(String messageFrameId);

    protected abstract void onSendMessageSuccess(Message message);

    /**
     * Unlike onSendFileError, which gets the whole Message, a failed text send is identified only
     * by its local id string.
     */
    protected abstract void onSendMessageError(Throwable t, String localId);

    protected abstract void onSendFileSuccess(OmniFile file, Message message);

    protected abstract void onSendFileError(Throwable t, Message message);

    protected abstract void onPushTokenSaved();

    protected abstract void onSetPushTokenError();

    protected abstract void onSubscribePushComplete();

    protected abstract void onSubscribePushError(Throwable t);

    protected abstract void onUnsubscribePushComplete();

    protected abstract void onUnsubscribePushError(Throwable t);
}
