/*
 * Wraps a Retrofit client for the chat back end and turns its asynchronous HTTP calls for chat
 * init, file upload and push unsubscribe into calls on an OmniChatListener. Each public method
 * builds its service proxy from the shared Retrofit instance, queues the call and returns at once.
 * The outcome is reported later from the callback. Bodies that parse as JSON are first checked for
 * a top-level "errors" object, and parsing or I/O failures are turned into the matching error
 * callback. The listener can be swapped, and callbacks read the field at the moment they fire, so
 * calls still pending report to the new listener.
 */
package ru.rt.omni_ui.core.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.rt.omni_ui.core.OmniChatParser;
import ru.rt.omni_ui.core.api.service.InitRestService;
import ru.rt.omni_ui.core.api.service.PushUnsubscribeRestService;
import ru.rt.omni_ui.core.api.service.SendFileMessageRestService;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.data.ByteBufferImage;

public class RetrofitRestClient implements RestClient {

    /**
     * Compared as whole strings against the request path in isErrorReceived, so only a request
     * whose path is exactly this value also gets the endpoint-specific error callback.
     */
    private static final String INIT = "/webChat/init";
    private static final String SEND_FILE = "/fileStorage/fileUpload";

    private static final String TAG = RetrofitRestClient.class.getSimpleName();

    /**
     * A single Gson is used only to read response bodies as JsonObject trees; the converter
     * factory in the constructor builds its own instance.
     */
    private Gson gson;
    private OmniChatListener omniChat;
    private Retrofit retrofit;

    public RetrofitRestClient(OmniChatListener omniChat, String host) {
        this.gson = new GsonBuilder().create();
        this.omniChat = omniChat;

        final OkHttpClient.Builder httpClient = enableTls12OnPreLollipop(new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS));

