package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * The user's registration as the server reports it: whether the user is registered and the
 * registration is active (not revoked), with ESIA linked and the ESIA account confirmed, the
 * biometrics held with each identity provider, and the user's name and profile id.
 */
data class RegistrationStatus(
    @SerializedName("biometries") val biometries: List<Biometry> = emptyList(),
    @SerializedName("isRegistered") val isRegistered: Boolean = false,
    @SerializedName("isEsiaLinked") val isEsiaLinked: Boolean = false,
    @SerializedName("esiaUserName") val esiaUserName: String? = null,
    @SerializedName("isActive") val isActive: Boolean = false,
    @SerializedName("profileId") val profileId: String? = null,
    @SerializedName("isConfirmed") val isConfirmed: Boolean = false,
)

/**
 * One biometry of the user: provider, date it was taken, kind and state, and when it expires.
 */
class Biometry(
    @SerializedName("idpType") val idpType: IdpType,
    @SerializedName("date") val date: OffsetDateTime?,
    @SerializedName("type") val type: BioType?,
    regStatus: BioRegStatus?,
    @SerializedName("expiredAt") val expiredAt: OffsetDateTime? = null,
) {
    @SerializedName("regStatus")
    val bioRegStatus: BioRegStatus? = regStatus

    val bioType: BioType? get() = type
}
