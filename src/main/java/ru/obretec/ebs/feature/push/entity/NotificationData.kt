/*
 * Parcelable notification payload; each field defaults to empty, which hasContent treats as
 * absent.
 */
package ru.obretec.ebs.feature.push.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationData(
    var title: String = "",
    var text: String = "",
    var redirectUrl: String = ""
) : Parcelable {

    companion object
}
