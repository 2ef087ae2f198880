/*
 * Stores metric events in the database and reads them back as domain models, either by count limit
 * from the oldest or newest end or by time. It also deletes events by id or all at once, and gives
 * the row count once or as a stream.
 */
package ru.obretec.ebs.core.logging.api.repository.metrics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.core.logging.api.models.MetricEventDataModel

/**
 * The stored events. Times are epoch milliseconds.
 */
interface IMetricsDBRepository {

    fun saveMetric(event: MetricEventDataModel): Completable

    fun getOldestMetrics(limit: Long): Single<List<MetricEventDataModel>>

    fun getNewestMetrics(limit: Long): Single<List<MetricEventDataModel>>

    fun getEventsAfter(time: Long): Single<List<MetricEventDataModel>>

    fun getEventsBefore(time: Long): Single<List<MetricEventDataModel>>

    fun hasForcedEvents(): Single<Boolean>

    fun deleteEvents(ids: List<Long>): Completable

    fun deleteAll(): Completable

    fun observeCount(): Observable<Int>

    fun getEventsCount(): Single<Int>
}
