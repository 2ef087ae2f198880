/*
 * Ties one scope to its log records, nested under ItemMetricsApiModel.scopeLogs.
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class ScopeLogApiModel(
    @SerializedName("scope")
    val scope: ScopeApiModel,
    @SerializedName("logRecords")
    val logRecords: List<LogRecordApiModel>,
)
