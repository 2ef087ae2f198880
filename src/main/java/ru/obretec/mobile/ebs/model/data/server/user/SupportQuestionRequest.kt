package ru.obretec.mobile.ebs.model.data.server.user

import com.google.gson.annotations.SerializedName

/**
 * A question to support. [log] is the Base64 error log archive, empty when there is none.
 */
data class SupportQuestionRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("log")
    val log: String
)
