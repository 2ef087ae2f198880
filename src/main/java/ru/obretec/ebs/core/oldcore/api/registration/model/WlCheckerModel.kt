package ru.obretec.ebs.core.oldcore.api.registration.model

/**
 * Whether the return address [url] is on the white list.
 */
data class WlCheckerModel(
    val isWhiteListed: Boolean,
    val url: String,
)
