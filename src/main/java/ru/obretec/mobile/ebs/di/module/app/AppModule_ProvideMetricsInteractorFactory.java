/*
 * Supplies an ISendingMetricsInteractor through AppModule.provideMetricsInteractor, combining an
 * IMetricsRepository, an IMetricsDBRepository, an IAppStateRepository, an IParamsInteractor and an
 * INetworkManager. The IMetricsRepository input matches the output of the metrics repository
 * factory in this package, so that factory can be passed to create() as repositoryProvider. On
 * each get() the five providers are resolved left to right, and their values go through the static
 * proxy to the module, which must not return null. The factory stores only the module and the
 * providers, and it calls the module again on every get().
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.INetworkManager;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository;
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsRepository;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMetricsInteractorFactory implements Factory<ISendingMetricsInteractor> {
  private final AppModule module;

  // This is distinct from dbRepositoryProvider below, and the two have separate interface types,
  // so they cannot be swapped by mistake at create().
  private final Provider<IMetricsRepository> repositoryProvider;

  private final Provider<IMetricsDBRepository> dbRepositoryProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<IParamsInteractor> paramsInteractorProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private AppModule_ProvideMetricsInteractorFactory(AppModule module,
      Provider<IMetricsRepository> repositoryProvider,
      Provider<IMetricsDBRepository> dbRepositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<INetworkManager> networkManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.paramsInteractorProvider = paramsInteractorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ISendingMetricsInteractor get() {
    // Evaluation order is repository, dbRepository, appStateRepository, paramsInteractor,
    // networkManager, which is also the parameter order of provideMetricsInteractor.
    return proxyProvideMetricsInteractor(module, repositoryProvider.get(), dbRepositoryProvider.get(), appStateRepositoryProvider.get(), paramsInteractorProvider.get(), networkManagerProvider.get());
  }

  public static AppModule_ProvideMetricsInteractorFactory create(AppModule module,
      Provider<IMetricsRepository> repositoryProvider,
      Provider<IMetricsDBRepository> dbRepositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<INetworkManager> networkManagerProvider) {
    return new AppModule_ProvideMetricsInteractorFactory(module, repositoryProvider, dbRepositoryProvider, appStateRepositoryProvider, paramsInteractorProvider, networkManagerProvider);
  }

  public static ISendingMetricsInteractor proxyProvideMetricsInteractor(AppModule instance,
      IMetricsRepository repository, IMetricsDBRepository dbRepository,
      IAppStateRepository appStateRepository, IParamsInteractor paramsInteractor,
      INetworkManager networkManager) {
    // Throws a NullPointerException if provideMetricsInteractor returns null, so consumers never
    // receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsInteractor(repository, dbRepository, appStateRepository, paramsInteractor, networkManager));
  }
}
