/*
 * Broadcast receiver that, on any received broadcast, asks whether metrics may be sent and sends
 * them if allowed.
 */
package ru.obretec.ebs.core_logging.domain

import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import io.reactivex.Completable
import io.reactivex.functions.Action
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor
import timber.log.Timber
import javax.inject.Inject

class MetricsBroadcastReceiver : DaggerBroadcastReceiver() {
    /**
     * Filled by Dagger during `super.onReceive`, so it must not be read before that call.
     */
    @Inject lateinit var metricsInteractor: ISendingMetricsInteractor
    /**
     * The chain is fire-and-forget: any error is turned into completion by `onErrorComplete`, and
     * the disposable is not kept.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // Sends the stored metrics only when sending is currently allowed
        metricsInteractor.canSendMetrics(true)
            .flatMapCompletable { if (it) metricsInteractor.sendMetrics(true) else Completable.complete() }
            .onErrorComplete()
            .subscribe(Action {  }, Timber.Forest::e)
    }
}
