/*
 * Creates the ISecurityEventRecorder from an ISavingMetricsInteractor through
 * MetricsModule.provideSecurityEventRecorder. Its input matches the screen recorder factory's, so
 * both recorders rest on the saving interactor binding, which itself combines the metrics DB
 * interactor and IAppStateRepository. The interactor is resolved only inside get.
 */
package ru.obretec.ebs.core_logging.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricsModule_ProvideSecurityEventRecorderFactory implements Factory<ISecurityEventRecorder> {
  private final MetricsModule module;

  private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  private MetricsModule_ProvideSecurityEventRecorderFactory(MetricsModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    this.module = module;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
  }

  /**
   * Every call resolves the interactor provider and asks the module for a new recorder. Nothing is
   * cached.
   */
  @Override
  public ISecurityEventRecorder get() {
    return provideSecurityEventRecorder(module, savingMetricsInteractorProvider.get());
  }

  public static MetricsModule_ProvideSecurityEventRecorderFactory create(
      MetricsModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    return new MetricsModule_ProvideSecurityEventRecorderFactory(module, savingMetricsInteractorProvider);
  }

  /**
   * Lets a caller that already holds the interactor skip the provider. A null result from the
   * module becomes NullPointerException.
   */
  public static ISecurityEventRecorder provideSecurityEventRecorder(MetricsModule instance,
      ISavingMetricsInteractor savingMetricsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityEventRecorder(savingMetricsInteractor));
  }
}
