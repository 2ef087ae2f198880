/*
 * Target process definition holding a bio_collecting string and action groups under
 * liveness_action, both defaulting to empty.
 */
package ru.obretec.ebs.verification.ebs.api.entity

import com.google.gson.annotations.SerializedName

data class TargetLivenessProcess(
    @SerializedName("bio_collecting") val bioCollecting: String = "",
    @SerializedName("liveness_action") val livenessAction: MutableList<TargetLivenessAction> = mutableListOf()
)
