/*
 * Converts JSON replies from the chat backend into model objects such as contacts, tokens, agents,
 * messages and uploaded files. Most message methods share one pattern: Gson fills the Message,
 * then the entries of its "data" object are read one by one, their numeric "type" picks the text
 * or file class, the entry key becomes the part id, and the parts are sorted by id before setData
 * replaces them. The shared Gson instance holds no per-call state.
 */
package ru.rt.omni_ui.core;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.FileMessageData;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.MessageData;
import ru.rt.omni_ui.core.model.SocialContact;
import ru.rt.omni_ui.core.model.TextMessageData;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.core.model.input.OmniFile;
import ru.rt.omni_ui.core.model.serialize.AnnotationExclusionStrategy;

public class OmniChatParser {

    private static String TAG = "OmniChatParser";

    /**
     * Shared by every method here, with AnnotationExclusionStrategy applied to reading and writing
     * alike; serializeNulls only affects writing, so that nulls are written out.
     */
    private static final Gson gson = new GsonBuilder()
            .addDeserializationExclusionStrategy(new AnnotationExclusionStrategy())
            .addSerializationExclusionStrategy(new AnnotationExclusionStrategy())
            .serializeNulls()
            .create();

    /**
     * Sorts the given list in place and returns that same list. StringUtils.compare orders ids as
     * strings and puts a null id first, so "10" sorts before "2".
     */
    private static List<MessageData> getSortMessageDataList(List<MessageData> data) {
        Collections.sort(data, new Comparator<MessageData>() {
            @Override
            public int compare(MessageData messageData, MessageData t1) {
                return StringUtils.compare(messageData.getId(), t1.getId());
            }
        });
        return data;
    }


    /**
     * Returns an empty list when the input is null, when "data" or "contacts" is missing, or when
     * any exception is thrown during parsing, so callers never get null.
     */
    public static ArrayList getContacts(JsonObject jsonObject) {
        if (jsonObject == null) {
            return new ArrayList<SocialContact>();
        }

        try {
            JsonObject data = jsonObject.getAsJsonObject("data");
            if (data == null) {
                return new ArrayList<SocialContact>();
            }

            // If "contacts" is absent, getAsJsonArray yields null, Gson returns null for a null
            // element, and the check below turns that into an empty list.
            ArrayList<SocialContact> contacts = gson.fromJson(data.getAsJsonArray("contacts"), new TypeToken<List<SocialContact>>() {
            }.getType());
            if (contacts == null) {
                return new ArrayList<SocialContact>();
            }
            // Сортируем по полю order
            Collections.sort(contacts, new Comparator<SocialContact>() {
                @Override
                public int compare(SocialContact a, SocialContact b) {
                    // Ascending by order: for orders 3 and 1 the difference is 2, so the contact
                    // with order 1 comes first.
                    return a.getOrder() -b.getOrder();
                }
            });
            return contacts;
        } catch (Exception e) {
            Log.e(TAG, "Error while parsing Contacts data", e);
            return new ArrayList<SocialContact>();
        }
    }

    /**
     * Produces a Token in every case; its token stays unset when the response is null or has no
     * "token" key.
     */
    public static Token getToken(JsonObject response) {
        Token token = new Token();
        if (response == null) {
            return token;
        }
        JsonPrimitive refreshToken = response.getAsJsonPrimitive("token");
        if (refreshToken != null) {
            token.setToken(refreshToken.getAsString());
        }
        return token;
    }

    @Deprecated
    public static Token getToken(Map response) {
        Token token = new Token();
        if (response == null) {
            return token;
        }

        // The value is cast straight to String, and a missing key sets a null token.
        token.setToken((String) response.get("token"));
        return token;
    }

    /**
     * Chat is reported available unless a "busy" key is present and its value truncates to 1.
     * Numbers must arrive as Double, as Gson gives for untyped maps, so busy 1.0 yields false, and
     * busy 0.0 or no key yields true.
     */
    @Deprecated
    public static boolean getChatAvailableFromAuthResponse(Map response) {
        if (response == null) {
            return false;
        }
        boolean available = true;
        if (response.containsKey("busy")) {
            int busy = ((Double) response.get("busy")).intValue();
            int online = ((Double) response.get("online")).intValue();
            if (busy == 1) {
                available = false;
            }
        }
        return available;
    }

