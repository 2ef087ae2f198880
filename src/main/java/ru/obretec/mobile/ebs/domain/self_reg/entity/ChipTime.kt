/*
 * Wraps a single chip time value under the JSON key "chipTime".
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

data class ChipTime(
    @SerializedName("chipTime")
    val chipTime: Long
)
