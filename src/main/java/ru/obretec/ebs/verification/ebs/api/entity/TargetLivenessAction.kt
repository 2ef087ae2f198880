/*
 * One target action group that mirrors ResultLivenessAction but holds TargetLivenessStep entries.
 */
package ru.obretec.ebs.verification.ebs.api.entity

import com.google.gson.annotations.SerializedName

data class TargetLivenessAction(
    @SerializedName("mnemonic") val mnemonic: String = "",
    @SerializedName("index") val index: Int = 0,
    @SerializedName("actions") val actions: MutableList<TargetLivenessStep> = mutableListOf()
)
