/*
 * Gson request body for the PIN create and update calls, sent with the keys user_id, idp and pin.
 */
package ru.obdafen.headless.pinservice.impl.data.model

import com.google.gson.annotations.SerializedName

data class PinServiceBody(
    @SerializedName("user_id") val userId: String,
    @SerializedName("idp") val idp: String,
    @SerializedName("pin") val pin: String
)
