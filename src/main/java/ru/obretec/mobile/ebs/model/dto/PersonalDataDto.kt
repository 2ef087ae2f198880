package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.ebs.feature.push.entity.NotificationData

/**
 * notificationData is the push that opened the flow, if any.
 */
@Parcelize
data class PersonalDataDto(
    val notificationData: NotificationData = NotificationData(),
    val isRegistration: Boolean = false
) : BaseDto()
