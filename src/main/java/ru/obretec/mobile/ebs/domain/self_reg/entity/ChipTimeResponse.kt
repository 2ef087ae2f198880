/*
 * Outgoing reply whose "type" defaults to "response" and whose "data" holds a ChipTime.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

data class ChipTimeResponse(
    @SerializedName("type")
    val type: String = "response",

    @SerializedName("data")
    val data: ChipTime

)
