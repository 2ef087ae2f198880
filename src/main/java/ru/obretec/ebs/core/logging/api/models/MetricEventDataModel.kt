package ru.obretec.ebs.core.logging.api.models

/**
 * One recorded event as kept in the database until it is sent. [id] is 0 until the row is
 * stored; [time] is in epoch milliseconds. A forced event is sent without waiting for a full batch.
 */
data class MetricEventDataModel(
    val id: Long = 0,
    val time: Long = System.currentTimeMillis(),
    val name: String,
    val isForced: Boolean = false,
    val isVerificationMode: Boolean = false,
    val attributes: List<KVData> = emptyList(),
)
