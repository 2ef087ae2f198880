package ru.obretec.mobile.ebs.presentation.notification.widget

/**
 * The state of the loading of the notifications.
 */
enum class NotificationLoadingStatus {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR
}
