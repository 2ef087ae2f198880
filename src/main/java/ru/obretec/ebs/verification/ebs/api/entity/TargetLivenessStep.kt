package ru.obretec.ebs.verification.ebs.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Target Liveness step
 */
data class TargetLivenessStep(
    @SerializedName("type") var type: String = "",
    @SerializedName("index") var index: Int = 0,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("text") var text: String = ""
)
