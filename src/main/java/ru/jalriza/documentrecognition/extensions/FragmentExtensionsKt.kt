/*
 * Hosts the recognition fragment in a parent fragment's child manager and handles the
 * runtime-permission flow. Adding and lookup share one string-resource tag, so lookups find the
 * fragment only after showRecognitionFragment's asynchronous commit has run and only if it was
 * given this fragment's own childFragmentManager. A shared-preferences flag per permission records
 * that a request was launched, which lets the code tell "never asked" from "denied and no longer
 * asking".
 */
package ru.jalriza.documentrecognition.extensions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import ru.jalriza.documentrecognition.R
import ru.jalriza.documentrecognition.model.RecognitionActivityConfigurationDto
import ru.jalriza.documentrecognition.model.RecognitionActivityResultDto
import ru.jalriza.documentrecognition.model.toBundle
import ru.jalriza.documentrecognition.presentation.IRecognition
import ru.jalriza.documentrecognition.presentation.RecognitionFragment
import ru.jalriza.documentrecognition.presentation.RecognitionResultListener

fun Fragment.findRecognitionFragment(): IRecognition? {
    val fragment = childFragmentManager.findFragmentByTag(getString(R.string.recognition_fragment_tag))
    return fragment as? IRecognition
}

/**
 * The childFragmentManager parameter shadows the receiver's own, and the lookups below always use
 * the receiver's.
 */
fun Fragment.showRecognitionFragment(
    childFragmentManager: FragmentManager,
    resId: Int,
    config: RecognitionActivityConfigurationDto
) {
    childFragmentManager.beginTransaction().apply {
        setReorderingAllowed(true)
        replace(
            resId,
            RecognitionFragment::class.java,
            config.toBundle(),
            getString(R.string.recognition_fragment_tag)
        )
    }.commit()
}

fun Fragment.setResultListener(recognitionResultListener: RecognitionResultListener) {
    val fragment =
        childFragmentManager.findFragmentByTag(getString(R.string.recognition_fragment_tag))
    if (fragment is RecognitionFragment) {
        fragment.setRecognitionResultListener(recognitionResultListener)
    } else {
        // If no fragment is found, the listener is not stored and receives an UnknownError at
        // once.
        recognitionResultListener.onRecognitionResult(RecognitionActivityResultDto.UnknownError("RecognitionFragment is null"))
    }
}

private fun permissionAskedKey(permission: String) =
    "USER_ASKED_PERMISSION_BEFORE_KEY $permission"

/**
 * True only after an earlier request set the flag and the system no longer wants a rationale,
 * which is the state after a final denial.
 */
fun Fragment.isPermissionPermanentlyDenied(permission: String) =
    !shouldShowRequestPermissionRationale(permission) && PreferenceManager.getDefaultSharedPreferences(
        requireContext()
    ).getBoolean(permissionAskedKey(permission), false)

fun Fragment.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(
        requireContext(),
        permission,
    ) == PackageManager.PERMISSION_GRANTED

/**
 * The first call sees no rationale and no flag, so it launches and sets the flag; after one denial
 * the rationale path launches again; after a final denial the flag with no rationale leads to
 * grantPermissionInSettingsAction.
 */
fun Fragment.requestPermission(
    permission: String,
    launcherAction: () -> Unit,
    grantPermissionInSettingsAction: () -> Unit
) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
    val permissionAskedKey = permissionAskedKey(permission)
    val launchPermissionRequest: () -> Unit = {
        launcherAction()
        prefs.edit { putBoolean(permissionAskedKey, true) }
    }
    when {
        shouldShowRequestPermissionRationale(permission) -> launchPermissionRequest()
        prefs.getBoolean(permissionAskedKey, false) -> grantPermissionInSettingsAction()
        else -> launchPermissionRequest()
    }
}
