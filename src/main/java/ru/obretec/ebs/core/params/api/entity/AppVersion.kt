package ru.obretec.ebs.core.params.api.entity

/**
 * A dotted version such as "2.14.1", compared part by part; missing parts count as 0.
 */
data class AppVersion(val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    override fun toString(): String = parts.joinToString(".")

    companion object {
        /** Non-numeric parts (such as "-debug") are cut off each part. */
        fun fromString(value: String): AppVersion = AppVersion(
            value.split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        )
    }
}

/** This installation: the OS API level and the app's version. */
data class AppVersionLocal(val osVersion: Int, val appVersion: AppVersion)

/** What the server requires and offers. */
data class AppVersionRemote(
    val minOsVersion: Int,
    val minAppVersion: AppVersion,
    val latestAppVersion: AppVersion,
    val storeLinks: List<AppStoreLink>,
)

enum class AppMarketType {
    PLAY_MARKET,
    APP_GALLERY,
    RU_STORE,
}

data class AppStoreLink(val type: AppMarketType, val link: String)