        this.retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(host)
                .client(httpClient.build())
                .build();
    }

    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        Log.d(TAG, "enableTls12OnPreLollipop");
        return client;
    }

    @Override
    public void init(String settingsID, Integer imType, Token token) {

        Log.d(TAG, "Init method call. AppId: " + settingsID
            + " messengerType: " + imType + " token: " + token);

        // A new proxy is created on every call; Retrofit builds it from the annotations on
        // InitRestService.
        InitRestService service = retrofit.create(InitRestService.class);

        Map<String, String> headersToSend = new HashMap<>();
        // With no token the header map stays empty, so the request goes out without a token
        // header.
        if (token != null) {
            headersToSend.put("token", token.getToken());
        }
        service.init(settingsID, imType, headersToSend)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        omniChat.onInitError(t);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.d(TAG, "Call: " + call + ", Response: " + response);

                        // Only the URL path is used later, to route errors to the init-specific
                        // callback.
                        HttpUrl httpUrl = call.request().url();

                        String bodyResponse = null;
                        // For a non-2xx reply Retrofit's body() is null; try-with-resources skips
                        // closing a null resource, and the string() call then throws into the
                        // catch below. The error text then reads "...server: null" because
                        // bodyResponse was never assigned.
                        try (ResponseBody responseBody = response.body()) {
                            bodyResponse = responseBody.string();

                            Log.d(TAG, String.format("Init Callback Response: %s", bodyResponse));

                            // Gson returns null for an empty body, so root.has in isErrorReceived
                            // throws and the catch reports an init error instead of success.
                            JsonObject root = gson.fromJson(bodyResponse, JsonObject.class);
                            if (isErrorReceived(root, httpUrl.uri().getPath())) {
                                return;
                            }

                            omniChat.onInitSuccess(OmniChatParser.getToken(root), OmniChatParser
                                .getContacts(root));
                        } catch (Exception e) {
                            Log.e(TAG, "Init Rest Callback Error", e);
                            omniChat.onInitError(new Throwable("can'n parse response from server: "
                                + bodyResponse));
                        }
                    }
                });

    }

    @Override
    public void sendFileMessage(String key, Integer messengerType, File file, String assistantToken, Message message) {

        SendFileMessageRestService service = retrofit.create(SendFileMessageRestService.class);

        RequestBody apiKeyBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), key);
        RequestBody messengerTypeBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"),
            Integer.toString(messengerType));
        RequestBody assistantIdBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"),
            assistantToken);
        Map<String, RequestBody> filePart = new HashMap<>();
        // The whole File object is handed to OkHttp, which reads it while the request is written,
        // so the file must still exist when the queued call runs.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/form-data"), file);
        // the part name carries the file name into the Content-Disposition header
        filePart.put("file\"; filename=\"" + file.getName(), fileBody);
        service.uploadFile(apiKeyBody, assistantIdBody, messengerTypeBody, filePart)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG,"sendFileMessage Failure",t);
                        // getCause() is often null for network failures, so the text ends in
                        // "null" in that case; the original throwable is only logged.
                        omniChat.onSendFileError(new Throwable("ошибка отправки" + t.getCause()),
                                message);

                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try (ResponseBody responseBody = response.body()) {
                            HttpUrl httpUrl = call.request().url();

                            // This logs the ResponseBody object's toString, not its content; the
                            // content is read and logged on the next lines.
                            Log.d(TAG, String.format("sendFileMessage Body: %s", responseBody) );
                            String bodyResponse = responseBody.string();
                            Log.d(TAG, String.format("sendFileMessage Response: %s", bodyResponse) );

                            JsonObject root = gson.fromJson(bodyResponse, JsonObject.class);
                            // The message is passed through so that a server-side error on the
                            // upload path reaches onSendFileError together with the message it
                            // belongs to.
                            if (isErrorReceived(root, httpUrl.uri().getPath(), message)) {
                                return;
                            }
                            omniChat.onSendFileSuccess(OmniChatParser.getSentFile(root), message);
                        } catch (Exception e) {
                            Log.e(TAG, "sendFileMessage Error", e );
                            omniChat.onSendFileError(new Throwable("ошибка отправки файла"),
                                    message);
                        }
                    }
                });
    }

    /**
     * Same flow as the File overload, but the upload bytes come from the array backing the
     * ByteBufferImage's buffer. array() throws for a read-only or direct buffer without an
     * accessible array, and that happens before any request is queued.
     */
    @Override
    public void sendFileMessage(String key, Integer messengerType,
                                ByteBufferImage fileFromCamera, String assistantId, Message message) {

        SendFileMessageRestService service = retrofit.create(SendFileMessageRestService.class);

        RequestBody apiKeyBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), key);
        RequestBody messengerTypeBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"),
            Integer.toString(messengerType));
        RequestBody assistantIdBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"),
            assistantId);
        Map<String, RequestBody> filePart = new HashMap<>();
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/form-data"), fileFromCamera.getFile()
            .array());
        // the part name carries the file name into the Content-Disposition header
        filePart.put("file\"; filename=\"" + fileFromCamera.getName(), fileBody);
        service.uploadFile(apiKeyBody, assistantIdBody, messengerTypeBody, filePart)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG,"sendFileMessage Failure",t);
                        omniChat.onSendFileError(new Throwable("ошибка отправки" + t.getCause()),
                                message);

                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try (ResponseBody responseBody = response.body()) {
                            HttpUrl httpUrl = call.request().url();

                            Log.d(TAG, String.format("sendFileMessage Body: %s", responseBody) );
                            String bodyResponse = responseBody.string();
                            Log.d(TAG, String.format("sendFileMessage Response: %s", bodyResponse) );

                            JsonObject root = gson.fromJson(bodyResponse, JsonObject.class);
                            if (isErrorReceived(root, httpUrl.uri().getPath(), message)) {
                                return;
                            }
                            omniChat.onSendFileSuccess(OmniChatParser.getSentFile(root), message);
                        } catch (Exception e) {
                            Log.e(TAG, "sendFileMessage Error", e );
                            omniChat.onSendFileError(new Throwable("ошибка отправки файла"),
                                    message);
                        }
                    }
                });
    }


    /**
     * Used for init responses, where no Message is involved; a send-file error routed from here
     * would carry a null message.
     */
    private boolean isErrorReceived(JsonObject root, String path) {
        return isErrorReceived(root, path, null);
    }

    /**
     * Returns true whenever the key "errors" exists, even when it holds no entries, and then the
     * caller skips its success callback. The whole value must be a JSON object, or getAsJsonObject
     * throws into the caller's catch. Each entry becomes its own exception, so an init reply with
     * two error keys calls onReceiveRequestError twice and onInitError twice. The path match is
     * exact: if the base URL adds a prefix, such as "/api/webChat/init", only
     * onReceiveRequestError fires.
     */
    private boolean isErrorReceived(JsonObject root, String path, Message message) {
        if (root.has("errors")) {
            Set<Map.Entry<String, JsonElement>> errors = root.get("errors").getAsJsonObject()
                    .entrySet();
            for (Map.Entry<String, JsonElement> error : errors) {
                String msg = String.format("Key: %s, Message: %s", error.getKey(), error.getValue());
                Exception err = new Exception(msg);
                omniChat.onReceiveRequestError(err);
                if (StringUtils.equals(path, INIT)) {
                    omniChat.onInitError(err);
                }
                if (StringUtils.equals(path, SEND_FILE)) {
                    omniChat.onSendFileError(err,
                        message);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Package-private; replaces the listener used by every callback, including those of requests
     * already queued.
     */
    void setOmniChatListener(OmniChatListener omniChat) {
        this.omniChat = omniChat;
    }

    @Override
    public void unsubscribePush(String appId, String token, final int type) {
        Log.d( TAG, String.format("unsubscribePush: APP_ID: %s, messengerType: %d",
                appId, type));
        PushUnsubscribeRestService service = retrofit.create(PushUnsubscribeRestService.class);
        // parseInt runs before the call is built, so a non-numeric appId throws
        // NumberFormatException synchronously to the caller and nothing is sent.
        service.send(Integer.parseInt(appId), token, type).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                omniChat.onUnsubscribePushComplete();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                omniChat.onUnsubscribePushError(t);
            }
        });

    }
}
