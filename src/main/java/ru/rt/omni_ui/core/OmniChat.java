/*
 * Singleton chat client that keeps the connection settings, token and user parameters in static
 * fields and the message list, agent list and availability state in the instance, then relays
 * results from a REST client and a WebSocket client to registered handlers. The nested Builder
 * fills those settings, records them in a params map that saveChatParams stores as JSON, and
 * publishes the instance; rebuildInstance replays that JSON through a new Builder. The expected
 * order is build, then init (REST, which delivers the token to onInitSuccess), then auth or
 * subscribeUnreadMessage, which open the socket. When the socket starts or reconnects,
 * onlySubscribe decides whether it authenticates or subscribes to unread counters. Files are
 * uploaded over REST first, and on success the same placeholder message, now carrying media URLs,
 * is sent over the socket.
 */
package ru.rt.omni_ui.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;

import ru.rt.omni_ui.R;
import ru.rt.omni_ui.core.api.JavaNVWebSocketClient;
import ru.rt.omni_ui.core.api.OmniChatListener;
import ru.rt.omni_ui.core.api.OmniMessageQueue;
import ru.rt.omni_ui.core.api.RestClient;
import ru.rt.omni_ui.core.api.RetrofitRestClient;
import ru.rt.omni_ui.core.api.WebSocketClient;
import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.CSI;
import ru.rt.omni_ui.core.model.FileMessageData;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.MessageData;
import ru.rt.omni_ui.core.model.SocialContact;
import ru.rt.omni_ui.core.model.State;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.core.model.Typing;
import ru.rt.omni_ui.core.model.UserParams;
import ru.rt.omni_ui.core.model.input.HistoryReplay;
import ru.rt.omni_ui.core.model.input.OmniFile;
import ru.rt.omni_ui.core.model.input.UnreadCounter;
import ru.rt.omni_ui.core.model.output.SendMessagePacket;
import ru.rt.omni_ui.data.ByteBufferImage;

public class OmniChat extends OmniChatListener implements OmniChatService {

    private static final String TAG = "OmniChat";
    private static final int S_CONNECTION_TIMEOUT = 5_000;

    /**
     * Appended in setWebSocketBaseUrl after a trailing slash is ensured, so a base of "ab" becomes
     * "ab/webChat/WebSocket".
     */
    private static final String WEB_SOCKET_PATH = "webChat/WebSocket";
    private volatile int countSConnection = 0;
    /**
     * Preference key for the raw token string, written by saveToken, read by getSavedToken and
     * cleared by removeSavedToken.
     */
    private static final String OMNI_CHAT_USER_TOKEN = "OMNI_CHAT_USER_TOKEN";
    /**
     * Every notification is posted with this same id, so each new push replaces the one still
     * shown.
     */
    private static final int OMNI_CHAT_PUSH_ANDROID_ID = 0;
    /**
     * Preference key for the Gson JSON of the builder's params map, written by saveChatParams and
     * read back by rebuildInstance.
     */
    private static final String OMNI_CHAT_MAP_PARAMS = "OMNI_CHAT_MAP_PARAMS";


    /**
     * Set only in Builder.build and cleared in destroy; getInstance also refuses to return it
     * while appId or userParams are missing.
     */
    private static OmniChat instance;

    private String baseUrl;
    private String baseMediaUrl;
    private String webSocketBaseUrl;


    private WebSocketClient webSocketClient;
    /**
     * Static and replaced on each build; holds outgoing text packets until onMessageFrameSended
     * deletes them by frame id, which lets reSendTextMessage find unconfirmed ones by uuid.
     */
    private static OmniMessageQueue messageQueue;
    private RestClient restClient;

    private List<Message> messagelist;

    private List<Agent> agentList;
    private State state;

    /**
     * These statics are shared by every OmniChat object and written by the Builder setters;
     * destroy resets appId, userParams, startMessage and token but leaves firebaseToken and
     * messengerType as they were.
     */
    private static String appId = "";
    private static UserParams userParams;
    private static String firebaseToken = "";
    private static Integer messengerType = 10;
    private static String startMessage = null;
    private static Token token;

    private boolean notificationEnabled = false;


