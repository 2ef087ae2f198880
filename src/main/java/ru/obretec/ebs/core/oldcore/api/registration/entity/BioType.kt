package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * The kinds of biometrics a user can hold, from the lowest level (photo only) to the confirmed
 * one. [value] is the name the server and the deep links use.
 */
enum class BioType(val value: String, private val level: Int, val isImport: Boolean = false) {
    @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN", 0),
    @SerializedName("SIMPLIFIED_ONLY_PHOTO") SIMPLIFIED_ONLY_PHOTO("SIMPLIFIED_ONLY_PHOTO", 1),
    @SerializedName("SIMPLIFIED") SIMPLIFIED("SIMPLIFIED", 2),
    @SerializedName("STANDARD_PHOTO_AND_PASS") STANDARD_PHOTO_AND_PASS("STANDARD_PHOTO_AND_PASS", 2),
    @SerializedName("STANDARD") STANDARD("STANDARD", 3),
    @SerializedName("STANDARD_ONLY_PHOTO_WITH_IMPORT") STANDARD_ONLY_PHOTO_WITH_IMPORT("STANDARD_ONLY_PHOTO_WITH_IMPORT", 3, true),
    @SerializedName("STANDARD_WITHOUT_PASSPORT_WITH_IMPORT") STANDARD_WITHOUT_PASSPORT_WITH_IMPORT("STANDARD_WITHOUT_PASSPORT_WITH_IMPORT", 3, true),
    @SerializedName("INCREASED") INCREASED("INCREASED", 4),
    @SerializedName("INCREASED_INO") INCREASED_INO("INCREASED_INO", 4),
    @SerializedName("CONFIRMED") CONFIRMED("CONFIRMED", 5);

    /** True when this biometry is of a higher level than [other]. */
    fun isHigherLevel(other: BioType?): Boolean = level > (other?.level ?: 0)

    companion object {
        val standardTypes = setOf(STANDARD, STANDARD_ONLY_PHOTO_WITH_IMPORT, STANDARD_WITHOUT_PASSPORT_WITH_IMPORT)

        val simplifiedTypes = setOf(SIMPLIFIED, SIMPLIFIED_ONLY_PHOTO, STANDARD_PHOTO_AND_PASS)

        /** Case does not matter; an unknown or missing value gives null. */
        fun fromValue(value: String?): BioType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

enum class BioRegStatus {
    @SerializedName("NONE") NONE,
    @SerializedName("PROCESSING") PROCESSING,
    @SerializedName("SUCCESS") SUCCESS,
    @SerializedName("BLOCKED") BLOCKED,
}
