/*
 * Wraps a csi_request package, keeping only its action string for logging or inspection.
 */
package ru.rt.omni_ui.core.model;

import android.util.Log;

import com.google.common.base.MoreObjects;
import com.google.gson.JsonObject;

public class CSI {
    private static final String TAG = "CSI";

    private String action;

    public CSI(JsonObject jsonObject) {
        try {
            // Reads action from the top level of the package, not from a data member. If reading
            // fails, the error is logged and action stays null.
            action = jsonObject.getAsJsonPrimitive("action").getAsString();
        } catch (Exception e) {
            Log.e(TAG, "Error while parsing csi_request package", e);
        }
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("action", action)
                .toString();
    }
}
