/*
 * Dagger module that exposes the environment checker only as EnvCheckerFeature, building the
 * internal implementation from the injected recorder, dev processor and metrics interactor.
 */
package ru.obdafen.headless.envchecker.impl.di

import dagger.Module
import dagger.Provides
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obdafen.headless.envchecker.impl.EnvCheckerFeatureImpl
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IEnvCheckEventRecorder
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor

@Module
class EnvCheckerModule {
    /**
     * Unscoped, so Dagger calls this for each injection and returns a new instance.
     */
    @Provides
    fun provideEnvCheckerFeature(
        rootDetectRecorder: IEnvCheckEventRecorder,
        devProcessor: IDevProcessor,
        sendingMetricsInteractor: ISendingMetricsInteractor,
    ): EnvCheckerFeature =
        EnvCheckerFeatureImpl(
            rootDetectRecorder,
            devProcessor,
            sendingMetricsInteractor
        )
}
