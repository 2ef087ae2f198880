/*
 * Builds cookie and header values from ids and reads single query parameters from a Uri, turning a
 * missing parameter into an empty string.
 */
package ru.obretec.ebs.common.network

import android.net.Uri

internal object Network {

    fun formatSessionCookie(sessionId: String): String =
        """session_id=$sessionId"""

    fun formatRequestId(sessionId: String): String =
        """requestId=$sessionId"""

    fun bearerAuthorization(credId: String): String =
        "Bearer $credId"

    fun extractState(uri: Uri): String =
        uri.getQueryParameter("state").orEmpty()

    /**
     * Everything after the first session_id= is returned, e.g. "session_id=abc; Path=/" gives
     * "abc; Path=/"; without the marker the whole header comes back.
     */
    fun extractSessionId(cookieHeader: String) =
        cookieHeader.substringAfter("session_id=")

    fun extractSessionIdFromUri(uri: Uri): String =
        uri.getQueryParameter("session_id").orEmpty()

    fun extractRedirectUri(uri: Uri): String =
        uri.getQueryParameter("redirect_uri").orEmpty()

    fun extractCode(uri: Uri): String =
        uri.getQueryParameter("code").orEmpty()
}
