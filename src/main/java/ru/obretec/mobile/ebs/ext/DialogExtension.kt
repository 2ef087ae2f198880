/*
 * Shows toasts, snackbars and AlertDialogs. Fragment overloads go through getBaseActivity() and
 * silently do nothing when it returns null. The confirm and alert dialogs are registered on the
 * BaseActivity through setCurrentDialog, so dismissCurrentDialog can close whichever dialog is
 * currently tracked.
 */
package ru.obretec.mobile.ebs.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import ru.rt.omni_ui.R
import ru.obretec.ebs.core.ui.base.BaseActivity
import ru.obretec.mobile.ebs.ui.base.BaseFragment

fun BaseFragment.showLongToast(messageRes: Int) {
    getBaseActivity()?.showLongToast(messageRes)
}
fun BaseFragment.showLongToast(message: String) {
    getBaseActivity()?.showLongToast(message)
}

fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun showSnackbar(view: View?, message: String, duration: Int) {
    // A null view is ignored, so callers can pass a possibly missing view.
    view ?: return

    val snackbar = Snackbar.make(view, message, duration)
    // The text view is looked up by the omni_ui snackbar_text id. If it is absent, the line limit
    // is left unchanged.
    val snackbarTextView: TextView? = snackbar.view.findViewById(R.id.snackbar_text)
    snackbarTextView?.let { it.maxLines = 7 }
    snackbar.show()
}

fun BaseActivity.showLongToast(messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
}

fun BaseActivity.showLongToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun BaseActivity.showShortToast(messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

fun BaseActivity.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun BaseFragment.showShortToast(messageRes: Int) {
    getBaseActivity()?.showShortToast(messageRes)
}
fun BaseFragment.showShortToast(message: String) {
    getBaseActivity()?.showShortToast(message)
}

fun BaseFragment.showSnackbar(view: View?, message: String) {
    getBaseActivity()?.showSnackbar(view, message)
}
/**
 * Always uses Snackbar.LENGTH_LONG.
 */
fun BaseActivity.showSnackbar(view: View?, message: String) = showSnackbar(view, message, Snackbar.LENGTH_LONG)

fun BaseActivity.showConfirmDialog(
    @StringRes descriptionResId: Int,
    action: () -> Unit,
) {
    // Resolves the string, then delegates to the String overload.
    showConfirmDialog(getString(descriptionResId), action)
}

fun BaseActivity.showConfirmDialog(
    message: String,
    action: () -> Unit
) {
    // Closes any dialog already tracked, so the new one replaces it rather than stacking.
    dismissCurrentDialog()
    setCurrentDialog(
        AlertDialog.Builder(this)
            .setTitle(ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.app_name)
            .setMessage(message)
            .setPositiveButton(ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.dlg_yes) { _, _ -> action.invoke() }
            .setNegativeButton(ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.dlg_cancel) { _, _ -> dismissCurrentDialog() }
            .create()
    )
    // Shows whatever setCurrentDialog stored, which is normally the dialog just built.
    getCurrentDialog()?.show()
}

/**
 * The description must be a string resource id, because it is forwarded to the resource overload.
 */
fun BaseFragment.showConfirmDialog(description: Int, action: () -> Unit) {
    getBaseActivity()?.showConfirmDialog(description, action)
}

/**
 * Only dismisses the activity's current dialog.
 */
fun BaseFragment.closeApp() {
    getBaseActivity()?.dismissCurrentDialog()
}

/**
 * The close-app dialog runs onCloseApp on the positive button. The negative button uses the
 * default no-op action.
 */
fun BaseFragment.showCloseAppDialog(
    onCloseApp: () -> Unit
) = showAlertDialog(
    titleRes = ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.dlg_close_app_title,
    messageRes = ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.dlg_close_app_message,
    positiveRes = ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.dlg_close_app_btn_positive,
    posAction = onCloseApp,
    negativeRes = ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.dlg_close_app_btn_negative
)

/**
 * Builds an AlertDialog with the given theme. A non-empty message takes precedence over
 * messageRes. The dialog is created, shown and registered only when the host activity is a
 * BaseActivity.
 */
fun Fragment.showAlertDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveRes: Int,
    posAction: () -> Unit = {},
    @StringRes negativeRes: Int? = null,
    negAction: () -> Unit = {},
    dismissAction: () -> Unit = {},
    cancelAction: () -> Unit = {},
    message: CharSequence? = null,
    @StyleRes themeRes: Int = ru.obretec.mobile.ebs.gosuslugi.intgost.R.style.AlertDialogTheme
) {
    // requireContext throws if the fragment is not attached.
    val showDialogBuilder = AlertDialog.Builder(requireContext(), themeRes)
        .apply {
            titleRes?.let(::setTitle)

            // For example, message = "" with messageRes set uses messageRes, while message = "Hi"
            // ignores messageRes entirely.
            if (message.isNullOrEmpty()) {
                messageRes?.let(::setMessage)
            } else {
                setMessage(message)
            }

            setPositiveButton(positiveRes) { _, _ -> posAction.invoke() }
            // Clicking either button also dismisses the dialog, so dismissAction runs after
            // posAction or negAction as well.
            setOnDismissListener { dismissAction.invoke() }
            negativeRes?.let { setNegativeButton(it) { _, _ -> negAction.invoke() } }
        }

    (activity as? BaseActivity)?.let { baseActivity ->
        val alertDialog = showDialogBuilder
            .setOnCancelListener { cancelAction.invoke() }
            .create()
        // The dialog is shown before it is stored, so getCurrentDialog returns it afterwards.
        alertDialog.show()
        baseActivity.setCurrentDialog(alertDialog)
    }
}
