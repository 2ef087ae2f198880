/*
 * Supplies the ISavingMetricsInteractor, the shared input of the screen and security event
 * recorder factories. It combines an IMetricsDBInteractor with an IAppStateRepository in
 * MetricsModule.provideSavingMetricsInteractor. When its providers are the factories for those
 * types, one get here walks the whole chain: Context, AppDatabase, MetricsDao, repository, DB
 * interactor, then this interactor.
 */
package ru.obretec.ebs.core_logging.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricsModule_ProvideSavingMetricsInteractorFactory implements Factory<ISavingMetricsInteractor> {
  private final MetricsModule module;

  private final Provider<IMetricsDBInteractor> metricsDBInteractorProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private MetricsModule_ProvideSavingMetricsInteractorFactory(MetricsModule module,
      Provider<IMetricsDBInteractor> metricsDBInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.metricsDBInteractorProvider = metricsDBInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  /**
   * The metrics DB interactor is resolved before the app state repository. If building that chain
   * fails, appStateRepositoryProvider is never called.
   */
  @Override
  public ISavingMetricsInteractor get() {
    return provideSavingMetricsInteractor(module, metricsDBInteractorProvider.get(), appStateRepositoryProvider.get());
  }

  public static MetricsModule_ProvideSavingMetricsInteractorFactory create(
      MetricsModule module,
      Provider<IMetricsDBInteractor> metricsDBInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new MetricsModule_ProvideSavingMetricsInteractorFactory(module, metricsDBInteractorProvider, appStateRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. The module's result is returned
   * only if it is non-null; otherwise NullPointerException is thrown.
   */
  public static ISavingMetricsInteractor provideSavingMetricsInteractor(
      MetricsModule instance, IMetricsDBInteractor metricsDBInteractor,
      IAppStateRepository appStateRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavingMetricsInteractor(metricsDBInteractor, appStateRepository));
  }
}
