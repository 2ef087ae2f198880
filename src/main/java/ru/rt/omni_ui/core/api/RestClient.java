package ru.rt.omni_ui.core.api;

import java.io.File;

import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.data.ByteBufferImage;

/**
 * The chat's HTTP calls: session init, file upload and push unsubscription. Results go to the
 * OmniChatListener the client was made with.
 */
public interface RestClient {

    void init(String settingsID, Integer imType, Token token);

    void sendFileMessage(String key, Integer messengerType, File file, String assistantToken, Message message);

    void sendFileMessage(String key, Integer messengerType, ByteBufferImage fileFromCamera, String assistantId, Message message);

    void unsubscribePush(String appId, String token, int type);
}
