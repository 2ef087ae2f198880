/*
 * Gson models of the version check's answer: minimum OS and app versions, the latest version and
 * the store links.
 */
package ru.obretec.ebs.core.oldcore.api.expanse.entity

import com.google.gson.annotations.SerializedName

/** The answer of rs/version/{os}. */
data class AppVersionResponse(
    @SerializedName("minOsVersion") val minOsVersion: String,
    @SerializedName("minAppVersion") val minAppVersion: String,
    @SerializedName("latestAppVersion") val latestAppVersion: String,
    @SerializedName("storeLinks") val storeLinks: List<AppStoreLinkResponse>?,
)

/**
 * Both fields are nullable; Gson leaves type null when the market name matches no enum constant.
 */
data class AppStoreLinkResponse(
    @SerializedName("type") val type: AppMarketTypeResponse?,
    @SerializedName("url") val url: String?,
)

enum class AppMarketTypeResponse {
    /**
     * Each constant is read from the JSON string given here.
     */
    @SerializedName("APP_GALLERY") APP_GALLERY,
    @SerializedName("RU_STORE") RU_STORE,
    @SerializedName("PLAY_MARKET") PLAY_MARKET,
}
