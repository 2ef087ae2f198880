package ru.obretec.mobile.ebs.domain.disclaimer.models

import com.google.gson.annotations.SerializedName

/**
 * Disclaimer settings as the server sends them: the disclaimer to show, whether it is shown again
 * although one was already received (forced), and whether it is hidden altogether.
 */
data class DisclaimerSettingsModel(
    @SerializedName("disclaimer") val disclaimer: Disclaimer,
    @SerializedName("forced") val forced: Boolean = false,
    @SerializedName("hidden") val hidden: Boolean = false,
) {

    /**
     * The page at [contentUrl]; a blocking one lets the user only close the app, a mandatory one is
     * shown every time it arrives.
     */
    data class Disclaimer(
        @SerializedName("contentUrl") val contentUrl: String,
        @SerializedName("blocking") val blocking: Boolean = false,
        @SerializedName("mandatory") val mandatory: Boolean = false,
    ) {
        fun isMandatory(): Boolean = mandatory
    }
}
