/*
 * When the dialog appears, it finds the alert title TextView by the omni_ui alertTitle id and caps
 * its line count using the app's alert_dialog_max_line_title integer resource. If the view is
 * missing, nothing changes.
 */
package ru.obretec.mobile.ebs.ext

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import ru.rt.omni_ui.R
import ru.obretec.mobile.ebs.ui.base.BaseFragment

internal class SkipAlertShowListener(
    private val dialog: Dialog,
    private val fragment: BaseFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val alert = dialog.findViewById<TextView>(R.id.alertTitle)
        alert?.maxLines = fragment.resources.getInteger(
            ru.obretec.mobile.ebs.gosuslugi.intgost.R.integer.alert_dialog_max_line_title
        )
    }
}
