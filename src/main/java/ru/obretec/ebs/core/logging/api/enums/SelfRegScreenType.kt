/*
 * Tells which self-registration capture screen is meant: photo or voice.
 */
package ru.obretec.ebs.core.logging.api.enums

enum class SelfRegScreenType {
    PHOTO,
    VOICE,
}
