package ru.obretec.ebs.core.oldcore.api.person.entity

import com.google.gson.annotations.SerializedName

/**
 * A device of the user as the server lists it.
 */
data class ActiveDevicesResponse(
    @SerializedName("certId") val certId: String?,
    @SerializedName("deviceTitle") val deviceTitle: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("lastActionDate") val lastActionDate: String?,
)
