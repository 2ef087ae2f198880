package ru.obretec.mobile.ebs.model.entity.error

import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The event info of an error screen together with the feature of the screen that shows it (null
 * when unknown), as the error view logs them.
 */
data class ErrorViewScreenEventInfo(
    val eventInfo: ErrorScreenEventInfo,
    val feature: FragmentFeature?,
)
