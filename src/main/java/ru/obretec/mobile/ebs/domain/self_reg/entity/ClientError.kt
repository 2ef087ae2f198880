/*
 * With its defaults it serializes as {"type":"clientError","data":{"documentLost":true}}.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

data class ClientError(
    @SerializedName("type")
    val clientError: String = "clientError",

    @SerializedName("data")
    val documentLost: DocumentLost = DocumentLost()
)
