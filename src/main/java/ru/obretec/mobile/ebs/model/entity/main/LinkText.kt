package ru.obretec.mobile.ebs.model.entity.main

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.obretec.mobile.ebs.model.entity.error.IErrorScreenButtonAction

/**
 * One link inside a [Description.TextWithMultiLink]: the text [textRes] found in the message and
 * the [linkAction] it leads to. [action] is what a click runs; the screen showing the text sets
 * it, and it is not kept when the text is parcelled.
 */
@Parcelize
data class LinkText(
    @StringRes val textRes: Int,
    val linkAction: IErrorScreenButtonAction,
) : Parcelable {

    @IgnoredOnParcel
    var action: (() -> Unit)? = null
}
