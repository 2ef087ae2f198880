/*
 * Holds the text content part of a message: ids, a type code and the message text, all plain
 * settable fields.
 */
package ru.rt.omni_ui.core.model;

import com.google.common.base.MoreObjects;

public class TextMessageData implements MessageData {

    private String id;

    private String uuid;

    /**
     * Boxed, so it may be null, unlike the int type in FileMessageData.
     */
    private Integer type;

    private String text;

    @Override
    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Sets the value returned by getUUID, from the MessageData interface.
     */
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("uuid", uuid)
                .add("type", type)
                .add("text", text)
                .toString();
    }
}
