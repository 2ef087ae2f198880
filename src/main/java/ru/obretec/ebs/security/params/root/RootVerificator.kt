package ru.obretec.ebs.security.params.root

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Looks for the signs of root on the device: a su binary, an app that manages root, a firmware
 * signed with test keys. Each check runs when its property is read.
 */
class RootVerificator(private val context: Context) : IRootVerificator {

    override val isRooted: Boolean
        get() = level != RootAvailableLevel.NORMAL.ordinal

    /**
     * [RootAvailableLevel] ordinal: HIGH with a su binary, MIDDLE with a root manager app, LOW with
     * test keys only, NORMAL when nothing was found.
     */
    override val level: Int
        get() = when {
            hasSuBinary() -> RootAvailableLevel.HIGH
            hasRootManagerApp() -> RootAvailableLevel.MIDDLE
            Build.TAGS?.contains("test-keys") == true -> RootAvailableLevel.LOW
            else -> RootAvailableLevel.NORMAL
        }.ordinal

    private fun hasSuBinary(): Boolean = SU_PATHS.any { File(it, "su").exists() }

    private fun hasRootManagerApp(): Boolean = ROOT_MANAGER_PACKAGES.any {
        try {
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin", "/system/bin/failsafe",
            "/data/local/xbin", "/data/local/bin", "/data/local", "/su/bin"
        )
        val ROOT_MANAGER_PACKAGES = listOf(
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su"
        )
    }
}
