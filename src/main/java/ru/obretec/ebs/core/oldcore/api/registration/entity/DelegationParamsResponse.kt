package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * The session the Gosuslugi app is handed to sign the user in on the app's behalf.
 */
data class DelegationParamsResponse(
    @SerializedName("sid") val sid: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("clientId") val clientId: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("scopes") val scopes: List<String>?,
)
