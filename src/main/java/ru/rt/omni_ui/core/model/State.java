/*
 * Holds operator availability. It is either given directly as online or offline, or parsed from a
 * state package where online is derived from the available_operator count.
 */
package ru.rt.omni_ui.core.model;

import android.util.Log;

import com.google.common.base.MoreObjects;
import com.google.gson.JsonObject;

public class State {
    private static final String TAG = "State";

    private Boolean online;
    /**
     * Stays 0 when built from a Boolean or when parsing fails.
     */
    private Integer availableOperator = 0;

    public State(Boolean online) {
        this.online = online;
    }

    public State(JsonObject jsonObject) {
        try {
            JsonObject data = jsonObject.getAsJsonObject("data");

            availableOperator = data.getAsJsonPrimitive("available_operator").getAsInt();
            // Any positive count means online: 2 gives true, 0 gives false. If parsing throws,
            // online stays null, so isOnline can return null.
            online = availableOperator > 0;
        } catch (Exception e) {
            Log.e(TAG, "Error while parsing state package", e);
        }
    }

    /**
     * Returns the boxed value, which is null after a failed parse.
     */
    public Boolean isOnline() {
        return online;
    }

    public void setState(Boolean online) {
        this.online = online;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("online", online)
                .add("availableOperator", availableOperator)
                .toString();
    }

}
