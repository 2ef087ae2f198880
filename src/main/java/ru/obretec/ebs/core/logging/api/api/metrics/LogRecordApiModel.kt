/*
 * Holds one log record: Unix-nanosecond timestamps, an optional severity, a mode flag, its
 * attributes and an optional body.
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class LogRecordApiModel(
    @SerializedName("timeUnixNano")
    val timeUnixNano: Long,
    @SerializedName("observedTimeUnixNano")
    val observedTimeUnixNano: Long?,
    @SerializedName("severityNumber")
    val severityNumber: Int?,
    @SerializedName("applicationMode")
    val applicationMode: Boolean,
    @SerializedName("attributes")
    val attributes: List<AttributeApiModel>,
    @SerializedName("body")
    val body: Body?,
) {
    /**
     * The body is itself a key-value list, so it reuses AttributeApiModel and its typed values.
     */
    data class Body(
        @SerializedName("kvlistValue")
        val kvlistValue: List<AttributeApiModel>,
    )
}
