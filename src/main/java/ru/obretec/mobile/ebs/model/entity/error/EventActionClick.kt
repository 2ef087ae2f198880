package ru.obretec.mobile.ebs.model.entity.error

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A click the error screen logs: [action] names it in the event; [textRes] is the label sent
 * with it, 0 when the label of the tapped button is sent.
 */
@Parcelize
data class EventActionClick(
    val action: String,
    @StringRes val textRes: Int = 0,
) : Parcelable
