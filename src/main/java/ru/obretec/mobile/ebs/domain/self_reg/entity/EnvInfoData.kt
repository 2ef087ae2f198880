/*
 * Nests an EnvInfo under the "envInfo" key of a response's data.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

data class EnvInfoData(
    @SerializedName("envInfo")
    val envInfo: EnvInfo
)
