/*
 * Decides when queued metric events are worth uploading, and uploads them in batches.
 * needSendMetrics first purges events older than the retention period. It then answers false while
 * the env-error flag or the repository block is set, and otherwise checks the queue size and
 * forced events. sendMetrics reads the unexpired events, splits them into chunks of 50 and wraps
 * each chunk in a Metrics payload carrying device and session attributes. It uploads the chunks
 * one after another and deletes each chunk's rows only after its upload succeeds. The env-error
 * flag is the only mutable state and is set from outside.
 */
package ru.obretec.ebs.core_logging.domain.interactor

import android.os.Build
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor
import ru.obretec.ebs.core.logging.api.models.KVData
import ru.obretec.ebs.core.logging.api.models.MetricEventDataModel
import ru.obretec.ebs.core.logging.api.models.Metrics
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsRepository
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor

class SendingMetricsInteractor(
    private val metricsRepository: IMetricsRepository,
    private val metricsDBRepository: IMetricsDBRepository,
    private val appStateData: IAppStateRepository,
    private val paramsInteractor: IParamsInteractor,
    private val networkManager: INetworkManager,
) : ISendingMetricsInteractor {

    /**
     * Volatile so that a value written on one thread is seen by the reads in needSendMetrics,
     * which may run on another thread.
     */
    @Volatile
    private var envErrorDetected = false

    override fun setEnvErrorDetected(detected: Boolean) {
        envErrorDetected = detected
    }

    /**
     * Single.just evaluates the flag and isBlocked() when needSendMetrics is called, not after the
     * expired-event purge finishes.
     */
    override fun needSendMetrics(force: Boolean): Single<Boolean> = deleteExpiredEvents()
        .andThen(Single.just(envErrorDetected || metricsRepository.isBlocked()))
        .flatMap { checkSendingAllowed(force, it) }

    /**
     * concatMapSingle keeps uploads sequential. If one chunk fails, the chain errors, no later
     * chunk is sent, and the failed chunk's events stay stored for a later attempt.
     */
    override fun sendMetrics(force: Boolean): Completable =
        metricsDBRepository
            .getEventsAfter(getExpirationTime())
            .flatMapObservable { chunkEvents(force, it) }
            .concatMapSingle { sendChunk(it) }
            .flatMapCompletable { deleteSentEvents(it) }

    // Waits at most two seconds for the sending to finish
    override fun sendMetricsSync(force: Boolean) {
        // Both completion and error release the latch, and the empty subscribe callbacks swallow
        // the error. If the timeout passes first, sending keeps running on the io scheduler after
        // this method returns.
        val latch = CountDownLatch(1)

        sendMetrics(force = force)
            .doOnComplete { latch.countDown() }
            .doOnError { latch.countDown() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})

        latch.await(2, TimeUnit.SECONDS)
    }

    private fun checkEventsCount(force: Boolean) = Single.zip(
        metricsDBRepository.getEventsCount(),
        metricsDBRepository.hasForcedEvents(),
    ) { count, forcedExists ->
        count to forcedExists
    }.map { (count, forcedExists) ->
        shouldSend(force, count, forcedExists)
    }

    private fun checkSendingAllowed(force: Boolean, isBlocked: Boolean): Single<Boolean> = when {
        isBlocked -> Single.just(false)
        else -> checkEventsCount(force)
    }

    /**
     * For example, 50 or more queued events always send. Ten events send only if force is true or
     * a forced event exists. Zero events with force send only if a forced event exists.
     */
    private fun shouldSend(
        force: Boolean,
        count: Int,
        forcedExists: Boolean
    ): Boolean = count >= QUEUE_MAX_SIZE ||
            (force && count > 0) ||
            forcedExists

    /**
     * onErrorComplete lets a failed purge fall through, so the send check still runs.
     */
    private fun deleteExpiredEvents(): Completable = metricsDBRepository
        .getEventsBefore(getExpirationTime())
        .flatMapCompletable { deleteEventsIfAny(it) }
        .onErrorComplete()

    private fun deleteEventsIfAny(events: List<MetricEventDataModel>): Completable =
        if (events.isNotEmpty())
            metricsDBRepository.deleteEvents(events.map(MetricEventDataModel::id))
        else
            Completable.complete()

    /**
     * Events at or before now minus three days, which is 259,200,000 ms, count as expired.
     */
    private fun getExpirationTime(): Long = System.currentTimeMillis() - RETENTION_PERIOD.inWholeMilliseconds

    private fun buildMetrics(events: List<MetricEventDataModel>) = paramsInteractor
        .getMetaData()
        .map { createMetrics(events, it) }

    private fun createMetrics(events: List<MetricEventDataModel>, metaData: MetaData): Metrics = Metrics(
        resource = listOf(
            KVData("service.name", mobileService.toValue())
        ),
        scope = listOf(
            Metrics.Scope(
                name = android,
                version = Build.VERSION.RELEASE,
                attributes = listOf(
                    KVData("network", networkManager.getNetworkType().toValue()),
                    KVData("device_model", metaData.deviceModel.toValue()),
                    KVData("device_id", metaData.deviceId.toValue()),
                    KVData("device_cert_id", (appStateData.getDeviceCertId() ?: EMPTY).toValue()),
                    KVData("user_id", appStateData.getUserId().toValue()),
                    KVData("session_id", appStateData.getSessionId().toValue()),
                    KVData("idp", (appStateData.getIdpType()?.name ?: EMPTY).toValue()),
                    KVData("instance_id", appStateData.getInstanceId().toValue()),
                ),
                events = events
            )
        )
    )

    // An incomplete batch is held back unless sending is forced or a forced event is queued
    private fun chunkEvents(
        force: Boolean,
        events: List<MetricEventDataModel>
    ): Observable<List<MetricEventDataModel>> {
        val isForcedExists = events.any(MetricEventDataModel::isForced)

        val chunkedEvents = events.chunked(QUEUE_MAX_SIZE)

        return Observable.fromIterable(
            when {
                // Only the first chunk is tested. For example, 30 unforced events give chunks
                // [30], which is dropped, so nothing is sent. 120 events give chunks of 50, 50 and
                // 20, and since the first is full, all three are sent, including the partial one.
                !isForcedExists && !force && (chunkedEvents.firstOrNull()?.size ?: 0) < QUEUE_MAX_SIZE ->
                    chunkedEvents.drop(1)
                else -> chunkedEvents
            }
        )
    }

    /**
     * toSingle re-emits the chunk's own events once the upload completes, so the next step knows
     * which rows to delete.
     */
    private fun sendChunk(events: List<MetricEventDataModel>): Single<List<MetricEventDataModel>> = buildMetrics(events)
        .flatMapCompletable { uploadMetrics(it) }
        .toSingle { events }

    private fun uploadMetrics(metrics: Metrics): Completable = metricsRepository.sendMetrics(metrics)

    private fun deleteSentEvents(events: List<MetricEventDataModel>): Completable = metricsDBRepository
        .deleteEvents(events.map(MetricEventDataModel::id))

    companion object {

        private const val android = "android"
        private const val mobileService = "mobile_service"
        private const val EMPTY = ""
        // Serves as the chunk size and as the queue length that makes shouldSend return true by
        // count alone.
        private const val QUEUE_MAX_SIZE = 50

        private val RETENTION_PERIOD: Duration = 3.toDuration(DurationUnit.DAYS)

        private fun String.toValue(): KVData.Value = KVData.Value.StringValue(this)

    }

}
