package ru.obretec.mobile.ebs.domain.disclaimer.models

/**
 * Disclaimer settings together with the moment they were received.
 */
class DisclaimerSettings(
    private val disclaimerSettings: DisclaimerSettingsModel,
    val receivingMoment: DisclaimerSettingsReceivingMoment,
) {
    fun disclaimer(): DisclaimerSettingsModel.Disclaimer = disclaimerSettings.disclaimer

    fun isForced(): Boolean = disclaimerSettings.forced

    fun isHidden(): Boolean = disclaimerSettings.hidden
}
