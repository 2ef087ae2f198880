/*
 * Holds one resource and its scope log groups, as one entry of MetricsApiModel.resourceLogs.
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class ItemMetricsApiModel(
    @SerializedName("resource")
    val resource: ResourceApiModel,
    @SerializedName("scopeLogs")
    val scopeLogs: List<ScopeLogApiModel>,
)