    /**
     * Every entry value is turned into an Agent in the object's entry order, and the keys are
     * dropped. A value Gson cannot map as an Agent throws, because nothing here catches it.
     */
    public static List<Agent> getAgentsFromAuthResponse(JsonObject object) {
        if (object == null) {
            return new ArrayList<>();
        }
        List<Agent> agents = new ArrayList<>();
        Set<Map.Entry<String, JsonElement>> entrySet = object.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            Agent agent = gson.fromJson(entry.getValue(), Agent.class);
            agents.add(agent);
        }
        return agents;
    }

    /**
     * Each top-level value must be a message object that holds a "data" object mapping part ids to
     * bodies with an integer "type". Types 0 and 1 become text parts and types 2 and 5 become file
     * parts; other types are logged and dropped. A missing "data" or "type" throws, since there is
     * no try block.
     */
    public static List<Message> getMessagesFromAuthResponse(JsonObject object) {
        if (object == null) {
            return new ArrayList<>();
        }
        List<Message> messages = new ArrayList<>();
        Set<Map.Entry<String, JsonElement>> messagesJsonEntrySet = object.entrySet();

        for (Map.Entry<String, JsonElement> messageJsonEntry : messagesJsonEntrySet) {
            JsonObject messagesData = messageJsonEntry.getValue().getAsJsonObject();
            // Gson fills the message fields from the whole entry, and setData below then replaces
            // whatever it built for the data field.
            Message message = gson.fromJson(messageJsonEntry.getValue(), Message.class);
            List<MessageData> messageDataList = new ArrayList<>();
            JsonObject messageDataJson = messagesData.getAsJsonObject("data");
            Set<Map.Entry<String, JsonElement>> messageDataSet = messageDataJson.entrySet();
            for (Map.Entry<String, JsonElement> jsonDataEntry : messageDataSet) {
                String id = jsonDataEntry.getKey();
                JsonObject messageBody = jsonDataEntry.getValue().getAsJsonObject();
                int type = messageBody.getAsJsonPrimitive("type").getAsInt();
                switch (type) {
                    case 0:
                    case 1:
                        TextMessageData textMessageData = gson.fromJson(messageBody, TextMessageData.class);
                        textMessageData.setId(id);
                        messageDataList.add(textMessageData);
                        break;
                    case 2:
                    case 5:
                        FileMessageData fileMessageData = gson.fromJson(messageBody, FileMessageData.class);
                        fileMessageData.setId(id);
                        messageDataList.add(fileMessageData);
                        break;
                    default:
                        Log.e(TAG, String.format("Message of unknown type: %s", messageBody));
                        break;
                }
            }
            message.setData(getSortMessageDataList(messageDataList));
            messages.add(message);
        }
        return messages;
    }

    /**
     * Expects the shape {data: {message: {data: {...}}}}. Only a null object is handled; a missing
     * level throws. Unlike the history parser, part types other than 0, 1, 2 and 5 are skipped
     * without logging.
     */
    public static Message getSentMessage(JsonObject object) {
        if (object == null) {
            return new Message();
        }

        JsonObject message = object.getAsJsonObject("data").getAsJsonObject("message");
        Message messageObject = gson.fromJson(message, Message.class);
        JsonObject data = message.getAsJsonObject("data");
        List<MessageData> messageDataList = new ArrayList<>();

        Set<Map.Entry<String, JsonElement>> dataEntrySet = data.entrySet();
        for (Map.Entry<String, JsonElement> entrySet : dataEntrySet) {
            JsonElement messageBody = entrySet.getValue();
            String id = entrySet.getKey();
            int type = messageBody.getAsJsonObject().getAsJsonPrimitive("type").getAsInt();
            switch (type) {
                case 2:
                case 5:
                    FileMessageData fileMessageData = gson.fromJson(messageBody, FileMessageData.class);
                    fileMessageData.setId(id);
                    Log.d(TAG, "File: " + fileMessageData.toString());
                    messageDataList.add(fileMessageData);
                    break;
                case 0:
                case 1:
                    TextMessageData textMessageData = gson.fromJson(messageBody, TextMessageData.class);
                    textMessageData.setId(id);
                    Log.d(TAG, "Text: " + textMessageData.toString());
                    messageDataList.add(textMessageData);
                    break;
            }
        }

        messageObject.setData(getSortMessageDataList(messageDataList));
        return messageObject;
    }

    public static Message getSocketMessage(JsonObject object) {
        Log.d(TAG, "Parse Socket Message on receive_message action");
        // Returns an empty Message both for null input and when there is no "data", so a
        // receive_message packet never yields null.
        if (object == null || !object.has("data")) {
            return new Message();
        }

        JsonObject message = object.getAsJsonObject("data");
        Message messageObject = gson.fromJson(message, Message.class);

        Log.d(TAG, "Received Message: " + messageObject.toString());

        List<MessageData> messageDataList = new ArrayList<>();
        // When the message has no inner "data", setData is never called, and the data field keeps
        // whatever Gson set from the JSON.
        if (message.has("data")) {
            JsonObject messageObjectData = message.getAsJsonObject("data");
            Set<Map.Entry<String, JsonElement>> dataEntrySet = messageObjectData.entrySet();
            for (Map.Entry<String, JsonElement> entrySet : dataEntrySet) {
                JsonElement messageBody = entrySet.getValue();
                int type = messageBody.getAsJsonObject().getAsJsonPrimitive("type").getAsInt();
                switch (type) {
                    case 2:
                    case 5:
                        FileMessageData fileMessageData = gson.fromJson(messageBody, FileMessageData.class);
                        fileMessageData.setId(entrySet.getKey());
                        Log.d(TAG, "File: " + fileMessageData.toString());
                        messageDataList.add(fileMessageData);
                        break;
                    case 0:
                    case 1:
                        TextMessageData textMessageData = gson.fromJson(messageBody, TextMessageData.class);
                        textMessageData.setId(entrySet.getKey());
                        Log.d(TAG, "Text: " + textMessageData.toString());
                        messageDataList.add(textMessageData);

                        break;
                }

            }
            messageObject.setData(getSortMessageDataList(messageDataList));
        }
        return messageObject;
    }

    /**
     * Returns null only for null input. If there is no "data", no "files" or an empty array, an
     * empty OmniFile is returned. Otherwise only the first element of "files" is parsed and any
     * others are ignored.
     */
    public static OmniFile getSentFile(JsonObject object) {
        if (object == null) {
            return null;
        }
        OmniFile omniFile = new OmniFile();
        if (object.has("data")) {
            JsonObject data = object.getAsJsonObject("data");
            if (data.has("files")) {
                JsonArray files = data.getAsJsonArray("files");
                if (files.size() > 0) {
                    JsonElement omniFileJson = files.get(0);
                    omniFile = gson.fromJson(omniFileJson, OmniFile.class);
                }
            }
        }
        return omniFile;
    }
}
