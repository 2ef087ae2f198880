package ru.rt.omni_ui.core.model;

import com.google.common.base.MoreObjects;

/**
 * Chat session token issued by webChat/init. Gson writes it as {"token": "..."}, the shape that
 * OmniChat.rebuildInstance reads back.
 */
public class Token {

    private String token;

    public Token() {
    }

    public Token(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("token", token)
                .toString();
    }
}
