/*
 * Tracks one runtime-permission request at a time. requestPermissions remembers the request code
 * and the asking fragment. handlePermissionsResult accepts only a result carrying that code and
 * splits its refusals into those the system will ask for again and those it will not. clearRequest
 * ends the request. The aliases of checkPermissions, handlePermissionsResult and clearRequest only
 * delegate to them.
 */
package ru.obretec.ebs.security.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** [IPermissionManager] over the app's [context] and the fragment that asked. */
class PermissionManager(private val context: Context) : IPermissionManager {

    /**
     * Null while no request is in progress; requestPermissions sets it and clearRequest resets it.
     */
    private var requestCode: Int? = null
    /**
     * Held weakly so that a destroyed fragment is not kept alive. Once it is gone, every refusal
     * counts as permanent.
     */
    private var fragment = WeakReference<Fragment>(null)
    /**
     * This list and permanentlyDenied hold only the last accepted result, and clearRequest leaves
     * them as they are.
     */
    private var denied: List<Permission> = emptyList()
    private var permanentlyDenied: List<Permission> = emptyList()

    override fun isGranted(permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Keeps input order and duplicates. An empty input gives an empty list, which the extension
     * checks read as all granted.
     */
    override fun checkPermissions(permissions: List<Permission>) = permissions.filterNot(::isGranted)
    override fun filterNotGranted(permissions: List<Permission>) = checkPermissions(permissions)
    override fun getNotGranted(permissions: List<Permission>) = checkPermissions(permissions)
    override fun filterPermissions(permissions: List<Permission>) = checkPermissions(permissions)

    /**
     * Empty arrays, or a results array whose size differs from the permissions array, count as not
     * granted.
     */
    override fun isAllGranted(permissions: Array<out String>, grantResults: IntArray): Boolean =
        permissions.isNotEmpty() && grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    override fun isRequestInProgress(): Boolean = requestCode != null
    override fun isRequestPending(): Boolean = isRequestInProgress()

    override fun check(notGranted: List<Permission>, rule: (List<Permission>) -> Boolean) = rule(notGranted)
    override fun canRequest(notGranted: List<Permission>, rule: (List<Permission>) -> Boolean) = rule(notGranted)
    override fun matches(notGranted: List<Permission>, rule: (List<Permission>) -> Boolean) = rule(notGranted)

    @Suppress("DEPRECATION")
    override fun requestPermissions(fragment: Fragment, permissions: List<Permission>, requestCode: Int) {
        // A new request replaces the code and fragment of any earlier one.
        this.requestCode = requestCode
        this.fragment = WeakReference(fragment)
        fragment.requestPermissions(permissions.toTypedArray(), requestCode)
    }

    override fun handlePermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        // A result with another code changes no state. With no request in progress nothing
        // matches, because an Int never equals null.
        if (requestCode != this.requestCode) return false
        // A permission that has no grant result at its index counts as refused.
        val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        // The system asks again only for a permission whose rationale it would show.
        val host = fragment.get()
        // E.g. if CAMERA and RECORD_AUDIO are refused and a rationale would show only for CAMERA,
        // then permanentlyDenied is [RECORD_AUDIO] and denied is [CAMERA].
        permanentlyDenied = refused.filter { host == null || !host.shouldShowRequestPermissionRationale(it) }
        denied = refused - permanentlyDenied.toSet()
        return true
    }

    override fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        handlePermissionsResult(requestCode, permissions, grantResults)
    override fun handleRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        handlePermissionsResult(requestCode, permissions, grantResults)
    override fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        handlePermissionsResult(requestCode, permissions, grantResults)

    override fun deniedInLastResult(): List<Permission> = denied
    override fun permanentlyDeniedInLastResult(): List<Permission> = permanentlyDenied

    override fun clearRequest() {
        requestCode = null
        fragment.clear()
    }

    override fun finishRequest() = clearRequest()
    override fun completeRequest() = clearRequest()
    override fun onPermissionsDenied() = clearRequest()
    override fun onRequestCompleted() = clearRequest()
}
