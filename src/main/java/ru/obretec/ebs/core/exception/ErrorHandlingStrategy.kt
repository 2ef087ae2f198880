package ru.obretec.ebs.core.exception

/**
 * How much of a failed request an error keeps for its log.
 */
enum class ErrorHandlingStrategy {
    /** The whole address and the server's error answer. */
    FULL,

    /** The address without its query, which may carry tokens; no answer. */
    PARTIAL,

    /** Neither address nor answer, only the code: the request carried personal data. */
    RESTRICTED;

    fun url(url: String?): String? = when (this) {
        FULL -> url
        PARTIAL -> url?.substringBefore('?')
        RESTRICTED -> null
    }

    fun body(body: String?): String? = body.takeIf { this == FULL }
}
