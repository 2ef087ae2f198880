/*
 * Maps IdpType values to string resources for settings labels, the status widget and the
 * simplified bottom sheet, and makes color ints opaque. The bottom-sheet mapping also resolves its
 * text through IResourceManager.
 */
package ru.obretec.mobile.ebs.ext

import android.graphics.Color
import androidx.annotation.ColorInt
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

fun IdpType.getIdpSettingsNameRes(): Int =
    when (this) {
        IdpType.ESIA -> R.string.profile_settings_idp_gosuslugi
        IdpType.YANDEX -> R.string.profile_settings_idp_yandex
    }

/**
 * A null receiver falls to the else branch, so it gets the same text as ESIA.
 */
fun IdpType?.getSimplifiedIdpBottomSheetText(resourceManager: IResourceManager): String =
    resourceManager.getString(
        when (this) {
            IdpType.YANDEX -> R.string.bio_status_bottom_sheet_simplified_yandex_idp
            else -> R.string.bio_status_bottom_sheet_simplified_esia_idp
        }
    )

fun IdpType.getIdpWidgetTextRes(): Int =
    when (this) {
        IdpType.ESIA -> R.string.bio_status_widget_esia_idp_text
        IdpType.YANDEX -> R.string.bio_status_widget_yandex_idp_text
    }

@ColorInt
fun @receiver:ColorInt Int.stripAlpha(): Int =
    Color.rgb(
        Color.red(this),
        Color.green(this),
        Color.blue(this),
    )
