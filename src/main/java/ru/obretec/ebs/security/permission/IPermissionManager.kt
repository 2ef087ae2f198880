package ru.obretec.ebs.security.permission

import androidx.fragment.app.Fragment

/**
 * Android's runtime permissions: which are not granted yet, and one request at a time from a
 * fragment. Lists of permissions are Android permission names; the check methods return the ones
 * of the list that are not granted.
 */
interface IPermissionManager {
    fun checkPermissions(permissions: List<Permission>): List<Permission>
    fun filterNotGranted(permissions: List<Permission>): List<Permission>
    fun getNotGranted(permissions: List<Permission>): List<Permission>
    fun filterPermissions(permissions: List<Permission>): List<Permission>

    /** Whether all of [permissions] are granted (the result of a request). */
    fun isAllGranted(permissions: Array<out String>, grantResults: IntArray): Boolean

    fun isRequestInProgress(): Boolean
    fun isRequestPending(): Boolean

    /** Whether [notGranted] should be asked for, as [rule] decides. */
    fun check(notGranted: List<Permission>, rule: (List<Permission>) -> Boolean): Boolean
    fun canRequest(notGranted: List<Permission>, rule: (List<Permission>) -> Boolean): Boolean
    fun matches(notGranted: List<Permission>, rule: (List<Permission>) -> Boolean): Boolean

    /** Asks the user for [permissions] through [fragment]; the request stays in progress until it is finished. */
    fun requestPermissions(fragment: Fragment, permissions: List<Permission>, requestCode: Int = REQUEST_CODE)

    /** Takes the result of this manager's request (true) and keeps it; false for another request's result. */
    fun handlePermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
    fun handleRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
    fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean

    /** The permissions refused in the last result: those the system will still ask for, and those it will not. */
    fun deniedInLastResult(): List<Permission>
    fun permanentlyDeniedInLastResult(): List<Permission>

    /** Ends the request in progress. */
    fun clearRequest()
    fun finishRequest()
    fun completeRequest()
    fun onPermissionsDenied()
    fun onRequestCompleted()

    /** Whether [permission] is granted now. */
    fun isGranted(permission: Permission): Boolean

    companion object {
        const val REQUEST_CODE = 1001
    }
}
