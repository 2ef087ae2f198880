/*
 * Turns raw WebSocket text into typed input objects. parsePacket reads the "action" field, maps it
 * to an InputAction constant and builds the matching model, sending receive_message packets
 * through OmniChatParser. hasError and parseError look for a top-level "errors" object.
 */
package ru.rt.omni_ui.core.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ru.rt.omni_ui.core.OmniChatParser;
import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.CSI;
import ru.rt.omni_ui.core.model.State;
import ru.rt.omni_ui.core.model.Typing;
import ru.rt.omni_ui.core.model.input.AuthReplay;
import ru.rt.omni_ui.core.model.input.CSIReceived;
import ru.rt.omni_ui.core.model.input.HistoryReplay;
import ru.rt.omni_ui.core.model.input.SetPushTokenReplay;
import ru.rt.omni_ui.core.model.input.SocketError;
import ru.rt.omni_ui.core.model.input.UnreadCounter;

public class InputFactory {
    private static final String TAG = "InputFactory";
    protected static final Gson gson = new GsonBuilder().create();

    /**
     * Returns true only if the text parses to an object with an "errors" key. Malformed JSON
     * throws here, because this method catches nothing.
     */
    public static boolean hasError(String jsonString) {
        Log.d(TAG, String.format("Execute hasError on: %s", jsonString));
        JsonObject object = gson.fromJson(jsonString, JsonObject.class);
        return object != null && object.has("errors");
    }

    public static SocketError parseError(String jsonString) {
        Log.d(TAG, String.format("Parse Errors on: %s", jsonString));
        JsonObject object = gson.fromJson(jsonString, JsonObject.class);
        SocketError errors = new SocketError();
        // Falls back to an empty SocketError when there is nothing to parse, so callers always get
        // an instance.
        if (object == null || object.get("errors") == null) {
            return errors;
        }

        return new SocketError(object.get("errors").getAsJsonObject());
    }

    /**
     * Always returns something: a bare Object stands for no "action", an unknown action, a switch
     * default, or any exception, including null input and malformed JSON, all of which are caught
     * below.
     */
    public static Object parsePacket(String aInput) {
        Log.d(TAG, String.format("Parse Packet on: %s", aInput));
        try {
            JsonObject lJsonObject = gson.fromJson(aInput, JsonObject.class);
            if (!lJsonObject.has("action")) {
                return new Object();
            }
            String type = lJsonObject.getAsJsonPrimitive("action").getAsString();
            // valueOf matches the exact constant name and is case-sensitive, so an action such as
            // "Typing" throws IllegalArgumentException, which the catch turns into a bare Object.
            JavaNVWebSocketClient.InputAction action = JavaNVWebSocketClient.InputAction.valueOf(type);
            switch (action) {
                case auth_replay:
                    return new AuthReplay(lJsonObject);
                case history_replay:
                    return new HistoryReplay(lJsonObject);
                case state:
                    return new State(lJsonObject);
                case receive_message:
                    return OmniChatParser.getSocketMessage(lJsonObject);
                case typing:
                    return new Typing(lJsonObject);
                case receive_agent:
                    return new Agent(lJsonObject);
                case csi_request:
                    return new CSI(lJsonObject);
                case csi_received:
                    return new CSIReceived(lJsonObject);
                case subscribed_unread_counter_update:
                    return new UnreadCounter(lJsonObject);
                case set_push_token_replay:
                    return new SetPushTokenReplay(lJsonObject);
                default:
                    // Reached only for InputAction constants that this switch has no case for; the
                    // method then falls through to the bare Object return.
                    Log.e(TAG, String.format("Unknown action: %s", action));
                    break;
            }
        } catch (Exception ex) {
            Log.e(TAG, String.format("Error happened while parsing WS package %s", aInput), ex);
        }
        return new Object();
    }

}
