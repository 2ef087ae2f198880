package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

/**
 * Keys are written exactly as given, including "user-agent" with its hyphen and upper-case "OS".
 */
data class EnvInfo(
    @SerializedName("user-agent")
    val userAgent: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("OS")
    val os: String,

    @SerializedName("vendor")
    val vendor: String,

    @SerializedName("model")
    val model: String,

    @SerializedName("channel")
    val channel: String,

    )
