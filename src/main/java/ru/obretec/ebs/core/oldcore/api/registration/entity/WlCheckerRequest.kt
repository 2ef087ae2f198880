package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * Asks whether the return address [redirectUri] of the system [code] is on the white list.
 */
data class WlCheckerRequest(
    @SerializedName("code") val code: String?,
    @SerializedName("redirectUri") val redirectUri: String?,
)
