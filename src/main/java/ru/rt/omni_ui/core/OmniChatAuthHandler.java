package ru.rt.omni_ui.core;

import ru.rt.omni_ui.core.model.Token;

/**
 * Receives the outcome of OmniChatService.auth and the errors of the socket it opens.
 */
public interface OmniChatAuthHandler {

    void onAuthSuccess();

    void onAuthError(Throwable throwable);

    void onAuthChatAvailableError(Throwable throwable);

    void onErrorSocketConnection(Throwable throwable);

    void onReceiveNewToken(Token token);
}
