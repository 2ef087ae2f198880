package ru.obretec.mobile.ebs.domain.disclaimer.models

/**
 * When the disclaimer settings were received.
 */
enum class DisclaimerSettingsReceivingMoment {
    ON_APP_STARTED,
    ON_ENTER_FOREGROUND,
    ON_EBS_ERROR,
}
