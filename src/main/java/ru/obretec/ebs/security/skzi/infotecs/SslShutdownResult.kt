package ru.obretec.ebs.security.skzi.infotecs

/**
 * What TLSProvider.shutdown reports: the close alert still has to be sent and the peer's awaited,
 * the session is closed, or the shutdown failed.
 */
enum class SslShutdownResult {
    SUCCESS,
    NEED_SEND_ALERT,
    ERROR
}
