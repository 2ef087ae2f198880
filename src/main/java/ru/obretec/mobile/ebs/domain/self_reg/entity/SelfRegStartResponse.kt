/*
 * Holds the three channel URLs returned when self-registration starts, each bound to a fixed JSON
 * key, and compares, hashes and prints instances by all three in declaration order.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

/**
 * The third URL arrives under passport_data_extractor_url but is exposed as
 * passportReadingSessionUrl, so renaming the property leaves the wire format untouched.
 */
class SelfRegStartResponse(
    /**
     * Канал подключения устройства
     */
    @SerializedName("bkk_url")
    val bkkUrl: String,

    /**
     * Канал самореги
     */
    @SerializedName("self_registration_url")
    val selfRegistrationUrl: String,

    /**
     * Канал распознавания паспорта
     */
    @SerializedName("passport_data_extractor_url")
    val passportReadingSessionUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfRegStartResponse) return false

        if (bkkUrl != other.bkkUrl) return false
        if (selfRegistrationUrl != other.selfRegistrationUrl) return false
        if (passportReadingSessionUrl != other.passportReadingSessionUrl) return false

        return true
    }

    /**
     * Folds the three hashes as ((a * 31) + b) * 31 + c, over the same fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = bkkUrl.hashCode()
        result = 31 * result + selfRegistrationUrl.hashCode()
        result = 31 * result + passportReadingSessionUrl.hashCode()
        return result
    }

    override fun toString(): String = "SelfRegStartResponse(" +
            "bkkUrl=$bkkUrl, selfRegistrationUrl=$selfRegistrationUrl, " +
            "passportReadingSessionUrl=$passportReadingSessionUrl)"
}
