package ru.rt.omni_ui.core.api;

import ru.rt.omni_ui.core.OmniChatUnreadMessageHandler;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.core.model.UserParams;
import ru.rt.omni_ui.core.model.output.SendMessagePacket;

/**
 * The chat's socket: connect, auth and the packets sent over it. Incoming packets go to the
 * OmniChatListener the client was made with.
 */
public interface WebSocketClient {

    void connect(String appId, Token token, Integer messengerType);

    void auth(UserParams userParams);

    boolean getState();

    void close(boolean manualClosed);

    void getHistory();

    void getHistory(int offset);

    void sendHistoryRequest(Integer offset);

    void sendTextMessage(Message message);

    void sendFileMessage(Message message);

    void resendMessage(SendMessagePacket message);

    void sendReadMessage(int id, String consultationId);

    void sendTyping(String messageText, Token consultationId);

    void sendCSI(Integer csi);

    void setPollBlock(boolean block);

    void subscribePush(String token);

    void subscribeUnreadMessage(OmniChatUnreadMessageHandler unreadMessageHandler);
}
