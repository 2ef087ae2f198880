package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * An identity provider as the server lists it: whether sign-in and registration through it are
 * enabled ([checkEnabled] false: enabled without checking these two), and how its button looks.
 */
data class AuthIdentityProviderResponse(
    @SerializedName("type") val type: IdpType?,
    @SerializedName("authEnabled") val authEnabled: Boolean?,
    @SerializedName("registrationEnabled") val registrationEnabled: Boolean?,
    @SerializedName("checkEnabled") val checkEnabled: Boolean?,
    @SerializedName("text") val text: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("cornerRadius") val cornerRadius: Int?,
    @SerializedName("strokeColor") val strokeColor: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("iconSize") val iconSize: Int?,
    @SerializedName("iconPadding") val iconPadding: Int?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
)
