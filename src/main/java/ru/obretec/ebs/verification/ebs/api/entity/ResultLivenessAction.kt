/*
 * One result action group serialized under the mnemonic, index and actions keys, holding its
 * per-step results.
 */
package ru.obretec.ebs.verification.ebs.api.entity

import com.google.gson.annotations.SerializedName

data class ResultLivenessAction(
    @SerializedName("mnemonic") val mnemonic: String = "",
    @SerializedName("index") val index: Int = 0,
    @SerializedName("actions") val actions: MutableList<ResultLivenessStep> = mutableListOf()
)
