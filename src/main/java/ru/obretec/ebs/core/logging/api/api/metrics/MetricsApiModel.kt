/*
 * Forms the root of the payload: resourceLogs hold resources, which hold scopes and their records.
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class MetricsApiModel(@SerializedName("resourceLogs") val resourceLogs: List<ItemMetricsApiModel>)
