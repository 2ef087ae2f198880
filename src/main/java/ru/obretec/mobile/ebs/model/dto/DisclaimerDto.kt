package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettingsModel

/**
 * A blocking disclaimer closes the app from its button; any other lets the user proceed.
 */
@Parcelize
data class DisclaimerDto(
    val contentUrl: String,
    val isBlocking: Boolean
) : BaseDto() {
    val action: DisclaimerAction get() = if (isBlocking) DisclaimerAction.CLOSE_APP else DisclaimerAction.PROCEED
    val isCloseApp: Boolean get() = action == DisclaimerAction.CLOSE_APP
}

fun DisclaimerSettingsModel.Disclaimer.toDto() = DisclaimerDto(contentUrl = contentUrl, isBlocking = blocking)
