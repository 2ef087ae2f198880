package ru.obretec.ebs.core.logging.api.repository.metrics

import io.reactivex.Completable
import ru.obretec.ebs.core.logging.api.models.Metrics

interface IMetricsRepository {

    fun sendMetrics(metrics: Metrics): Completable

    /**
     * True for a while after a send failed on the network.
     */
    fun isBlocked(): Boolean
}
