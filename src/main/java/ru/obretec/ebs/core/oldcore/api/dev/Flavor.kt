package ru.obretec.ebs.core.oldcore.api.dev

/**
 * The settings of one server environment: its API, GOST and ESIA addresses, the client credentials
 * and the CA and CRL files the SKZI trusts.
 */
abstract class Flavor(
    val licenseKey: String,
    val isDev: Boolean,
    /** Put before "rs/" in the paths of the app's API. */
    val apiPathPrefix: String,
    val baseUrl: String,
    val gostBaseUrl: String,
    val clientId: String,
    val clientSecret: String,
    val altGostBaseUrl: String,
    val layerAuthEndpoint: String,
    val host: String,
    /** The media type the app's API answers in (the Accept header). */
    val clientType: String,
    /** The raw resource of the root CA. */
    val certRootCaName: String,
    val isOldVerificationAvailable: Boolean,
    val isHashVerificationEnabled: Boolean,
    val isBuildTypeReleaseOnly: Boolean,
    /** The folder the CRLs of the adapter's servers are kept in. */
    val crlFolderName: String,
    val esiaTwoTinfoUrl: String,
    val esiaTinfoUrl: String,
    val esiaGetCodeClientId: Int,
    val esiaLogId2: Int,
    val esiaLogId3: Int,
    val esiaMpaApiUrl: String,
) {
    /** Raw resource file names of the CAs, by key. */
    abstract val caFiles: Map<String, String>

    /** CRL file names, each with the URLs it is downloaded from. */
    abstract val crlFiles: Map<String, List<String>>

    open val isSecure: Boolean = false

    open val isLoggingEnabled: Boolean = false

    open val isDebuggable: Boolean = false

    /** The servers of this environment whose server errors are reported. */
    val trackedUrls: List<String> get() = listOf(baseUrl, gostBaseUrl, altGostBaseUrl, layerAuthEndpoint)

    override fun toString(): String = javaClass.simpleName
}
