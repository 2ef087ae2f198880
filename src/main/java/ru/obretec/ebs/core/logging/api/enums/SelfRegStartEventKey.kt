package ru.obretec.ebs.core.logging.api.enums

/**
 * Which entry point started self-registration; sent as the key of the start event.
 */
enum class SelfRegStartEventKey(val key: String) {
    MAIN("main"),
    PROFILE("profile"),
    DEEPLINK("deeplink"),
}
