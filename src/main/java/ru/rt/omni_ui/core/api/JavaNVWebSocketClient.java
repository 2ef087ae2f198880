/*
 * Wraps an nv-websocket-client WebSocket as the chat transport. It opens the socket and reports
 * connection events to an OmniChatListener. Incoming text frames are parsed through InputFactory,
 * and each packet type goes to its own listener callback. Outgoing text and file messages are
 * placed in a queue, and a background thread started on connect sends them one at a time while the
 * volatile block flag is false. The flag is cleared again once a send_message frame is reported as
 * sent. All other packets go out at once with sendText, using the appId, token and messengerType
 * that connect stores, so connect must come first.
 */
package ru.rt.omni_ui.core.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.SSLContext;

import org.apache.commons.collections4.CollectionUtils;

import ru.rt.omni_ui.core.OmniChatUnreadMessageHandler;
import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.CSI;
import ru.rt.omni_ui.core.model.FileMessageData;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.MessageData;
import ru.rt.omni_ui.core.model.State;
import ru.rt.omni_ui.core.model.TextMessageData;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.core.model.Typing;
import ru.rt.omni_ui.core.model.UserParams;
import ru.rt.omni_ui.core.model.input.AuthReplay;
import ru.rt.omni_ui.core.model.input.HistoryReplay;
import ru.rt.omni_ui.core.model.input.SetPushTokenReplay;
import ru.rt.omni_ui.core.model.input.SocketError;
import ru.rt.omni_ui.core.model.input.UnreadCounter;
import ru.rt.omni_ui.core.model.output.AuthPacket;
import ru.rt.omni_ui.core.model.output.CSIPacket;
import ru.rt.omni_ui.core.model.output.HistoryPacket;
import ru.rt.omni_ui.core.model.output.MessageReadPacket;
import ru.rt.omni_ui.core.model.output.MessageReceivedPacket;
import ru.rt.omni_ui.core.model.output.SendFileMessagePacket;
import ru.rt.omni_ui.core.model.output.SendMessagePacket;
import ru.rt.omni_ui.core.model.output.SendTextMessagePacket;
import ru.rt.omni_ui.core.model.output.SetPushTokenPacket;
import ru.rt.omni_ui.core.model.output.SubscribeUnreadMessagesPacket;
import ru.rt.omni_ui.core.model.output.TypingPacket;
import ru.rt.omni_ui.core.model.serialize.UserDeserializer;
import ru.rt.omni_ui.core.model.serialize.UserSerialize;

public class JavaNVWebSocketClient extends WebSocketAdapter implements WebSocketClient {
    private final static String TAG = JavaNVWebSocketClient.class.getSimpleName();

    private WebSocket ws;
    /**
     * Chooses whether onConnected reports a reconnect or a fresh start, and suppresses
     * onAuthSuccess after a successful auth reply.
     */
    private boolean isReconnected = false;
    private boolean isDisconnected = false;
    /**
     * Set by close(); when true, a disconnect that did not come from the server is not reported to
     * the listener.
     */
    private boolean isManualClosed = false;
    /**
     * Volatile because library callback threads write it while the poll thread reads it. It starts
     * true, so nothing leaves the queue before onConnected. It is set true again before each
     * queued send and on disconnect.
     */
    private volatile boolean block = true;
    private OmniChatListener omniChat;
    private String appId;
    private Token token;
    private Integer messengerType;
    /**
     * Holds the SendMessagePacket objects waiting to be sent. It is a concurrent queue because
     * offer runs on caller threads while the poll thread removes entries.
     */
    private ConcurrentLinkedQueue messageQueue = new ConcurrentLinkedQueue();

    private UserParams userParams;
    private OmniChatUnreadMessageHandler unreadMessageHandler;

    /**
     * One Gson instance, with both UserParams adapters registered, serializes every outgoing
     * packet and also reads sent frames back in onFrameSended.
     */
    private Gson gson;

