/*
 * Holds a typing-indicator package's action string. It is either built directly or read from JSON.
 */
package ru.rt.omni_ui.core.model;

import android.util.Log;

import com.google.common.base.MoreObjects;
import com.google.gson.JsonObject;

public class Typing {
    private static final String TAG = "Typing";

    private String action;

    public Typing(String action) {
        this.action = action;
    }

    public Typing(JsonObject jsonObject) {
        try {
            // Reads action from the top level of the package. If that fails, the error is logged
            // and action stays null.
            action = jsonObject.getAsJsonPrimitive("action").getAsString();
        } catch (Exception e) {
            Log.e(TAG, "Error while parsing typing package", e);
        }
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("action", action)
                .toString();
    }
}
