package ru.obretec.ebs.core.oldcore.api.registration.model

import com.google.gson.annotations.SerializedName

/**
 * The device as the certificate request describes it.
 */
data class RequestMetaData(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("osName") val osName: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("deviceVendor") val deviceVendor: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("appBuild") val appBuild: String,
    @SerializedName("packageName") val packageName: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("screenResolution") val screenResolution: String,
    @SerializedName("appName") val appName: String,
)
