/*
 * Creates the IScreenRecorder by passing an ISavingMetricsInteractor to
 * MetricsModule.provideScreenRecorder. It shares that input type with the security event recorder
 * factory, so both recorders are built on the same saving interactor binding. Whether they share
 * one interactor instance depends on how the provider given to create is scoped.
 */
package ru.obretec.ebs.core_logging.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricsModule_ProvideScreenRecorderFactory implements Factory<IScreenRecorder> {
  private MetricsModule module;

  private Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  public MetricsModule_ProvideScreenRecorderFactory(MetricsModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    this.module = module;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
  }

  public static MetricsModule_ProvideScreenRecorderFactory create(MetricsModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    return new MetricsModule_ProvideScreenRecorderFactory(module, savingMetricsInteractorProvider);
  }

  /**
   * Each call fetches the saving interactor and invokes the module again. This factory keeps no
   * recorder between calls.
   */
  @Override
  public IScreenRecorder get() {
    return provideScreenRecorder(module, savingMetricsInteractorProvider.get());
  }

  /**
   * A null recorder from the module throws NullPointerException here.
   */
  public static IScreenRecorder provideScreenRecorder(MetricsModule instance,
      ISavingMetricsInteractor savingMetricsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenRecorder(savingMetricsInteractor));
  }
}
