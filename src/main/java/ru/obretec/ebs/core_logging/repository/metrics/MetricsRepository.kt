/*
 * Sends metrics to the server and holds a five-minute block window after a network failure.
 * sendMetrics serialises the metrics to JSON, gzips them and posts them, passing isSkziReady as
 * the useGost flag. A response that is neither success nor redirect becomes an exception. A
 * network exception stores the current time in key storage, which isBlocked later reads.
 */
package ru.obretec.ebs.core_logging.repository.metrics

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.time.Duration.Companion.minutes
import okhttp3.MediaType.Companion.toMediaType
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.common.network.toGzipRequestBody
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.exception.isNetworkException
import ru.obretec.ebs.core.logging.api.api.dataSource.IMetricsApiSource
import ru.obretec.ebs.core.logging.api.mappers.toRequest
import ru.obretec.ebs.core.logging.api.models.Metrics
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsRepository
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository

class MetricsRepository internal constructor(
    private val gson: Gson,
    private val schedulers: ISchedulersProvider,
    private val metricsApi: IMetricsApiSource,
    private val appStateRepository: IAppStateRepository,
    private val keyStorage: IKeyStorage
) : IMetricsRepository {

    override fun sendMetrics(metrics: Metrics) = Single.fromCallable { gson.toJson(metrics.toRequest()) }
        .flatMap { json ->
            metricsApi.sendMetrics(
                useGost = appStateRepository.isSkziReady(),
                gzip = json.toGzipRequestBody("application/json;charset=UTF-8".toMediaType())
            )
        }
        .flatMapCompletable { response ->
            if (response.isSuccessOrRedirectRetrofit()) {
                Completable.complete()
            } else {
                // Throwing inside flatMapCompletable turns the failed response into an error
                // signal, which then passes through doOnError below.
                throw EbsExceptionHelper.fromResponse(response)
            }
        }
        .doOnError { e ->
            //При сетевой ошибке фиксируем время запроса
            if (e.isNetworkException()) {
                // doOnError only records the time and does not consume the error, so the
                // subscriber still receives it; errors that are not network exceptions leave the
                // stored time unchanged.
                saveLastSentTime(System.currentTimeMillis())
            }
        }.completableOnIo(schedulers)


    override fun isBlocked(): Boolean {
        val lastSentTime = readLastSentTime()
        // 0 is both the default for a missing entry and the cleared state, so it means no failure
        // is recorded.
        if (lastSentTime == 0L) {
            return false
        }

        // Example: a failure stored at 1,000,000 ms stays blocked until 1,300,000 ms; at that
        // moment 300,000 >= 300,000, so the time is reset to 0 and false is returned.
        val expired = System.currentTimeMillis() - lastSentTime >= cacheTimeLong
        if (expired) {
            clearLastSentTime()
        }
        return !expired
    }

    private fun readLastSentTime() =
        keyStorage.getLong(key = LAST_SENT_METRICS_TAG, defValue = 0L)

    private fun saveLastSentTime(time: Long) = keyStorage.putLong(LAST_SENT_METRICS_TAG, time).commit()

    private fun clearLastSentTime() = saveLastSentTime(0)

    companion object {
        private val cacheTimeLong = 5.minutes.inWholeMilliseconds

        private const val LAST_SENT_METRICS_TAG = "5c9c3ab1-8723-4076-a417-784a63dfb5ba"
    }
}
