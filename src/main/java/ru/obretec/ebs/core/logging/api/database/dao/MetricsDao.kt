/*
 * Reads and writes the stored metric rows as RxJava streams: inserts, batches chosen by age or by
 * time, deletion by id or in full, and the row count, either once or as updates.
 */
package ru.obretec.ebs.core.logging.api.database.dao

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.core.logging.api.database.MetricEventTable

interface MetricsDao {

    fun insert(event: MetricEventTable): Completable

    fun getOldest(limit: Long): Single<List<MetricEventTable>>

    fun getNewest(limit: Long): Single<List<MetricEventTable>>

    fun getAfter(time: Long): Single<List<MetricEventTable>>

    fun getBefore(time: Long): Single<List<MetricEventTable>>

    fun hasForced(): Single<Boolean>

    fun deleteByIds(ids: List<Long>): Completable

    fun deleteAll(): Completable

    fun observeCount(): Observable<Int>

    fun getCount(): Single<Int>
}
