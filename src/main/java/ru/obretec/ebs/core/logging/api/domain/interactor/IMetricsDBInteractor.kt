/*
 * Domain access to stored metric events: save one, read the oldest or newest batch up to a limit,
 * delete by id or all, and watch the row count.
 */
package ru.obretec.ebs.core.logging.api.domain.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.core.logging.api.models.MetricEventDataModel

interface IMetricsDBInteractor {

    fun saveMetric(event: MetricEventDataModel): Completable

    fun getOldestMetrics(limit: Long): Single<List<MetricEventDataModel>>

    fun getNewestMetrics(limit: Long): Single<List<MetricEventDataModel>>

    fun deleteMetrics(ids: List<Long>): Completable

    fun deleteAll(): Completable

    fun observeCount(): Observable<Int>
}
