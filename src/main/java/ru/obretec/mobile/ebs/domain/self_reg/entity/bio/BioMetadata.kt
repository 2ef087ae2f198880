/*
 * Describes timing and digit order for up to three spoken segments, read from JSON keys voice_1_*
 * to voice_3_*. Start and end times are kept as raw strings, with no parsing or range checks here.
 * Each segment's order field defaults to a different BioCollectingField constant, so a freshly
 * constructed instance expects ascending, then descending, then random digits. Equality, hashing
 * and string form cover all nine fields in the same order.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity.bio

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so BioMetadata() with no arguments yields null times and the
 * three default orders; an explicitly passed null order stays null rather than falling back to its
 * default.
 */
class BioMetadata(
    /**
     * Начальное время озвученного сегмента
     */
    @SerializedName("voice_1_start")
    val firstVoicePartStart: String? = null,

    /**
     * Конечное время озвученного сегмента
     */
    @SerializedName("voice_1_end")
    val firstVoicePartEnd: String? = null,

    /**
     * Параметры voiceN_desc задают порядок цифр в озвученном сегменте.
     *
     * Значения по умолчанию:
     *
     * - digits_asc (прямой счет),
     * - digits_desc (обратный счет),
     * - digits_random (случайный набор цифр)
     */
    @SerializedName("voice_1_desc")
    val firstVoicePartOrder: String? = BioCollectingField.NUMBERS_SEQUENCE_DIR_DIRECT,

    @SerializedName("voice_2_start")
    val secondVoicePartStart: String? = null,

    @SerializedName("voice_2_end")
    val secondVoicePartEnd: String? = null,

    @SerializedName("voice_2_desc")
    val secondVoicePartOrder: String? = BioCollectingField.NUMBERS_SEQUENCE_DIR_REVERSE,

    @SerializedName("voice_3_start")
    val thirdVoicePartStart: String? = null,

    @SerializedName("voice_3_end")
    val thirdVoicePartEnd: String? = null,

    @SerializedName("voice_3_desc")
    val thirdVoicePartOrder: String? = BioCollectingField.NUMBERS_SEQUENCE_DIR_RANDOM,
) {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BioMetadata) return false

        // Segments are compared slot by slot, so equal values placed in the first slot of one
        // instance and the second slot of another do not make the two equal.
        if (firstVoicePartStart != other.firstVoicePartStart) return false
        if (firstVoicePartEnd != other.firstVoicePartEnd) return false
        if (firstVoicePartOrder != other.firstVoicePartOrder) return false
        if (secondVoicePartStart != other.secondVoicePartStart) return false
        if (secondVoicePartEnd != other.secondVoicePartEnd) return false
        if (secondVoicePartOrder != other.secondVoicePartOrder) return false
        if (thirdVoicePartStart != other.thirdVoicePartStart) return false
        if (thirdVoicePartEnd != other.thirdVoicePartEnd) return false
        if (thirdVoicePartOrder != other.thirdVoicePartOrder) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0; an instance with only firstVoicePartStart set still hashes the
        // three default order strings, so it differs from one where all nine fields are null.
        var result = firstVoicePartStart?.hashCode() ?: 0
        result = 31 * result + (firstVoicePartEnd?.hashCode() ?: 0)
        result = 31 * result + (firstVoicePartOrder?.hashCode() ?: 0)
        result = 31 * result + (secondVoicePartStart?.hashCode() ?: 0)
        result = 31 * result + (secondVoicePartEnd?.hashCode() ?: 0)
        result = 31 * result + (secondVoicePartOrder?.hashCode() ?: 0)
        result = 31 * result + (thirdVoicePartStart?.hashCode() ?: 0)
        result = 31 * result + (thirdVoicePartEnd?.hashCode() ?: 0)
        result = 31 * result + (thirdVoicePartOrder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "BioMetadata(" +
            "firstVoicePartStart=$firstVoicePartStart, firstVoicePartEnd=$firstVoicePartEnd, " +
            "firstVoicePartOrder=$firstVoicePartOrder, secondVoicePartStart=$secondVoicePartStart, " +
            "secondVoicePartEnd=$secondVoicePartEnd, secondVoicePartOrder=$secondVoicePartOrder, " +
            "thirdVoicePartStart=$thirdVoicePartStart, thirdVoicePartEnd=$thirdVoicePartEnd, " +
            "thirdVoicePartOrder=$thirdVoicePartOrder)"
}
