package ru.obretec.mobile.ebs.model.presentation

import java.time.OffsetDateTime
import ru.obretec.ebs.core.oldcore.api.person.entity.OperationType

/**
 * A row of the notifications list.
 */
sealed interface NotificationViewItem

/**
 * One operation on the user's biometry and whether it succeeded.
 */
data class NotificationItem(
    val operationType: OperationType,
    val isSuccessful: Boolean,
    val date: OffsetDateTime
) : NotificationViewItem

/**
 * The row that leads to the older notifications.
 */
data object NotificationArchiveItem : NotificationViewItem