    private OmniChatInitHandler initHandler;
    private OmniChatAuthHandler authHandler;
    private OmniChatHandler handler;
    private OmniChatUnreadMessageHandler unreadMessageHandler;


    /**
     * Read by onStartSocketConnection and onReconnectSocketConnection: true sends an
     * unread-counter subscription, false sends auth with userParams.
     */
    private boolean onlySubscribe = false;

    private ArrayList<SocialContact> contacts;

    private Call failedCall;

    /**
     * Holds the Builder's params map, so saveChatParams persists exactly the values passed to the
     * setters (the token as an object, the socket URL without the path suffix).
     */
    private Map chatParams;

    /**
     * The no-argument Handler binds to the Looper of the creating thread, so newBuilder, which
     * constructs OmniChat, must run on a thread that has one.
     */
    private Handler reconnectHandler = new Handler();
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Passing null is harmless because onCloseSocketConnection ignores its endpoint
            // argument and just rebuilds the socket.
            onCloseSocketConnection(null);
        }
    };

    private OmniChat() {
    }

    /**
     * False both before any client exists and when the client's getState reports false, so callers
     * can use it without null checks.
     */
    private boolean wsReady() {
        return webSocketClient != null && webSocketClient.getState();
    }

    /**
     * Reuses a ready socket to send auth; otherwise replaces the client, connects and sends auth
     * right away, and any Throwable from that path (including constructor errors) goes to the auth
     * handler's onAuthError. Clearing onlySubscribe makes later start and reconnect callbacks
     * authenticate too.
     */
    @Override
    public void auth(OmniChatAuthHandler authHandler) {
        this.authHandler = authHandler;
        onlySubscribe = false;

        if (wsReady()) {
            Log.d(TAG, "wsReady = true, auth: " + userParams);
            webSocketClient.auth(userParams);
        } else {
            try {
                Log.d(TAG, "setWebSocketClient: Update new WS client");
                //Reinitialization WS client
                setWebSocketClient(new JavaNVWebSocketClient(this, webSocketBaseUrl));
                webSocketClient.connect(appId, token, messengerType);
                webSocketClient.auth(userParams);
            } catch (Throwable e) {
                Log.e(TAG, "AUTH ERROR", e);
                if (authHandler != null) {
                    authHandler.onAuthError(e);
                }
            }
        }

    }

    @Override
    public void clearSavedChatParams(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(OMNI_CHAT_MAP_PARAMS);
        editor.apply();
    }

    /**
     * Closes the socket and clears the statics that getInstance checks, so getInstance returns
     * null from here until a new build.
     */
    @Override
    public void destroy() {
        Log.d(TAG, "Destroy Instance of OmniChat");
        stopService();
        appId = "";
        userParams = null;
        startMessage = null;
        token = null;
        instance = null;
    }

    @Override
    public Agent getAgentById(Integer agentId) {
        // Iteration over a synchronizedList must hold the list's own lock; returns null when no
        // agent's id equals agentId.
        synchronized (agentList) {
            for (Agent agent : agentList) {
                if (agent.getAgentId().equals(agentId)) {
                    return agent;
                }
            }
        }
        return null;
    }

    @Override
    public List<Agent> getAgentList() {
        return agentList;
    }

    public String getBaseMediaUrl() {
        // Uses the media URL only when StringUtils.isNotBlank accepts it. Otherwise falls back to the base
        // URL.
        if (StringUtils.isNotBlank(baseMediaUrl)) {
            return baseMediaUrl;
        } else {
            return getBaseUrl();
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public State getChatState() {
        return this.state;
    }

    @Override
    public List<SocialContact> getContacts() {
        return contacts;
    }

    @Override
    public void getMessageHistory(Integer historyId) {
        if (wsReady() && !StringUtils.isEmpty(appId) && token != null && userParams != null) {
            webSocketClient.getHistory(historyId);
        }
    }

    @Override
    public String getPushToken() {
        return firebaseToken;
    }

    @Override
    public boolean getServiceState() {
        Log.d(TAG, String.format("WS Sate: %b, AppId: %s, Token: %s, UserParams: %s", wsReady(), appId, token,  userParams));
        return  wsReady() && StringUtils.isNotEmpty(appId) && token != null && userParams != null;
    }

    @Override
    protected Token getToken() {
        return token;
    }

    public String getWebSocketBaseUrl() {
        return webSocketBaseUrl;
    }

    @Override
    public void init(OmniChatInitHandler initHandler) {
        this.initHandler = initHandler;
        restClient.init(appId, messengerType, token);
    }

    @Override
    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    @Override
    protected void onAuthChatAvailableError(Throwable t) {
        state.setState(false);
        if (authHandler != null) {
            authHandler.onAuthChatAvailableError(t);
        }
    }

    @Override
    public void onAuthError(Throwable t) {
        if (authHandler != null) {
            authHandler.onAuthError(t);
        }
    }

    @Override
    public void onAuthSuccess() {
        if (authHandler != null) {
            authHandler.onAuthSuccess();
        }
    }

    @Override
    public void onCloseSocketConnection(String endpoint) {
        Log.d(TAG, "Close Socket Connection");
        try {
            restClient.init(appId, messengerType, token);
            webSocketClient = new JavaNVWebSocketClient(this, webSocketBaseUrl, true);
            webSocketClient.connect(appId, token, messengerType);
        } catch (IOException | NoSuchAlgorithmException e) {
            Log.e(TAG, "Close Socket Connection Error", e);
            onErrorSocketConnection(e);
        }
    }


    @Override
    protected void onErrorSocketConnection(Throwable e) {
        Log.e(TAG, "HANDLE Socket Connection Error: " + e);
        if (authHandler != null) {
            Log.d(TAG, "Trigger Auth Handler");
            authHandler.onErrorSocketConnection(e);
        }
        if (handler != null) {
            Log.d(TAG, "Trigger Frame Handler");
            handler.onErrorSocketReConnection(e);
        }
    }

    @Override
    protected void onHistoryReceived(HistoryReplay historyReplay) {
        addNewAgents(historyReplay.getAgentList());
        addNewMessage(getSortList(historyReplay.getMessageList()));
        state.setState(historyReplay.getAvailableOperator());
        handler.onHistoryUpdate(getSortList(historyReplay.getMessageList()));
    }

    @Override
    public void onInitError(Throwable t) {
        if (initHandler != null) {
            initHandler.onInitError(t);
        }
    }

    @Override
    public void onInitSuccess(Token token, ArrayList<SocialContact> socialContacts) {
        // Writes the static token shared by all OmniChat objects; contacts are copied into a new
        // list.
        this.token = token;
        contacts = new ArrayList<>(socialContacts);
        if (initHandler != null) {
            initHandler.onInitSuccess(token);
        }
    }

    @Override
    public void onMessageFrameSended(String messageFrameId) {
        messageQueue.deleteMessage(messageFrameId);
    }

    @Override
    public void onMessagePoll(SendMessagePacket sendPacket) {
        messageQueue.addMessage(sendPacket);
    }

    @Override
    protected void onPacketReceived(State state) {
        this.state = state;
        if (handler != null) {
            handler.onStateChanged(state);
        }
    }

    @Override
    public void onPushTokenSaved() {
        Log.d(TAG, "Push Token Saved: " + firebaseToken);
    }

    @Override
    public void onReceiveRequestError(Exception e) {
        if (handler != null) {
            handler.onError(e);
        }
    }

    @Override
    public void onReconnectSocketConnection() {
        if (StringUtils.isEmpty(appId) || token == null || userParams == null) {
            throw new IllegalStateException(String.format("%s object wasn't initialized properly. Some critical parameters are NULL. AppID: %s, Token: %s, UserParams: %s", TAG, appId, token, userParams));
        }

        if (!wsReady()) {

            return;
        }

        if (onlySubscribe) {
            webSocketClient.subscribeUnreadMessage(unreadMessageHandler);
        } else {
            webSocketClient.auth(userParams);
        }
    }

    @Override
    protected void onSendFileError(Throwable t, Message message) {
        if (handler != null) {
            handler.sendFileError(t, message);
        }
    }

    @Override
    protected void onSendFileSuccess(OmniFile path, Message dasModelMessage) {
        webSocketClient.sendFileMessage(createNewFileMessage(path, dasModelMessage));
    }

    @Override
    protected void onSendMessageError(Throwable t, String localId) {
        if (handler != null) {
            handler.sendMessageError(t, localId);
        }
        // Unblocking the poll after a failure lets the socket client continue with queued
        // messages.
        webSocketClient.setPollBlock(false);
    }

    @Override
    protected void onSendMessageSuccess(Message messageSendISC) {
        synchronized (messagelist) {
            Log.d(TAG, "onSendMessageSuccess. Message: " + messageSendISC);
            Log.d(TAG, "onSendMessageSuccess. messagelist: " + messagelist);
            messagelist.add(messageSendISC);

            if (handler != null) {
                handler.sendMessageComplete(messageSendISC);
            }
        }
    }

    @Override
    public void onSetPushTokenError() {
        Log.e(TAG, "Set Push Token Error");
    }

    @Override
    protected void onStartSocketConnection() {

        if (StringUtils.isEmpty(appId) || token == null || userParams == null) {
            throw new IllegalStateException(String.format("%s object wasn't initialized properly. Some critical parameters are NULL. AppID: %s, Token: %s, UserParams: %s", TAG, appId, token, userParams));
        }

        if (onlySubscribe) {
            webSocketClient.subscribeUnreadMessage(unreadMessageHandler);
        } else {
            webSocketClient.auth(userParams);
        }

    }

    @Override
    protected void onSubscribePushComplete() {
        Log.d(TAG, "Subscribe Push Complete");
        if (handler != null) {
            handler.onSubscribePushComplete();
        }
    }

    @Override
    protected void onSubscribePushError(Throwable t) {
        Log.e(TAG, "Subscribe Push Error", t);
        if (handler != null) {
            handler.onSubscribePushError(t);
        }
    }

    @Override
    protected void onUnsubscribePushComplete() {
        Log.d(TAG, "Unsubscribe Push Complete");
        if (handler != null) {
            handler.onUnsubscribePushComplete();
        }
    }

    @Override
    protected void onUnsubscribePushError(Throwable t) {
        Log.e(TAG, "Unsubscribe Push Error", t);
        if (handler != null) {
            handler.onUnsubscribePushError(t);
        }
    }

    @Override
    public void reSendFileMessage(File photo, String uuid) {
        Message messageModel = createNewFileMessage(photo, uuid);
        handler.showImageMessage(messageModel);
        restClient.sendFileMessage(appId, messengerType, photo, userParams.getExternalId(), messageModel);
    }

    @Override
    public void reSendTextMessage(String uuid) {
        SendMessagePacket sendMessagePacket = messageQueue.findMessage(uuid);
        if (sendMessagePacket != null) {
            webSocketClient.resendMessage(sendMessagePacket);
        }
    }

    @Override
    public void saveChatParams(Context context) {


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        if (chatParams != null) {
            Gson gson = new Gson();
            String json = gson.toJson(chatParams);
            if (preferences.contains(OMNI_CHAT_MAP_PARAMS)) {
                editor.remove(OMNI_CHAT_MAP_PARAMS);
            }
            editor.putString(OMNI_CHAT_MAP_PARAMS, json);
            editor.apply();
        }

    }

    @Override
    public void saveToken(Context context, Token token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(OMNI_CHAT_USER_TOKEN, token.getToken());
        editor.apply();
    }

    @Override
    public void sendCSIPacket(Integer in) {
        if (getServiceState()) {
            webSocketClient.sendCSI(in);
        }
    }

    @Override
    public void sendFileMessage(File photo) {
        Log.d(TAG, "Send file: " + photo);
        Message messageModel = createNewFileMessage(photo, null);
        handler.showImageMessage(messageModel);
        restClient.sendFileMessage(appId, messengerType, photo, userParams.getExternalId(), messageModel);
    }

    @Override
    public void sendReadMessage(int typeId, String lastGuid) {
        if (getServiceState()) {
            webSocketClient.sendReadMessage(typeId, lastGuid);
        }
    }

    @Override
    public void sendTextMessage(Message message) {
        webSocketClient.sendTextMessage(message);
    }

    @Override
    public void sendTyping() {
        if (getServiceState()) {
            webSocketClient.sendTyping(appId, token);
        }
    }

    @Override
    public void setEnabledPushNotification(boolean enabled) {
        this.notificationEnabled = enabled;
    }

    @Override
    public void setHandler(OmniChatHandler handler) {
        this.handler = handler;
    }

    void setRestClient(RestClient restClient) {
        this.restClient = restClient;
    }

    void setWebSocketClient(WebSocketClient webSocketClient) {
        this.webSocketClient = webSocketClient;
    }

    @Override
    public void stopService() {
        if (webSocketClient != null) {
            webSocketClient.close(true);
        }
    }

    @Override
    public void subscribePush(String pushToken) {
        Log.d(TAG, "subscribePush: " + pushToken + ", appId: " + appId + ", token: " + token + ", webSocketClient: " + webSocketClient);
        if (isNotificationEnabled() && StringUtils.isNoneEmpty(appId, pushToken) && token != null && webSocketClient != null) {
            webSocketClient.subscribePush(pushToken);
        } else if (handler != null) {
            if (!isNotificationEnabled()) {
                handler.onSubscribePushError(new Throwable("notification disabled"));
            }
            if (StringUtils.isEmpty(pushToken)) {
                handler.onSubscribePushError(new Throwable("FirebaseToken is empty"));
            }
            if (StringUtils.isEmpty(appId)) {
                handler.onSubscribePushError(new Throwable("appId is empty"));
            }
            if (token == null) {
                handler.onSubscribePushError(new Throwable("token is null"));
            }
            if (webSocketClient == null) {
                handler.onSubscribePushError(new Throwable("webSocketClient is null"));
            }
        }
    }

    @Deprecated
    @Override
    public void subscribeUnreadMessage(OmniChatUnreadMessageHandler handler) {
        this.unreadMessageHandler = handler;
        onlySubscribe = true;

        if (wsReady()) {
            webSocketClient.close(true);
        }

        try {
            setWebSocketClient(new JavaNVWebSocketClient(this, webSocketBaseUrl));
            webSocketClient.connect(appId, token, messengerType);
        } catch (IOException | NoSuchAlgorithmException e) {
            Log.e(TAG, "Subscribe Unread Message", e);
        }

    }

    @Override
    public void unsubscribePush() {
        Log.d(TAG, "Unsubscribe Push Notifications");
        if (isNotificationEnabled()) {
            restClient.unsubscribePush(appId, firebaseToken, messengerType);
        } else if (handler != null) {
            handler.onUnsubscribePushError(new Throwable("notification disabled"));
        }
    }

    @Override
    public List<Message> getMessageHistory() {
        synchronized (messagelist) {
            return messagelist;
        }
    }

    /**
     * Uses Agent.equals through contains, so an agent repeated in the incoming list is added only
     * once.
     */
    private void addNewAgents(List<Agent> agent) {
        synchronized (agent) {
            for (Agent agentModel : agent) {
                if (!getAgentList().contains(agentModel)) {
                    agentList.add(agentModel);
                }
            }
        }
    }

    private void addNewMessage(List<Message> msgList) {
        // Merges by Message equals and hashCode and then re-sorts; for example, a list [A at 5]
        // merged with [A, B at 3] becomes [B, A].
        synchronized (messagelist) {
            Set<Message> messageSet = new HashSet<>(messagelist);
            messageSet.addAll(new HashSet<>(msgList));

            messagelist.clear();
            messagelist.addAll(getSortList(new ArrayList<>(messageSet)));
        }
    }

    /**
     * Local placeholder with time 0 and agent 0. Time 0 sorts before any positive timestamp in
     * getSortList. A uuid that fails the StringUtils.isBlank check is replaced by a random one, so a
     * retry that passes its uuid keeps its identity.
     */
    private Message createNewFileMessage(ByteBufferImage photo, String uuid) {
        Message messageModel = new Message();
        messageModel.setTime(0L);
        messageModel.setAgentId(0);

        FileMessageData messageData = new FileMessageData();
        messageData.setType(2);
        messageData.setLocalOmniImage(photo);
        if (StringUtils.isBlank(uuid)) {
            messageData.setUuid(UUID.randomUUID().toString());
        } else {
            messageData.setUuid(uuid);
        }


        List<MessageData> messageSMList = new ArrayList<>();
        messageSMList.add(messageData);
        messageModel.setData(messageSMList);
        return messageModel;
    }

    /**
     * Returns null in three cases: no instance, an empty appId or a null userParams, so callers
     * must check the result.
     */
    public static synchronized OmniChat getInstance() {
        Log.d(TAG, "OmniChat instance: " + instance);
        if (instance == null) {
            Log.d(TAG, "instance = null");
            return null;
        } else {
            if (StringUtils.isEmpty(appId)) {
                Log.e(TAG, "appId can't be empty. You must call the method init with actual params");
                return null;
            }
            if (userParams == null) {
                Log.e(TAG, "userParams can't be null. You must call the method init with actual params");
                return null;
            }
        }
        return instance;
    }

    public static Token getSavedToken(Context context) {
        // Returns null when the key is absent or holds an empty string.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!preferences.getString(OMNI_CHAT_USER_TOKEN, "").equals("")) {
            String json = preferences.getString(OMNI_CHAT_USER_TOKEN, "");
            return new Token(json);
        }

        return null;
    }

    private List<Message> getSortList(List<Message> msgList) {
        // sort by time, then by id when times are equal
        Collections.sort(msgList, new Comparator<Message>() {
            @Override
            public int compare(Message m1, Message m2) {
                if (Long.valueOf(m1.getTime()).equals(m2.getTime())) {
                    return m1.getId().compareTo(m2.getId());
                } else {
                    return Long.valueOf(m1.getTime()).compareTo(m2.getTime());
                }
            }
        });
        return msgList;
    }

    @Deprecated
    public static boolean isOmniMessageReceived(Context context, Map<String, String> data) {
        // Matches the marker among the map's values, not its keys.
        if (data.containsValue("omnilib_chat_message")) {
            sendNotification(data, context);
            return true;
        }
        return false;
    }

    @Deprecated
    private static void sendNotification(Map<String, String> data, Context context) {
        // A missing title or body becomes an empty string. The channel is created before each
        // notify because NotificationChannel exists only from API 26.
        String title = data.get("title") != null ? data.get("title") : "";
        String body = data.get("body") != null ? data.get("body") : "";
        String channelId = context.getResources().getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_stat_ic_notification).setContentTitle(title).setContentText(body).setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(channelId, "OmniChat", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(OMNI_CHAT_PUSH_ANDROID_ID, notificationBuilder.build());
    }


    /**
     * Rebuilds the singleton from the saved params JSON by replaying each saved key through a new
     * Builder, whose constructor first destroys any current instance. Returns null when nothing is
     * saved or when any step throws, for example when build rejects a missing base URL.
     */
    public static OmniChat rebuildInstance(Context context) {
        Log.d(TAG, "rebuild Omnichat Instance");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!preferences.getString(OMNI_CHAT_MAP_PARAMS, "").equals("")) {

            String json = preferences.getString(OMNI_CHAT_MAP_PARAMS, "");
            Gson gson = new Gson();

            // Gson reads untyped JSON numbers into a Map<String, Object> as Double, which is why
            // messengerType needs the conversion below.
            Map mapParams = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            Log.d(TAG, "Saved params: " + mapParams);
            Builder builder = OmniChat.newBuilder();

            try {
                for (Object key : mapParams.keySet()) {
                    switch ((String) key) {
                        case "pushToken":
                            Object pushToken = mapParams.get(key);
                            builder.setPushToken((String) pushToken);
                            break;
                        case "baseUrl":
                            Object baseUrl = mapParams.get(key);
                            builder.setBaseUrl((String) baseUrl);
                            break;
                        case "webSocketBaseUrl":
                            Object webSocketBaseUrl = mapParams.get(key);
                            builder.setWebSocketBaseUrl((String) webSocketBaseUrl);
                            break;
                        case "id":
                            Object id = mapParams.get(key);
                            builder.setAppId((String) id);
                            break;
                        case "token":
                            // The saved token was serialized as an object, so its string is read
                            // from the nested entry stored under the same "token" key.
                            Map mapToken = (Map) mapParams.get(key);
                            Token token = new Token();
                            token.setToken((String) mapToken.get(key));
                            builder.setToken(token);
                            break;
                        case "userParams":
                            // UserParams was serialized with its entries under a nested "map"
                            // object, and each value is cast back to String.
                            Map mapUserParams = (Map) mapParams.get(key);
                            Map user = (Map) mapUserParams.get("map");
                            UserParams userParams = new UserParams();
                            for (Object paramKey : user.keySet()) {
                                userParams.addParam((String) paramKey, (String) user.get(paramKey));
                            }
                            builder.setUser(userParams);
                            break;
                        case "messengerType":
                            Object messangerTypeObj = mapParams.get(key);
                            if (messangerTypeObj instanceof Integer) {
                                builder.setMessengerType((Integer) messangerTypeObj);
                            } else if (messangerTypeObj instanceof Double) {
                                Double messangerTypeDouble = (Double) messangerTypeObj;
                                builder.setMessengerType(messangerTypeDouble.intValue());
                            } else {
                                builder.setMessengerType(Integer.valueOf(messangerTypeObj.toString()));
                            }
                            break;
                        case "baseMediaUrl":
                            Object baseMediaUrlObj = mapParams.get(key);
                            builder.setBaseMediaUrl((String) baseMediaUrlObj);
                            break;
                        // Keys that are not recognized are ignored.
                        default:
                    }
                }
                builder.build();
                // build publishes instance, so this normally returns the new object; reaching the
                // final return means the saved JSON held no params.
                if (instance != null) {
                    return instance;

                }
            } catch (Exception e) {
                Log.e(TAG, "rebuild Instance Error", e);
                return null;
            }
        }
        return null;
    }

    public static void removeSavedToken(Context context) {
        // After this, getSavedToken returns null.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(OMNI_CHAT_USER_TOKEN);
        editor.apply();
    }

    @Override
    protected void onPacketReceived(CSI packet) {
        if (handler != null) {
            handler.onCSIReceiver();
        }
    }

    @Override
    public void reSendFileMessage(ByteBufferImage byteBufferImage, String uuid) {
        Message messageModel = createNewFileMessage(byteBufferImage, uuid);
        handler.showImageMessage(messageModel);
        restClient.sendFileMessage(appId, messengerType, byteBufferImage, userParams.getExternalId(), messageModel);
    }

    @Override
    public void sendFileMessage(ByteBufferImage byteBufferImage) {
        Log.d(TAG, "Send file: " + byteBufferImage.getName());
        Message messageModel = createNewFileMessage(byteBufferImage, null);
        handler.showImageMessage(messageModel);
        restClient.sendFileMessage(appId, messengerType, byteBufferImage, userParams.getExternalId(), messageModel);
    }

    @Override
    protected void onPacketReceived(Agent packet) {
        synchronized (agentList) {
            agentList.add(packet);
            if (handler != null) {
                handler.onAgentChanged(packet);
            }
        }
    }

    @Override
    protected void onPacketReceived(Message packet) {
        synchronized (messagelist) {
            Log.d(TAG, "onPacketReceived. Message: " + packet);
            Log.d(TAG, "onPacketReceived. messageList: " + messagelist);
            messagelist.add(packet);
            if (handler != null) {
                handler.onMessageReceived(packet);
            }
        }
    }


    private Message createNewFileMessage(File photo, String uuid) {
        Message messageModel = new Message();
        messageModel.setTime(0L);
        messageModel.setAgentId(0);

        FileMessageData messageData = new FileMessageData();
        messageData.setType(2);
        messageData.setLocalImage(photo);
        if (StringUtils.isBlank(uuid)) {
            messageData.setUuid(UUID.randomUUID().toString());
        } else {
            messageData.setUuid(uuid);
        }

        List<MessageData> messageSMList = new ArrayList<>();
        messageSMList.add(messageData);
        messageModel.setData(messageSMList);
        return messageModel;
    }


    @Override
    protected void onPacketReceived(Typing packet) {
        handler.onAgentTyping();
    }

    @Override
    protected void onPacketReceived(UnreadCounter packet) {
        if (unreadMessageHandler != null) {
            unreadMessageHandler.onUnreadCounter(packet);
        }
    }

    // Copies the uploaded media URLs into file message data
    private static MessageData applyOmniFile(OmniFile file, MessageData messageData) {
        // Non-file data is returned unchanged.
        if (messageData instanceof FileMessageData) {
            FileMessageData fileMessageData = (FileMessageData) messageData;
            fileMessageData.setMediaUrl(file.getMediaUrl());
            fileMessageData.setMediaThumb(file.getMediaThumb());
            return fileMessageData;
        }
        return messageData;
    }

    private Message createNewFileMessage(OmniFile file, Message dasModelMessage) {
        // CollectionUtils.transform replaces each element of the message's own data list, so the
        // same placeholder object the handler was shown now holds the media URLs.
        CollectionUtils.transform(dasModelMessage.getData(), messageData -> applyOmniFile(file, messageData));
        return dasModelMessage;
    }

    public static Builder newBuilder() {
        // Each call creates a new OmniChat, and because Builder is an inner class its setters
        // write that object's fields and the shared statics.
        return new OmniChat().new Builder();
    }

    public class Builder {
        private HashMap<String, Object> params;

        private Builder() {
            // Destroying first clears the previous appId, token and userParams, so every needed
            // value must be set again on this builder.
            if (instance != null) {
                instance.destroy();
            }
            this.params  = new HashMap<>();
        }

        public OmniChat build() {
            // Only the two URLs are validated here; a build without appId or user still succeeds,
            // but getInstance will return null.
            if (StringUtils.isBlank(baseUrl)) {
                throw new IllegalStateException("Base URL required.");
            }
            if (StringUtils.isBlank(webSocketBaseUrl)) {
                throw new IllegalStateException("Web Socket Base URL required.");
            }
            setRestClient(new RetrofitRestClient(OmniChat.this, baseUrl));
            // Fresh synchronized lists and an available state replace any earlier data; instance
            // is published before the message queue is created with it.
            messagelist = Collections.synchronizedList(new ArrayList<>(65));
            agentList = Collections.synchronizedList(new ArrayList<>());
            state = new State(true);
            instance = OmniChat.this;
            if (this.params != null) {
                chatParams = this.params;
            }
            messageQueue = new OmniMessageQueue(instance);

            return instance;
        }

        public Builder setAppId(String id) {
            appId = id;
            params.put("id", id);
            return this;
        }

        public Builder setBaseMediaUrl(String baseMediaUrl) throws IllegalStateException {
            if (StringUtils.isBlank(baseMediaUrl)) {
                throw new IllegalStateException("Media Base URL required.");
            }
            // Ensures a trailing slash, so "ab" is stored as "ab/".
            if (!baseMediaUrl.endsWith("/")) {
                baseMediaUrl += "/";
            }
            OmniChat.this.baseMediaUrl = baseMediaUrl;
            params.put("baseMediaUrl", baseMediaUrl);
            return this;
        }

        public Builder setBaseUrl(String baseUrl) throws IllegalStateException {
            if (StringUtils.isBlank(baseUrl)) {
                throw new IllegalStateException("Base URL required.");
            }
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            OmniChat.this.baseUrl = baseUrl;
            params.put("baseUrl", baseUrl);
            return this;
        }

        public Builder setMessengerType(int type) {
            messengerType = type;
            params.put("messengerType", type);
            return this;
        }

        public Builder setPushToken(String token) {
            firebaseToken = token;
            params.put("pushToken", token);
            return this;
        }

        public Builder setStartMessage(String message) {
            // Blank messages are ignored, and the message is not put into params, so it is not
            // persisted.
            if (message != null && !message.trim().equals("")) {
                startMessage = message;
            }

            return this;
        }

        public Builder setToken(Token setToken) {
            // A null token leaves both the static token and params unchanged.
            if (setToken != null) {
                token = setToken;
                params.put("token", setToken);
            }
            return this;
        }

        public Builder setUser(UserParams user) {
            userParams = user;
            params.put("userParams", user);
            return this;
        }

        public Builder setWebSocketBaseUrl(String webSocketBaseUrl) throws IllegalStateException {
            if (StringUtils.isBlank(webSocketBaseUrl)) {
                throw new IllegalStateException("Web Socket Base URL required.");
            }
            if (!webSocketBaseUrl.endsWith("/")) {
                webSocketBaseUrl += "/";
            }
            // The saved params keep the URL without the path suffix, so rebuildInstance appends
            // the suffix only once.
            OmniChat.this.webSocketBaseUrl = webSocketBaseUrl + WEB_SOCKET_PATH;
            params.put("webSocketBaseUrl", webSocketBaseUrl);
            return this;
        }
    }
}
