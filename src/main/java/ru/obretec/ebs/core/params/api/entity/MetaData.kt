/*
 * Holds the device and app parameters as strings, each empty by default, and flattens them into a
 * map keyed by property name for sending.
 */
package ru.obretec.ebs.core.params.api.entity

/**
 * What the app tells the server about the device with each registration or biometric request.
 * Location is empty when the permission is not granted.
 */
data class MetaData(
    val deviceId: String = "",
    val osName: String = "",
    val osVersion: String = "",
    val deviceModel: String = "",
    val deviceVendor: String = "",
    val appVersion: String = "",
    val appBuild: String = "",
    val packageName: String = "",
    val locale: String = "",
    val screenResolution: String = "",
    val appName: String = "",
    val longitude: String = "",
    val latitude: String = "",
    val ipAddress: String = "",
    val mobileDeviceInfo: String = "",
    val isp: String = "",
    val timeZone: String = "",
    val dpi: String = "",
    val cpu: String = "",
    val rooted: String = "",
) {
    /**
     * The map always has all twenty keys, empty values included, so the receiver gets a fixed set
     * of fields. mapOf keeps insertion order, so iteration follows this listing.
     */
    fun toMap(): Map<String, String> = mapOf(
        "deviceId" to deviceId,
        "osName" to osName,
        "osVersion" to osVersion,
        "deviceModel" to deviceModel,
        "deviceVendor" to deviceVendor,
        "appVersion" to appVersion,
        "appBuild" to appBuild,
        "packageName" to packageName,
        "locale" to locale,
        "screenResolution" to screenResolution,
        "appName" to appName,
        "longitude" to longitude,
        "latitude" to latitude,
        "ipAddress" to ipAddress,
        "mobileDeviceInfo" to mobileDeviceInfo,
        "isp" to isp,
        "timeZone" to timeZone,
        "dpi" to dpi,
        "cpu" to cpu,
        "rooted" to rooted,
    )
}

/**
 * Pairs the metadata with a fingerprint string. requestAnonymousCertificate in the registration
 * repository takes the same two values side by side.
 */
data class MetaDataAndFingerprint(val metaData: MetaData, val fingerprint: String)
