package ru.rt.omni_ui.core.model;

/**
 * One part of a chat message: a text or a file. The id is the part's key on the server, the UUID
 * is the one the client gave the part when it sent it.
 */
public interface MessageData {

    String getId();

    String getUUID();

    Integer getType();
}
