/*
 * Exposes the metrics DAO as a repository: each call hands back the DAO's reactive result with
 * subscribeOn set to the IO scheduler, so the database work starts there rather than on the
 * caller's thread. Reads turn stored rows into MetricEventDataModel through toModel with the
 * shared Gson, and saveMetric converts the other way through toTable.
 */
package ru.obretec.ebs.core_logging.repository.metrics

import com.google.gson.Gson
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.logging.api.database.dao.MetricsDao
import ru.obretec.ebs.core.logging.api.mappers.toModel
import ru.obretec.ebs.core.logging.api.mappers.toTable
import ru.obretec.ebs.core.logging.api.models.MetricEventDataModel
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository

internal class MetricsDBRepository(
    private val dao: MetricsDao,
    private val gson: Gson,
    private val schedulers: ISchedulersProvider,
) : IMetricsDBRepository {

    override fun saveMetric(event: MetricEventDataModel) = dao.insert(event.toTable(gson)).subscribeOn(schedulers.ioScheduler())

    /**
     * The outer map runs once per emitted list and converts it row by row, so an empty result
     * stays an empty list and the order from the DAO is kept.
     */
    override fun getOldestMetrics(limit: Long) =
        dao.getOldest(limit).map { tables -> tables.map { it.toModel(gson) } }.subscribeOn(schedulers.ioScheduler())

    override fun getNewestMetrics(limit: Long) =
        dao.getNewest(limit).map { tables -> tables.map { it.toModel(gson) } }.subscribeOn(schedulers.ioScheduler())

    override fun deleteEvents(ids: List<Long>) = dao.deleteByIds(ids).subscribeOn(schedulers.ioScheduler())

    override fun getEventsAfter(time: Long) =
        dao.getAfter(time).map { tables -> tables.map { it.toModel(gson) } }.subscribeOn(schedulers.ioScheduler())

    override fun getEventsBefore(time: Long) =
        dao.getBefore(time).map { tables -> tables.map { it.toModel(gson) } }.subscribeOn(schedulers.ioScheduler())

    override fun hasForcedEvents() = dao.hasForced().subscribeOn(schedulers.ioScheduler())

    /**
     * Clears the table through the DAO, and like every call here the work is only scheduled, not
     * run, until someone subscribes.
     */
    override fun deleteAll() = dao.deleteAll().subscribeOn(schedulers.ioScheduler())

    override fun observeCount() = dao.observeCount().subscribeOn(schedulers.ioScheduler())

    override fun getEventsCount() = dao.getCount().subscribeOn(schedulers.ioScheduler())
}
