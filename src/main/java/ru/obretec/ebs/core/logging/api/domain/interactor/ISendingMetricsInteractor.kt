package ru.obretec.ebs.core.logging.api.domain.interactor

import io.reactivex.Completable
import io.reactivex.Single

interface ISendingMetricsInteractor {

    fun needSendMetrics(force: Boolean): Single<Boolean>

    fun canSendMetrics(force: Boolean): Single<Boolean> = needSendMetrics(force)

    fun sendMetrics(force: Boolean): Completable

    fun sendMetricsSync(force: Boolean)

    /**
     * After a failed environment check no metrics are sent any more.
     */
    fun setEnvErrorDetected(detected: Boolean)
}
