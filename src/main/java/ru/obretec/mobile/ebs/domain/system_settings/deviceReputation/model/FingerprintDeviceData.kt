/*
 * Gson model of the device attributes sent as the fingerprint. Each SerializedName fixes the JSON
 * key, so renaming a property does not change the payload. Every parameter has a default, so the
 * class can be built with no arguments.
 */
package ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.model

import com.google.gson.annotations.SerializedName

data class FingerprintDeviceData(

    @SerializedName("model")
    val model: String = "",

    @SerializedName("persistentPropertiesHash")
    val persistentPropertiesHash: String = "",

    @SerializedName("screenSizeDp")
    val screenSizeDp: Int = 0,

    @SerializedName("screenSizePx")
    val screenSizePx: Int = 0,

    @SerializedName("wifiMAC")
    val wifiMAC: String = "",

    @SerializedName("androidID")
    val androidID: String = "",

    @SerializedName("locale")
    val locale: String = "",

    @SerializedName("osVersion")
    val osVersion: Int = 0,

    @SerializedName("phoneCellId")
    val phoneCellId: String = "",

    @SerializedName("wifiIpAddress")
    val wifiIpAddress: String = ""
)
