/*
 * Holds the "documentLost" flag, which defaults to true, for a ClientError payload.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

data class DocumentLost(
    @SerializedName("documentLost")
    val documentLost: Boolean = true
)
