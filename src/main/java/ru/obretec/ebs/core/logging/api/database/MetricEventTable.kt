package ru.obretec.ebs.core.logging.api.database

/**
 * One row of the metrics table; the attributes are kept as JSON.
 */
data class MetricEventTable(
    val id: Long,
    val time: Long,
    val name: String,
    val isForced: Boolean,
    val isVerificationMode: Boolean,
    val attributesJson: String,
)
