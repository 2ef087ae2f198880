/*
 * One step's result, where clientDuration is mutable and maps to the client_duration JSON key, and
 * text is the only nullable field.
 */
package ru.obretec.ebs.verification.ebs.api.entity

import com.google.gson.annotations.SerializedName

data class ResultLivenessStep(
    @SerializedName("type") val type: String = "",
    @SerializedName("index") val index: Int = 0,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("client_duration") var clientDuration: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("text") val text: String? = null
)
