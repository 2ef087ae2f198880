package ru.obretec.ebs.core.logging.api.models

/**
 * A batch to send: the description of the sender and the events grouped by scope.
 */
data class Metrics(
    val resource: List<KVData>,
    val scope: List<Scope>,
) {
    data class Scope(
        val name: String,
        val version: String,
        val attributes: List<KVData>,
        val events: List<MetricEventDataModel>,
    )
}
