/*
 * Passes the stored message to action on click. Both lateinit fields must be set before the click,
 * or it throws.
 */
package ru.obretec.mobile.ebs.ext

import android.content.DialogInterface

class SkipAlertMessageClickListener internal constructor() :
    DialogInterface.OnClickListener {
    lateinit var action: ((String) -> Unit)
    lateinit var message: String

    override fun onClick(dialog: DialogInterface?, which: Int) {
        action.invoke(message)
    }
}
