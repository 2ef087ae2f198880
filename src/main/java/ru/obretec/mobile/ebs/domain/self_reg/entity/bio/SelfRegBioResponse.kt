package ru.obretec.mobile.ebs.domain.self_reg.entity.bio

import com.google.gson.annotations.SerializedName
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

/**
 * Here code is a String, unlike the Long code in SelfRegCheckQualityResponse, so it must be
 * compared as text.
 */
data class SelfRegBioResponse(
    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String? = null,

    /**
     * Позволяет понять на ходу, проходил ли клиент авторизацию или самостоятельную регистрацию.
     */
    @SerializedName("sr-type")
    val srType: BioType? = null,
) {
    companion object
}
