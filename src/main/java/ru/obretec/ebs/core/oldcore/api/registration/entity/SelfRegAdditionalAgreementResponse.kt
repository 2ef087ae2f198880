package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * Whether the user has given the additional agreement of the self-registration.
 */
data class SelfRegAdditionalAgreementResponse(
    @SerializedName("additionalAgreementExists") val additionalAgreementExists: Boolean?,
)
