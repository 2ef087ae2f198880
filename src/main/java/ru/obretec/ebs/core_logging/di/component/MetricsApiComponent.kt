/*
 * Describes the public face of the metrics component: the objects other code may take from it, and
 * a builder that must be given a `CoreComponent` before `build`. `MetricsComponent` extends it, so
 * Dagger generates the implementation behind these accessors.
 */
package ru.obretec.ebs.core_logging.di.component

import com.google.gson.Gson
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent

interface MetricsApiComponent  {

    interface Builder {
        /**
         * Required before `build()`. It supplies the core dependencies that the metrics modules
         * consume but do not provide.
         */
        fun coreComponent(coreComponent: CoreComponent): Builder

        fun build(): MetricsApiComponent
    }

    fun metricsDBInteractor(): IMetricsDBInteractor

    fun savingMetricsInteractor(): ISavingMetricsInteractor

    fun gson(): Gson

    fun screenRecorder(): IScreenRecorder

    fun securityEventRecorder(): ISecurityEventRecorder

    fun metricsDBRepository(): IMetricsDBRepository
}
