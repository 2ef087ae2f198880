/*
 * Collects arbitrary user parameters as key–value pairs in a HashMap, with a shortcut for the
 * external_id entry.
 */
package ru.rt.omni_ui.core.model;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserParams implements Serializable {

    private static final String EXTERNAL_ID = "external_id";

    @Expose
    private Map<String, Object> map;

    public UserParams() {
        map = new HashMap<>();
    }

    public UserParams(String key, Object value) {
        map = new HashMap<>();
        map.put(key, value);
    }

    /**
     * A String argument picks this overload at compile time. Both overloads store the value the
     * same way, and a repeated key overwrites the earlier value.
     */
    public void addParam(String key, String value) {
        map.put(key, value);
    }

    public void addParam(String key, Object object) {
        map.put(key, object);
    }

    public String getExternalId() {
        // Returns "" when the key is absent. If the key is present but mapped to null, toString
        // throws NullPointerException.
        if(map.containsKey(EXTERNAL_ID)) {
            return map.get(EXTERNAL_ID).toString();
        }
        return "";
    }

    /**
     * Returns the live map, so changes made by callers are seen by this object.
     */
    public Map<String, Object> getMap() {
        return map;
    }

    public Object getParam(String key) {
        return map.get(key);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("map", map)
                .toString();
    }
}
