/*
 * Runs the optional action when the dialog is cancelled; a null action does nothing.
 */
package ru.obretec.mobile.ebs.ext

import android.content.DialogInterface

class SkipAlertCancelListener internal constructor(private val onCancelAction: (() -> Unit)?) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onCancelAction?.invoke()
    }
}
