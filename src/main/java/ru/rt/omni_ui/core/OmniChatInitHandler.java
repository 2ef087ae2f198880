package ru.rt.omni_ui.core;

import ru.rt.omni_ui.core.model.Token;

/**
 * Receives the outcome of OmniChatService.init: the session token, or the error.
 */
public interface OmniChatInitHandler {

    void onInitSuccess(Token token);

    void onInitError(Throwable throwable);
}
