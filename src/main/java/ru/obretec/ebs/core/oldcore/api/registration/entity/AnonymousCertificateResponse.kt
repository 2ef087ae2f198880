package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the anonymous certificate request.
 */
data class AnonymousCertificateResponse(
    @SerializedName("certName") val certName: String,
    @SerializedName("esiaTicket") val esiaTicket: String,
)
