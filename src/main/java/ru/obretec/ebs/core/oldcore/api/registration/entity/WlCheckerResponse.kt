package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * The white-list check's answer.
 */
data class WlCheckerResponse(
    @SerializedName("isWhitelisted") val isWhitelisted: Boolean?,
)
