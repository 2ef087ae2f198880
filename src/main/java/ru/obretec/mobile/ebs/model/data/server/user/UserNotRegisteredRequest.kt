package ru.obretec.mobile.ebs.model.data.server.user

import com.google.gson.annotations.SerializedName

/**
 * A report that registration at a partner's office failed: when it happened, what went wrong and
 * where the report was started from ([sourceId], [sourceType]).
 */
data class UserNotRegisteredRequest(
    @SerializedName("subject")
    val subject: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("problems")
    val problems: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("source_id")
    val sourceId: String,
    @SerializedName("source_type")
    val sourceType: String,
    @SerializedName("device_id")
    val deviceId: String
)
