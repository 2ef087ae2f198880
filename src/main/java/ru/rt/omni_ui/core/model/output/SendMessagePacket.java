package ru.rt.omni_ui.core.model.output;

/**
 * A send_message packet that waits in the send queue until the server echoes it back. Packets
 * are told apart by the UUID of their data.
 */
public interface SendMessagePacket extends Comparable {

    String getAction();

    int getType();

    String getUuid();
}
