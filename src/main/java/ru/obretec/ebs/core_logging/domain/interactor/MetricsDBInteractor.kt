/*
 * Wraps the metrics repository so that each read, write, delete and count stream is subscribed on
 * the IO scheduler, and callers can subscribe from any thread without blocking it. Each method
 * forwards to the repository with the same arguments.
 */
package ru.obretec.ebs.core_logging.domain.interactor

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor
import ru.obretec.ebs.core.logging.api.models.MetricEventDataModel
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository

/**
 * The stored events, read and written on the IO scheduler.
 */
class MetricsDBInteractor(
    private val metricsDBRepository: IMetricsDBRepository,
    private val schedulers: ISchedulersProvider,
) : IMetricsDBInteractor {

    override fun saveMetric(event: MetricEventDataModel) =
        metricsDBRepository.saveMetric(event).subscribeOn(schedulers.ioScheduler())

    override fun getOldestMetrics(limit: Long) =
        metricsDBRepository.getOldestMetrics(limit).subscribeOn(schedulers.ioScheduler())

    override fun getNewestMetrics(limit: Long) =
        metricsDBRepository.getNewestMetrics(limit).subscribeOn(schedulers.ioScheduler())

    /**
     * deleteMetrics maps onto the repository's deleteEvents with the same list of ids.
     */
    override fun deleteMetrics(ids: List<Long>) =
        metricsDBRepository.deleteEvents(ids).subscribeOn(schedulers.ioScheduler())

    override fun deleteAll() = metricsDBRepository.deleteAll().subscribeOn(schedulers.ioScheduler())

    override fun observeCount() = metricsDBRepository.observeCount().subscribeOn(schedulers.ioScheduler())
}
