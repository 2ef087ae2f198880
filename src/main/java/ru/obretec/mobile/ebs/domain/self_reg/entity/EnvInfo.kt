package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

/**
 * The environment of the reading device; upper-case "OS" key as the service expects.
 */
data class EnvInfo(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("OS")
    val os: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("idClient")
    val idClient: String,
    @SerializedName("channel")
    val channel: String,
    )
