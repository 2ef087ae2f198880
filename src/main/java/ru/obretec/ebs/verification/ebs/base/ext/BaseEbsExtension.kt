/*
 * Reads verification parameters from a URI's query string and returns an empty string instead of
 * null when a parameter is absent.
 */
package ru.obretec.ebs.verification.ebs.base.ext

import android.net.Uri

/**
 * Параметры из Uri
 */
internal val Uri.getExpiredParam: String
    get() {
        // expired wins, and expired_at is read only when expired is missing, so ?expired_at=10
        // yields "10".
        var expired = this.getQueryParameter("expired")
        if (expired == null) {
            expired = this.getQueryParameter("expired_at")
        }
        expired ?: return ""
        return expired
    }

internal val Uri.getVerifyToken: String
    get() {
        val token = this.getQueryParameter("verify_token")
        token ?: return ""
        return token
    }