    /**
     * createSocket only builds the socket with the default SSLContext; nothing connects until
     * connect(). The flag marks this client as a replacement for an earlier connection.
     */
    public JavaNVWebSocketClient(OmniChatListener omniChat, String url, boolean isReconnected) throws IOException, NoSuchAlgorithmException
    {
        this.isReconnected = isReconnected;
        this.omniChat = omniChat;
        gson = new GsonBuilder()
                .registerTypeAdapter(UserParams.class, new UserSerialize())
                .registerTypeAdapter(UserParams.class, new UserDeserializer())
                .create();
        SSLContext context = SSLContext.getDefault();
        this.ws = new WebSocketFactory()
                .setSSLContext(context)
                .createSocket(url)
                    .addListener(this);
    }

    /**
     * Same as the other constructor, but isReconnected stays false, so connection and auth success
     * are reported as a first start.
     */
    public JavaNVWebSocketClient(OmniChatListener omniChat, String url) throws IOException, NoSuchAlgorithmException
    {
        this.omniChat = omniChat;
        gson = new GsonBuilder()
                .registerTypeAdapter(UserParams.class, new UserSerialize())
                .registerTypeAdapter(UserParams.class, new UserDeserializer())
                .create();
        SSLContext context = SSLContext.getDefault();
        this.ws = new WebSocketFactory()
                .setSSLContext(context)
                .createSocket(url)
                .addListener(this);
    }

    /**
     * Each constant's name() is written verbatim as the action string of an outgoing packet, and
     * onFrameSended compares against send_message.name(), so renaming a constant changes what goes
     * on the wire.
     */
    public enum OutputAction {
        csi_replay,
        typing,
        message_read,
        message_received,
        subscribe_unread_counter_update,
        set_push_token,
        auth,
        send_message,
        history_request
    }

    public enum InputAction {
        receive_agent,
        receive_message,
        state,
        typing,
        csi_request,
        csi_received,
        auth_replay,
        history_replay,
        set_push_token_replay,
        subscribed_unread_counter_update,
        message_read
    }

    /**
     * Records whether the close was requested on purpose, so that onDisconnected, which the
     * library calls after disconnect, can stay silent for a client-side close.
     */
    @Override
    public void close(boolean manualClosed) {
        this.isManualClosed = manualClosed;
        ws.disconnect();
    }

    /**
     * Stores the credentials that auth, the receipt and read acks, and the unread subscription
     * read later. connectAsynchronously returns at once, and the outcome arrives in onConnected or
     * onConnectError. An already open socket is left as it is.
     */
    @Override
    public void connect(String appId, Token token, Integer messengerType) {
        this.appId = appId;
        this.token = token;
        this.messengerType = messengerType;

        if (!ws.isOpen()) {
            ws.connectAsynchronously();
        }
    }

    /**
     * Keeps userParams for the auth packet and for subscribeUnreadMessage. The private auth uses
     * appId and token from connect, so calling this before connect fails on the null token.
     */
    @Override
    public void auth(UserParams userParams) {
        this.userParams = userParams;
        auth(this.appId, this.token);
    }

    @Override
    public boolean getState() {
        return ws.isOpen();
    }

