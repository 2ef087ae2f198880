/*
 * Runs the optional action on any button click, whichever button was pressed.
 */
package ru.obretec.mobile.ebs.ext

import android.content.DialogInterface

class SkipAlertClickListener internal constructor(private val action: (() -> Unit)?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
      action?.invoke()
    }
}
