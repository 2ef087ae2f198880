/*
 * Holds the build, device and environment values the app reports, deriving the server addresses,
 * path prefix and media type from the flavor [type], and the API version and user agent from these
 * values. Most getters are aliases of constructor values, read again on each access.
 */
package ru.obretec.ebs.core.oldcore.api.app.entity

import ru.obretec.ebs.core.oldcore.api.dev.Flavor

/**
 * The app, its device and the environment ([type]) it talks to.
 */
class AppInfo(
    val applicationId: String,
    val type: Flavor,
    val privateType: Boolean,
    val debugType: Boolean,
    val appVersion: String,
    val appVersionCode: String,
    val androidVersion: String,
    val deviceModel: String,
    val esiaClientId: String,
    val deviceId: String,
    val layerAuthEndpoint: String,
    val isBuildTypeReleaseOnly: Boolean,
    val isOldVerificationAvailable: Boolean,
    val enableTestProviders: Boolean,
    val isHashVerificationEnabled: Boolean,
) {
    val flavor: Flavor get() = type

    val isDebug: Boolean get() = debugType

    val isDev: Boolean get() = type.isDev

    val versionName: String get() = appVersion

    val buildNumber: String get() = appVersionCode

    /**
     * With appVersion "2.1" and appVersionCode "45" this reads "2.1 (45)".
     */
    val fullVersionName: String get() = "$appVersion ($appVersionCode)"

    val baseUrl: String get() = type.baseUrl

    val gostBaseUrl: String get() = type.gostBaseUrl

    val altGostBaseUrl: String get() = type.altGostBaseUrl

    val host: String get() = type.host

    /** The media type the app's API answers in. */
    val clientType: String get() = type.clientType

    /** The version segment of the GOST API's paths: the one [clientType] names. */
    val apiVersion: String get() = API_VERSION.find(clientType)?.groupValues?.get(1).orEmpty()

    /**
     * With applicationId "a.b", version "2.1", code "45", Android "13" and model "X" this reads
     * "a.b/2.1 (45; Android 13; X)".
     */
    val userAgent: String get() = "$applicationId/$appVersion ($appVersionCode; Android $androidVersion; $deviceModel)"

    fun apiPathPrefix(): String = type.apiPathPrefix

    private companion object {
        /**
         * Captures "v" plus the digits between "vnd.ebs." and the next dot, so
         * "application/vnd.ebs.v2.json" gives "v2"; with no match apiVersion falls back to "".
         */
        val API_VERSION = Regex("""vnd\.ebs\.(v\d+)\.""")
    }
}
