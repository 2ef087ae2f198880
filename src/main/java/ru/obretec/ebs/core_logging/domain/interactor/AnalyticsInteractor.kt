/*
 * Starts metric sending once the crypto library reports it is ready: onSkziInitialized subscribes
 * to the stored-event count and to the app lifecycle. Each count change runs one check-and-send
 * through the sending interactor. Each switch to the background sends a broadcast to
 * MetricsBroadcastReceiver. The started flag makes every later call do nothing.
 */
package ru.obretec.ebs.core_logging.domain.interactor

import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.IAnalyticsInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.AppLifecycleMode
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.ebs.core_logging.domain.MetricsBroadcastReceiver
import timber.log.Timber

/**
 * Sends the stored events when enough have gathered (each time the count changes), and all of
 * them when the app goes to the background, through MetricsBroadcastReceiver. Nothing is sent
 * before the crypto library is ready.
 */
class AnalyticsInteractor(
    private val schedulers: ISchedulersProvider,
    private val appLifecycle: IAppLifecycle,
    private val metricsDBInteractor: IMetricsDBInteractor,
    private val context: Context,
    private val sendingMetricsInteractor: ISendingMetricsInteractor,
) : IAnalyticsInteractor {

    private var started = false

    /**
     * Synchronized together with the started flag, so two threads calling at once still subscribe
     * only once.
     */
    @Synchronized
    override fun onSkziInitialized() {
        if (started) return
        started = true
        // concatMapCompletable runs the checks one after another, so a new count waits until the
        // previous send finishes rather than starting a parallel send.
        metricsDBInteractor.observeCount()
            .observeOn(schedulers.ioScheduler())
            .concatMapCompletable { sendIfNeeded() }
            .subscribe({}, Timber::e)
        appLifecycle.observeLifecycleModes()
            .filter { it == AppLifecycleMode.Background }
            .subscribe({ context.sendBroadcast(Intent(context, MetricsBroadcastReceiver::class.java)) }, Timber::e)
    }

    /**
     * needSendMetrics decides whether a batch is due. onErrorComplete drops errors from either the
     * check or the send, so one failure does not end the count subscription.
     */
    private fun sendIfNeeded(): Completable = sendingMetricsInteractor.needSendMetrics(false)
        .flatMapCompletable { if (it) sendingMetricsInteractor.sendMetrics(false) else Completable.complete() }
        .onErrorComplete()
}
