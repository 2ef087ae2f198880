package ru.rt.omni_ui.core;

import ru.rt.omni_ui.core.model.input.UnreadCounter;

/**
 * Receives the unread counter updates that OmniChatService.subscribeUnreadMessage asked for.
 */
public interface OmniChatUnreadMessageHandler {

    void onUnreadCounter(UnreadCounter unreadCounter);
}
