/*
 * Parcelable base type for screen data that travels in intents and fragment arguments.
 */
package ru.obretec.ebs.core.ui.presentation.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseDto : Parcelable
