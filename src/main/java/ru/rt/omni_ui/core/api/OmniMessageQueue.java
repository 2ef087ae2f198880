/*
 * Tracks outgoing message packets and reports a send error for any packet still held when its
 * timer fires. addMessage stores a packet and schedules a delayed Handler message carrying its
 * UUID. If the packet is still in the list after coolDown milliseconds, the listener gets
 * onSendMessageError. deleteMessage removes every entry with that UUID, so later timers find
 * nothing. findMessage returns the first match and schedules a further timer, without cancelling
 * earlier ones.
 */
package ru.rt.omni_ui.core.api;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.rt.omni_ui.core.model.output.SendMessagePacket;

public class OmniMessageQueue {

    private OmniChatListener omniChat;

    private List<SendMessagePacket> messageQueue = Collections.synchronizedList(new ArrayList<>());

    /**
     * Delay in milliseconds before a still-queued packet is reported as failed: 40000 ms is 40
     * seconds.
     */
    private int coolDown = 40000;

    /**
     * Timers are never cancelled. A packet added at 0 s and found again at 30 s gets an error at
     * 40 s and again at 70 s if it is still listed both times.
     */
    Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String uuid = (String)msg.obj;
                    if (hasMessage(uuid)) {
                        omniChat.onSendMessageError(new Throwable("sending error"), uuid);
                    }
                    break;
            }
        }
    };

    /**
     * Streaming a synchronized list is not itself synchronized, so the list lock is held for the
     * whole scan.
     */
    private boolean hasMessage(String uuid) {
        synchronized (messageQueue) {
            return messageQueue
                    .stream()
                    .anyMatch(message -> message.getUuid().equals(uuid));
        }
    }

    private void startMessageTimer(SendMessagePacket message, int delay){
        Message msg = handler.obtainMessage(1, message.getUuid());
        handler.sendMessageDelayed(msg, delay);
    }

    public void addMessage(SendMessagePacket message) {
        synchronized (messageQueue) {
            messageQueue.add(message);
            startMessageTimer(message, coolDown);
            return;
        }
    }

    public void deleteMessage(String uuid) {
        synchronized (messageQueue)
        {
            // Walks backwards so that removing an entry does not shift the indexes still to be
            // visited; every duplicate UUID is removed.
            for (int index = messageQueue.size()-1; index>=0; index--)
            {
                if (messageQueue.get(index).getUuid().equals(uuid))
                {
                    messageQueue.remove(index);
                }
            }
        }
    }

    public OmniMessageQueue(OmniChatListener omni) {
        omniChat = omni;
    }

    /**
     * Returns the first packet with the UUID, or null. Finding one restarts a 40-second error
     * timer for it.
     */
    public SendMessagePacket findMessage(String uuid) {
        synchronized (messageQueue) {
            SendMessagePacket currentMessage = messageQueue
                    .stream()
                    .filter(message -> message.getUuid().equals(uuid))
                    .findFirst()
                    .orElse(null);

            if (currentMessage != null) {

                startMessageTimer(currentMessage, coolDown);

                return currentMessage;
            }
            else return null;
        }
    }
}
