package ru.obretec.ebs.security.permission

import android.Manifest
import android.os.Build

/*
 * The permission sets of the app's screens, and checks on lists of permissions that are not granted
 * (what IPermissionManager.checkPermissions returns).
 */

fun phonePermissions(): List<Permission> = listOf(Manifest.permission.READ_PHONE_STATE)
fun requiredPhonePermissions(): List<Permission> = phonePermissions()
fun authPermissions(): List<Permission> = phonePermissions()
/** What a web page may capture (WebView PermissionRequest: video and audio). */
fun webViewPermissions(): List<Permission> = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
fun cameraPermissions(): List<Permission> = listOf(Manifest.permission.CAMERA)
/** Biometric verification records a photo and the voice. */
fun getBioPermissions(): List<Permission> = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
fun requiredPermissions(): List<Permission> = getBioPermissions()
/** Scanning the passport takes photos of it. */
fun getRequiredPermissions(): List<Permission> = cameraPermissions()
fun notificationPermissions(): List<Permission> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()

fun List<Permission>.allGranted(): Boolean = isEmpty()
fun List<Permission>.isAllGranted(): Boolean = isEmpty()
fun List<Permission>.isGranted(): Boolean = isEmpty()
fun grantedAll(notGranted: List<Permission>): Boolean = notGranted.isEmpty()

fun List<Permission>.hasDenied(): Boolean = isNotEmpty()
fun List<Permission>.deniedAny(): Boolean = isNotEmpty()
fun List<Permission>.containsNotGranted(): Boolean = isNotEmpty()
fun List<Permission>.hasMissing(): Boolean = isNotEmpty()
fun List<Permission>.shouldShowRationale(): Boolean = isNotEmpty()
fun isAnyPermissionMissing(notGranted: List<Permission>): Boolean = notGranted.isNotEmpty()
fun isRequestNeeded(notGranted: List<Permission>): Boolean = notGranted.isNotEmpty()

fun IPermissionManager.hasPhonePermission(): Boolean = checkPermissions(phonePermissions()).isEmpty()

/** Whether verification may record: the biometric permissions are granted. */
fun IPermissionManager.isPermissionGranted(): Boolean = checkPermissions(getBioPermissions()).isEmpty()

/** Which permissions verification still lacks. */
fun IPermissionManager.permissionErrorMessage(): String =
    "Permissions not granted: " + checkPermissions(getBioPermissions()).joinToString()

/** Whether the last result refused a permission that the system will ask for again. */
fun IPermissionManager.canShowRationale(): Boolean = deniedInLastResult().isNotEmpty()

/** Whether the last result refused a permission for good (the system will not ask again). */
fun IPermissionManager.isPermanentlyDenied(): Boolean = permanentlyDeniedInLastResult().isNotEmpty()
