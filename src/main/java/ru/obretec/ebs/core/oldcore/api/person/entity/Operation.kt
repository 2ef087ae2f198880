package ru.obretec.ebs.core.oldcore.api.person.entity

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * One operation on the user's biometrics: what it was, whether it succeeded and when.
 */
data class Operation(
    @SerializedName("type") val type: OperationType,
    @SerializedName("successful") val isSuccessful: Boolean,
    @SerializedName("date") val date: OffsetDateTime,
)
