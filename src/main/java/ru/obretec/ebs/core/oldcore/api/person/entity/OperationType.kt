package ru.obretec.ebs.core.oldcore.api.person.entity

import com.google.gson.annotations.SerializedName

/**
 * What an operation on the user's biometrics was.
 */
enum class OperationType {
    @SerializedName("REGISTRATION") REGISTRATION,
    @SerializedName("ADAPTATION") ADAPTATION,
    @SerializedName("VERIFICATION") VERIFICATION,
}
