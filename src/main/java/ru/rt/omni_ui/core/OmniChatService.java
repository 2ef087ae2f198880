/*
 * Results come back through handler interfaces rather than return values: init reports to an
 * OmniChatInitHandler, auth to an OmniChatAuthHandler, and messages, send errors and push results
 * are defined on the OmniChatHandler passed to setHandler.
 */
package ru.rt.omni_ui.core;

import android.content.Context;

import java.io.File;
import java.util.List;

import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.SocialContact;
import ru.rt.omni_ui.core.model.State;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.data.ByteBufferImage;

/**
 * What the app and the chat screen call on the chat: init and auth, sending and resending
 * messages and files, history, push subscription and the saved session parameters.
 */
public interface OmniChatService {

    void init(OmniChatInitHandler initHandler);

    void auth(OmniChatAuthHandler authHandler);

    void setHandler(OmniChatHandler handler);

    void stopService();

    void destroy();

    boolean getServiceState();

    State getChatState();

    Agent getAgentById(Integer agentId);

    List<Agent> getAgentList();

    List<SocialContact> getContacts();

    List<Message> getMessageHistory();

    /**
     * Returns nothing, unlike the overload with no argument, which returns the list.
     */
    void getMessageHistory(Integer historyId);

    void sendTextMessage(Message message);

    /**
     * Takes only a uuid, the same kind of id that OmniChatHandler.sendMessageError reports.
     */
    void reSendTextMessage(String uuid);

    void sendFileMessage(File photo);

    void sendFileMessage(ByteBufferImage byteBufferImage);

    /**
     * The file is passed again along with its uuid.
     */
    void reSendFileMessage(File photo, String uuid);

    void reSendFileMessage(ByteBufferImage byteBufferImage, String uuid);

    void sendReadMessage(int typeId, String lastGuid);

    void sendTyping();

    void sendCSIPacket(Integer rate);

    String getPushToken();

    boolean isNotificationEnabled();

    void setEnabledPushNotification(boolean enabled);

    void subscribePush(String pushToken);

    void unsubscribePush();

    @Deprecated
    void subscribeUnreadMessage(OmniChatUnreadMessageHandler handler);

    void saveChatParams(Context context);

    void clearSavedChatParams(Context context);

    /**
     * Takes a Token, the type that onInitSuccess and onReceiveNewToken deliver.
     */
    void saveToken(Context context, Token token);
}
