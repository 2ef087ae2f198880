/*
 * Top-level result container whose action groups map to the liveness_action JSON key.
 */
package ru.obretec.ebs.verification.ebs.api.entity

import com.google.gson.annotations.SerializedName

data class ResultLivenessProcess(
    @SerializedName("liveness_action") var livenessAction: MutableList<ResultLivenessAction> = mutableListOf()
)
