package ru.obretec.mobile.ebs.model.data.server.user

import com.google.gson.annotations.SerializedName

/**
 * The user API puts its payload under "result"; it stays null when the key is missing.
 */
data class ResultResponse<T>(
    @SerializedName("result")
    val result: T? = null
)
