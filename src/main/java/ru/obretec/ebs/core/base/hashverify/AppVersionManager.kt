package ru.obretec.ebs.core.base.hashverify

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Names the installed APK by its version, version code and the time it was installed or updated.
 */
class AppVersionManager(private val context: Context) : IAppVersionManager {

    override fun getApkVersion(): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "${info.versionName}-${PackageInfoCompat.getLongVersionCode(info)}-${info.lastUpdateTime}"
    }
}
