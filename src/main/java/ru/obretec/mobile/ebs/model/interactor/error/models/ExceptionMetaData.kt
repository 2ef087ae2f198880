/*
 * Holds the device details that an exception log entry carries under its deviceMetadata key.
 */
package ru.obretec.mobile.ebs.model.interactor.error.models

import com.google.gson.annotations.SerializedName

/**
 * All values are Strings, even dpi and rooted; the keys timeZone, screenResolution and cpu differ
 * from their property names.
 */
data class ExceptionMetaData(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("isp") val isp: String,
    @SerializedName("deviceManufacturer") val deviceManufacturer: String,
    @SerializedName("timeZone") val timezone: String,
    @SerializedName("operatingSystem") val operatingSystem: String,
    @SerializedName("screenResolution") val screen: String,
    @SerializedName("dpi") val dpi: String,
    @SerializedName("cpu") val deviceCPU: String,
    @SerializedName("rooted") val rooted: String
)
