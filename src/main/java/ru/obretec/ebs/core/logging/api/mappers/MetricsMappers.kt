/*
 * Converts metric events between the domain model, the database row and the request body sent to
 * the server. Events go to the table with their attributes packed as JSON and come back by parsing
 * that JSON. A Metrics batch becomes one resource log whose scope logs hold one log record per
 * event. Both JSON directions use the same list type, and the Gson passed in must handle the
 * sealed KVData.Value.
 */
package ru.obretec.ebs.core.logging.api.mappers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import ru.obretec.ebs.core.logging.api.api.metrics.AttributeApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.BooleanValueApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.DoubleValueApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.ItemMetricsApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.LogRecordApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.LongValueApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.MetricsApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.ResourceApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.ScopeApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.ScopeLogApiModel
import ru.obretec.ebs.core.logging.api.api.metrics.StringValueApiModel
import ru.obretec.ebs.core.logging.api.database.MetricEventTable
import ru.obretec.ebs.core.logging.api.models.KVData
import ru.obretec.ebs.core.logging.api.models.MetricEventDataModel
import ru.obretec.ebs.core.logging.api.models.Metrics

/**
 * The runtime type of List<KVData>, needed because erasure hides the element type from Gson;
 * without it the elements would be read back as generic maps.
 */
private val attributesType = TypeToken.getParameterized(List::class.java, KVData::class.java).type

/** The gson must hold the KVData.Value adapter (MetricsModule's). */
fun MetricEventDataModel.toTable(gson: Gson) = MetricEventTable(
    id = id,
    time = time,
    name = name,
    isForced = isForced,
    isVerificationMode = isVerificationMode,
    attributesJson = gson.toJson(attributes, attributesType),
)

/**
 * A null parse result, which is what JSON null gives, becomes an empty list; malformed JSON makes
 * Gson throw instead.
 */
fun MetricEventTable.toModel(gson: Gson) = MetricEventDataModel(
    id = id,
    time = time,
    name = name,
    isForced = isForced,
    isVerificationMode = isVerificationMode,
    attributes = gson.fromJson<List<KVData>>(attributesJson, attributesType).orEmpty(),
)

/**
 * The OpenTelemetry-style log body: one resource, a scope log per scope and a log record per
 * event whose body lists the event name and its attributes.
 */
fun Metrics.toRequest() = MetricsApiModel(
    resourceLogs = listOf(
        ItemMetricsApiModel(
            resource = ResourceApiModel(resource.map { it.toApiModel() }),
            scopeLogs = scope.map { scope ->
                ScopeLogApiModel(
                    scope = ScopeApiModel(scope.name, scope.version, scope.attributes.map { it.toApiModel() }),
                    logRecords = scope.events.map { it.toApiModel() },
                )
            },
        )
    )
)

/**
 * Both timestamps are the stored epoch milliseconds scaled to nanoseconds, e.g. 1500 ms gives
 * 1500000000 ns. The event name goes into the record's attributes, the event's attributes into its
 * body, and the verification flag is sent as applicationMode.
 */
private fun MetricEventDataModel.toApiModel() = LogRecordApiModel(
    timeUnixNano = TimeUnit.MILLISECONDS.toNanos(time),
    observedTimeUnixNano = TimeUnit.MILLISECONDS.toNanos(time),
    severityNumber = null,
    applicationMode = isVerificationMode,
    attributes = listOf(AttributeApiModel("event.name", StringValueApiModel(name))),
    body = LogRecordApiModel.Body(attributes.map { it.toApiModel() }),
)

/**
 * The when is exhaustive over the sealed Value, so a new value kind fails to compile here until it
 * is mapped.
 */
private fun KVData.toApiModel() = AttributeApiModel(
    key = key,
    value = when (val v = value) {
        is KVData.Value.StringValue -> StringValueApiModel(v.stringValue)
        is KVData.Value.LongValue -> LongValueApiModel(v.longValue)
        is KVData.Value.DoubleValue -> DoubleValueApiModel(v.doubleValue)
        is KVData.Value.BooleanValue -> BooleanValueApiModel(v.booleanValue)
    },
)
