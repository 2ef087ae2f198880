package ru.obretec.mobile.ebs.data.esia_agreement.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of the organization agreement requests: the organization's OGRN and the mnemonic of its
 * system.
 */
data class AgreementOrganizationsRequest(
    @SerializedName("ogrn") val ogrn: String,
    @SerializedName("systemMnemonic") val systemMnemonic: String,
)
