package ru.obdafen.headless.envchecker.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IEnvCheckEventRecorder;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnvCheckerModule_ProvideEnvCheckerFeatureImplFactory implements Factory<EnvCheckerFeature> {
  private final EnvCheckerModule module;

  private final Provider<IEnvCheckEventRecorder> rootDetectRecorderProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  private final Provider<ISendingMetricsInteractor> sendingMetricsInteractorProvider;

  private EnvCheckerModule_ProvideEnvCheckerFeatureImplFactory(EnvCheckerModule module, Provider<IEnvCheckEventRecorder> rootDetectRecorderProvider, Provider<IDevProcessor> devProcessorProvider, Provider<ISendingMetricsInteractor> sendingMetricsInteractorProvider) {
    this.module = module;
    this.rootDetectRecorderProvider = rootDetectRecorderProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.sendingMetricsInteractorProvider = sendingMetricsInteractorProvider;
  }

  @Override
  public EnvCheckerFeature get() {
    return provideEnvCheckerFeatureImpl(module, rootDetectRecorderProvider.get(), devProcessorProvider.get(), sendingMetricsInteractorProvider.get());
  }

  public static EnvCheckerModule_ProvideEnvCheckerFeatureImplFactory create(EnvCheckerModule module, Provider<IEnvCheckEventRecorder> rootDetectRecorderProvider, Provider<IDevProcessor> devProcessorProvider, Provider<ISendingMetricsInteractor> sendingMetricsInteractorProvider) {
    return new EnvCheckerModule_ProvideEnvCheckerFeatureImplFactory(module, rootDetectRecorderProvider, devProcessorProvider, sendingMetricsInteractorProvider);
  }

  public static EnvCheckerFeature provideEnvCheckerFeatureImpl(EnvCheckerModule instance, IEnvCheckEventRecorder rootDetectRecorder, IDevProcessor devProcessor, ISendingMetricsInteractor sendingMetricsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvCheckerFeature(rootDetectRecorder, devProcessor, sendingMetricsInteractor));
  }
}
