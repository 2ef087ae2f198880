package ru.obretec.mobile.ebs.data.esia_agreement.entity

import com.google.gson.annotations.SerializedName

/**
 * Status stays false when the JSON has no "status" key.
 */
data class AgreementCheckOrganizationsResponse(
    @SerializedName("status") val status: Boolean = false,
)