    /**
     * Releases the block before starting the sender, so queued messages can leave on the first
     * one-second tick. Each call to poll starts a new sender thread.
     */
    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        super.onConnected(websocket, headers);
        Log.d(TAG, "Connection opened");
        setBlock(false);
        if (isReconnected) {
            omniChat.onReconnectSocketConnection();
        } else {
            omniChat.onStartSocketConnection();
        }
        poll();
    }

    /**
     * Blocking here stops the sender from pulling a message while the socket is down. Server-side
     * closes are always reported; client-side ones only when close() was not called with true.
     */
    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
        setBlock(true);
        if (closedByServer) {
            omniChat.onCloseSocketConnection("disconnected from server");
        } else {
            if (!isManualClosed) {
                omniChat.onCloseSocketConnection("local disconnected from server");
            }
        }
    }

    /**
     * Errors while the socket is still open are only logged. Once it is closed, close(true) marks
     * the close as manual so onDisconnected does not report it a second time, and then the error
     * is reported.
     */
    @Override
    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
        super.onError(websocket, cause);
        if (!getState()) {
            close(true);
            omniChat.onErrorSocketConnection(new Throwable(cause.getMessage(), cause));
        }
        Log.e(TAG, "Error: " + cause.getMessage(), cause);
    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException cause) throws Exception {
        super.onConnectError(websocket, cause);
        Log.e(TAG, "Error on WS connection", cause);
        omniChat.onErrorSocketConnection(cause);
    }

    /**
     * Error packets close the socket as manual and report "code cause". Any other packet is
     * dispatched by its parsed type, and types not listed here are dropped without a callback.
     */
    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
        super.onTextMessage(websocket, text);
        Log.d(TAG, "message: " + text);
        if (InputFactory.hasError(text)) {
            SocketError socketError = InputFactory.parseError(text);
            close(true);
            omniChat.onErrorSocketConnection(new Throwable(String.format("%s %s", socketError.getCode(), socketError.getCause())));
        } else {
            Object socketData = InputFactory.parsePacket(text);
            if (socketData instanceof Message) {
                Message message = (Message) socketData;
                // The receipt ack goes out before the listener sees the message, so every parsed
                // Message is acknowledged whichever branch follows.
                sendMessageReceivedPacket(message);
                // An agent id of 0 takes the sent-message path, with per-UUID notifications and
                // onSendMessageSuccess. Any other id is handed on as an incoming message.
                if (message.getAgentId() == 0) {
                    updateQueue(message);
                    omniChat.onSendMessageSuccess(message);
                } else {
                    omniChat.onPacketReceived(message);
                }
            } else if (socketData instanceof Agent) {
                omniChat.onPacketReceived((Agent) socketData);
            } else if (socketData instanceof State) {
                omniChat.onPacketReceived((State) socketData);
            } else if (socketData instanceof Typing) {
                omniChat.onPacketReceived((Typing) socketData);
            } else if (socketData instanceof CSI) {
                omniChat.onPacketReceived((CSI) socketData);
            } else if (socketData instanceof SetPushTokenReplay) {
                if (((SetPushTokenReplay) socketData).isSuccess()) {
                    omniChat.onPushTokenSaved();
                } else {
                    omniChat.onSetPushTokenError();
                }
            } else if (socketData instanceof UnreadCounter) {
                omniChat.onPacketReceived((UnreadCounter) socketData);
            } else if (socketData instanceof AuthReplay) {
                if (!((AuthReplay) socketData).isSuccess()) {
                    omniChat.onAuthError(new Throwable("authorisation failed"));
                } else {
                    // On a reconnected client a successful auth is not reported, so onAuthSuccess
                    // fires only for a client built without the reconnect flag.
                    if (!isReconnected) {
                        omniChat.onAuthSuccess();
                    }
                }
            } else if (socketData instanceof HistoryReplay) {
                omniChat.onHistoryReceived((HistoryReplay) socketData);
            }
        }
    }

    @Override
    public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
        super.onBinaryMessage(websocket, binary);
    }

    /**
     * Only text frames are inspected, because onFrameSended parses the payload as JSON to read its
     * action.
     */
    @Override
    public void onFrameSent(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onFrameSent(websocket, frame);
        Log.d(TAG, "client: " + frame);
        if (frame.isTextFrame()) {
            onFrameSended(frame.getPayloadText());
        }
    }

    @Override
    public void onFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onFrame(websocket, frame);
        Log.d(TAG,"Server return frame: " + frame);
    }

    @Override
    public void onContinuationFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onContinuationFrame(websocket, frame);
    }

    @Override
    public void onTextFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onTextFrame(websocket, frame);
    }

    @Override
    public void onBinaryFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onBinaryFrame(websocket, frame);
    }

    @Override
    public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onCloseFrame(websocket, frame);
    }

    @Override
    public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onPingFrame(websocket, frame);
        Log.d(TAG, "Get Ping Frame. Send Pong Frame");
    }

    @Override
    public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onPongFrame(websocket, frame);
        Log.d(TAG, "Get Pong Frame. Send Ping Frame");
    }

    @Override
    public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
        super.onTextMessageError(websocket, cause, data);
        Log.e(TAG, "Text message error: " + cause.getMessage(), cause);
    }

    @Override
    public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) throws Exception {
        super.onMessageDecompressionError(websocket, cause, compressed);
    }

    @Override
    public void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames) throws Exception {
        super.onMessageError(websocket, cause, frames);
    }

    @Override
    public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
        super.onFrameError(websocket, cause, frame);
        Log.e(TAG, "Frame Error: " + frame.getCloseReason(), cause);
    }

    @Override
    public void onFrameUnsent(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onFrameUnsent(websocket, frame);
    }

    @Override
    public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
        super.onUnexpectedError(websocket, cause);
        Log.e(TAG, "Unexpected error: " + cause.getMessage(), cause);
    }

    @Override
    public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
        super.handleCallbackError(websocket, cause);
    }

    @Override
    public void onSendingHandshake(WebSocket websocket, String requestLine, List<String[]> headers) throws Exception {
        super.onSendingHandshake(websocket, requestLine, headers);
    }

    @Override
    public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
        super.onStateChanged(websocket, newState);
    }

    @Override
    public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onSendingFrame(websocket, frame);
    }

    @Override
    public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
        super.onSendError(websocket, cause, frame);
        Log.e(TAG, "Send error: " + cause.getMessage(), cause);
    }

    /**
     * The same packet is also handed to onMessagePoll as soon as it is queued, before the sender
     * thread sends it.
     */
    private void offer(SendMessagePacket sendMessagePacket) {
        messageQueue.offer(sendMessagePacket);
        omniChat.onMessagePoll(sendMessagePacket);
    }

    /**
     * Reads the "action" field of every text frame this client sent. Only send_message releases
     * the block, so acks, typing and other direct frames never let the next queued message out
     * early.
     */
    private void onFrameSended(String text) {
        JsonObject message = gson.fromJson(text, JsonObject.class);
        String action = message.get("action").getAsString();
        if (action.equals(OutputAction.send_message.name())) {
            setBlock(false);
        }
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }

    // Sends queued messages one by one; the block is released once a send_message frame has gone out.
    private synchronized void poll() {
        // Checks once per second and exits when the socket is no longer open or the thread is
        // interrupted. For example, with three messages queued, the first goes on a tick and sets
        // block; its onFrameSent clears block; the second then goes on the next tick, so at most
        // one queued message is sent per tick.
        Thread runner = new Thread() {
            public void run() {
                while (ws.isOpen()) {
                    try {
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        Log.e(TAG, "While Connection Error", e);
                        return;
                    }
                    if ((!isBlock()) && (messageQueue.peek() != null)) {
                        // Setting block before sendText keeps a second message from leaving before
                        // this frame's onFrameSent arrives.
                        setBlock(true);
                        // Only this thread removes from the queue, so the head just seen by peek
                        // is the one polled and sent.
                        ws.sendText(gson.toJson(messageQueue.poll()));
                    }
                }
            }
        };
        runner.start();
    }

    @Override
    public void sendCSI(Integer csi) {
        sendCSIPacket(csi);
    }

    @Override
    public void sendFileMessage(Message message) {
        sendFileMessagePacket(message);
    }

    /**
     * A null offset leaves data unset, so the request carries no message id. Otherwise the value
     * goes out as the data's messageId.
     */
    @Override
    public void sendHistoryRequest(Integer offset) {
        HistoryPacket historyPacket = new HistoryPacket();
        historyPacket.setAction(OutputAction.history_request.name());
        if (offset != null) {
            HistoryPacket.Data data = new HistoryPacket.Data();
            data.setMessageId(offset);
            historyPacket.setData(data);
        }
        ws.sendText(gson.toJson(historyPacket));
        Log.d(TAG,"SendHistoryRequest: " + gson.toJson(historyPacket) );

    }

    @Override
    public void sendReadMessage(int id, String consultationId  ) {
        sendMessageReadPacket(id, consultationId);
    }

    @Override
    public void sendTextMessage(Message message) {
        sendTextMessagePacket(message);
    }

    /**
     * The messageText string is parsed as an integer into the packet id, and a non-numeric value
     * throws NumberFormatException.
     */
    @Override
    public void sendTyping(String messageText, Token consultationId) {
        sendTypingPacket(messageText, consultationId);
    }

    /**
     * Resent packets go back through the same queue, so they wait for the block like a new
     * message.
     */
    @Override
    public void resendMessage(SendMessagePacket message) {
        offer(message);
    }

    /**
     * Lets callers pause or resume the sender thread by the same flag it uses between sends.
     */
    @Override
    public void setPollBlock(boolean block) { setBlock(block); }

    @Override
    public void subscribePush(String token) {
        setPushToken(token);
        Log.d(TAG, "subscribePush: " + token);
    }

    /**
     * The packet needs appId and messengerType from connect and externalId from the userParams
     * that auth stores. The order must therefore be connect, then auth, then this, or userParams
     * is null.
     */
    @Override
    public void subscribeUnreadMessage(OmniChatUnreadMessageHandler unreadMessageHandler) {
        this.unreadMessageHandler = unreadMessageHandler;
        subscribeUnreadCounterUpdate(this.appId, this.messengerType);
    }

    @Override
    public void getHistory() {
        sendHistoryRequest(null);
    }

    @Override
    public void getHistory(int offset) {
        sendHistoryRequest(offset);
    }

    /**
     * Sent directly, not queued. Integer.parseInt on appId throws NumberFormatException when the
     * id is not numeric.
     */
    private void auth(String appId, Token token)
    {
        AuthPacket authPacket = new AuthPacket();
        authPacket.setAction(OutputAction.auth.name());
        authPacket.setProjectId(Integer.parseInt(appId));
        authPacket.setMessengerType(messengerType);
        authPacket.setToken(token.getToken());
        authPacket.setUserParams(userParams);
        ws.sendText(gson.toJson(authPacket));
        Log.d(TAG,"Auth: " + gson.toJson(authPacket));

    }

    private void sendTypingPacket(String messageText, Token consultationId) {
        TypingPacket typingPacket = new TypingPacket();
        typingPacket.setAction(OutputAction.typing.name());
        typingPacket.setToken(consultationId.getToken());
        typingPacket.setId(Integer.parseInt(messageText));
        ws.sendText(gson.toJson(typingPacket));
        Log.d(TAG,"sendTypingPacket: " + gson.toJson(typingPacket) );
    }

    /**
     * Only the first data item is sent, cast to TextMessageData, with type 1. An empty or null
     * data list sends and queues nothing, with no callback.
     */
    private void sendTextMessagePacket(Message message) {
        Log.d(TAG, "send text message: " + message );
        SendTextMessagePacket packet =  new SendTextMessagePacket();
        packet.setAction(OutputAction.send_message.name());
        SendTextMessagePacket.Data data = new SendTextMessagePacket.Data();
        List<MessageData> messageData = message.getData();
        if (CollectionUtils.isNotEmpty(messageData)) {
            MessageData text = messageData.get(0);
            data.setText(((TextMessageData)text).getText());
            data.setType(1);
            data.setUuid(text.getUUID());
            packet.setData(data);

            offer(packet);
            Log.d(TAG,"sendTextMessagePacket: " + gson.toJson(packet) );

        }
    }

    /**
     * Lists the id of every data item of the message, with the session token from connect.
     */
    private void sendMessageReceivedPacket(Message message) {
        MessageReceivedPacket packet = new MessageReceivedPacket();
        packet.setAction(OutputAction.message_received.name());
        packet.setToken(this.token.getToken());
        packet.setId(message.getId());
        MessageReceivedPacket.Data data = new MessageReceivedPacket.Data();
        List<String> dataIds = new ArrayList<String>();
        for (MessageData text : message.getData()) {
            dataIds.add(text.getId());
        }
        data.setIds(dataIds);
        packet.setData(data);
        ws.sendText(gson.toJson(packet));
        Log.d(TAG,"sendMessageReceivedPacket: " + gson.toJson(packet) );
    }

    /**
     * The numeric id is the packet id; consultationId goes inside data.
     */
    private void sendMessageReadPacket(int id, String consultationId) {
        MessageReadPacket packet = new MessageReadPacket();
        packet.setAction(OutputAction.message_read.name());
        packet.setToken(this.token.getToken());
        packet.setId(id);
        MessageReadPacket.Data data = new MessageReadPacket.Data();
        data.setId(consultationId);
        packet.setData(data);
        ws.sendText(gson.toJson(packet));
        Log.d(TAG,"sendMessageReadPacket: " + gson.toJson(packet) );
    }

    /**
     * Uses only the first data item, cast to FileMessageData, with type 2. Unlike the text path
     * there is no empty-list check, so an empty list throws IndexOutOfBoundsException.
     */
    private void sendFileMessagePacket(Message message) {
        SendFileMessagePacket packet =  new SendFileMessagePacket();
        packet.setAction(OutputAction.send_message.name());
        SendFileMessagePacket.Data data = new SendFileMessagePacket.Data();
        data.setType(2);
        data.setUuid(message.getData().get(0).getUUID());
        data.setMediaUrl(((FileMessageData)message.getData().get(0)).getMediaUrlPath());
        data.setMediaThumb(((FileMessageData)message.getData().get(0)).getMediaThumbPath());
        packet.setData(data);

        offer(packet);
        Log.d(TAG,"sendFileMessagePacket: " + gson.toJson(packet) );
    }

    /**
     * A null value returns without sending anything.
     */
    private void sendCSIPacket(Integer frequency) {
        if (frequency == null) return;
        CSIPacket packet = new CSIPacket();
        packet.setAction(OutputAction.csi_replay.name());
        packet.setData(new CSIPacket.CSIData(frequency));
        gson.toJson(packet);
        ws.sendText(gson.toJson(packet));
        Log.d(TAG,"sendCSIPacket: " + gson.toJson(packet) );
    }

    private void setPushToken(String token) {
        SetPushTokenPacket packet = new SetPushTokenPacket();
        packet.setAction(OutputAction.set_push_token.name());
        packet.setFirebaseToken(token);
        ws.sendText(gson.toJson(packet));
        Log.d(TAG,"setPushToken: " + gson.toJson(packet) );
    }

    /**
     * projectId comes from appId parsed as an integer, and externalId from the stored userParams.
     */
    private void subscribeUnreadCounterUpdate(String appId, Integer messengerType) {
        SubscribeUnreadMessagesPacket packet = new SubscribeUnreadMessagesPacket();
        packet.setAction(OutputAction.subscribe_unread_counter_update.name());
        packet.setProjectId(Integer.parseInt(appId));
        packet.setMessengerType(messengerType);
        packet.setExternalId(this.userParams.getExternalId());
        ws.sendText(gson.toJson(packet));
        Log.d(TAG,"SubscribeUnreadCounterUpdate: " + gson.toJson(packet)  );
    }

    /**
     * Sends one onMessageFrameSended callback per data item, keyed by its UUID.
     */
    private void updateQueue(Message message) {
        for(MessageData data : message.getData()) {
            omniChat.onMessageFrameSended(data.getUUID());
        }
    }
}
