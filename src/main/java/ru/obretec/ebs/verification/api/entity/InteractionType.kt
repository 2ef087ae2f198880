/*
 * Maps a nullable channel string to an interaction type; null or any other string, matched
 * case-sensitively, yields Undefined.
 */
package ru.obretec.ebs.verification.api.entity

enum class InteractionType {
    AppToApp, WebToApp, Undefined;

    companion object {
        fun fromChannel(channel: String?): InteractionType {
            return when (channel) {
                "mobile" -> AppToApp
                "web", "mfo_verification" -> WebToApp
                else -> Undefined
            }
        }
    }
}
