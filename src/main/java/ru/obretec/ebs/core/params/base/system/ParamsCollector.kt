/*
 * Gathers device and app parameters on demand from Android APIs. Nothing is cached, so every call
 * queries the package manager, the build constants and the system services again. collectMetaData
 * merges the simple getters with display metrics, locale, time zone, network operator and the last
 * known location into one MetaData. Package and location lookups that fail are caught and become
 * empty values.
 */
package ru.obretec.ebs.core.params.base.system

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale
import java.util.TimeZone
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.core.params.api.system.IParamsCollector
import ru.obretec.ebs.security.permission.IPermissionManager

/**
 * Reads the parameters from the package, the build, the display and the system services of the
 * device. The location is read only outside developer mode and with its permission.
 */
class ParamsCollector(
    private val context: Context,
    private val permissionManager: IPermissionManager,
    private val configurator: IParamsCollectorConfigurator,
) : IParamsCollector {

    override val type: String = "mobile"

    /**
     * The package that installed the app; empty when it is unknown.
     */
    override val channel: String
        get() = runCatching {
            // getInstallSourceInfo exists only from API 30, and older levels use the deprecated
            // call. A null name or an exception from either becomes an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        }.getOrNull().orEmpty()

    override fun getPlatform(): String = PLATFORM

    override fun getOs(): String = "$PLATFORM ${Build.VERSION.RELEASE}"

    /**
     * Empty when the package lookup fails or versionName is null.
     */
    override fun getAppVersion(): String = packageInfo()?.versionName.orEmpty()

    /**
     * PackageInfoCompat gives the long version code on every API level. The value is empty when
     * the package lookup fails.
     */
    override fun getAppVersionCode(): String = packageInfo()?.let { PackageInfoCompat.getLongVersionCode(it) }?.toString().orEmpty()

    override fun getAndroidVersion(): String = Build.VERSION.RELEASE

    override fun getDeviceModel(): String = Build.MODEL

    /**
     * ANDROID_ID from secure settings, or empty when the setting returns null.
     */
    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * The same ANDROID_ID value that getDeviceId returns.
     */
    override fun getClientId(): String = getDeviceId()

    override fun collectMetaData(): MetaData {
        // One metrics object supplies both the resolution (for example 1080x2340) and densityDpi.
        val metrics = context.resources.displayMetrics
        val location = lastLocation()
        // rooted keeps its empty default. deviceId is the system value, which ParamsInteractor
        // swaps for the stored id when that id is non-empty. isp is empty without a telephony
        // service. cpu lists the supported ABIs comma-joined in the system's order, for example
        // "arm64-v8a,armeabi-v7a".
        return MetaData(
            deviceId = getDeviceId(),
            osName = PLATFORM,
            osVersion = getAndroidVersion(),
            deviceModel = getDeviceModel(),
            deviceVendor = Build.MANUFACTURER,
            appVersion = getAppVersion(),
            appBuild = getAppVersionCode(),
            packageName = context.packageName,
            locale = Locale.getDefault().toString(),
            screenResolution = "${metrics.widthPixels}x${metrics.heightPixels}",
            appName = context.applicationInfo.loadLabel(context.packageManager).toString(),
            longitude = location?.longitude?.toString().orEmpty(),
            latitude = location?.latitude?.toString().orEmpty(),
            mobileDeviceInfo = "${Build.MANUFACTURER} ${Build.MODEL}",
            isp = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty(),
            timeZone = TimeZone.getDefault().id,
            dpi = metrics.densityDpi.toString(),
            cpu = Build.SUPPORTED_ABIS.joinToString(","),
        )
    }

    /**
     * Flags 0 asks for no extra package data. Any failure yields null, which the version getters
     * turn into empty strings.
     */
    private fun packageInfo() = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()

    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        // Developer mode is checked first, so in that mode no permission check or system service
        // call happens.
        if (!configurator.isNotDevMode()) return null
        // Only coarse location is checked. Any entry in the returned list stops the lookup, and
        // latitude and longitude stay empty.
        if (permissionManager.checkPermissions(listOf(Manifest.permission.ACCESS_COARSE_LOCATION)).isNotEmpty()) return null
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // The passive provider returns a fix that is already cached and does not start a location
        // request. That fix may be null or old. An exception here gives null.
        return runCatching { locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) }.getOrNull()
    }

    private companion object {
        /**
         * Serves as osName and getPlatform, and prefixes getOs, for example "Android 14".
         */
        const val PLATFORM = "Android"
    }
}
