/*
 * Supplies an IMetricsRepository from a Gson, an ISchedulersProvider, an IMetricsApiSource, an
 * IAppStateRepository and an IKeyStorage by calling AppModule.provideMetricsRepository. Its result
 * is the input type of repositoryProvider in the metrics interactor factory, so this factory can
 * feed that one. Each get() resolves all five providers in declaration order and passes them
 * through the static proxy, which rejects a null from the module. No value is cached between
 * calls.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.api.dataSource.IMetricsApiSource;
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsRepository;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMetricsRepositoryFactory implements Factory<IMetricsRepository> {
  private final AppModule module;

  // Any Gson provider fits here, including the Gson factory in this package, whose output comes
  // from provideGson.
  private final Provider<Gson> gsonProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IMetricsApiSource> apiSourceProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private AppModule_ProvideMetricsRepositoryFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IMetricsApiSource> apiSourceProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IKeyStorage> keyStorageProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiSourceProvider = apiSourceProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.keyStorageProvider = keyStorageProvider;
  }

  @Override
  public IMetricsRepository get() {
    // All five providers are resolved on every call, so the cost of each is paid each time this
    // factory is asked for a repository.
    return proxyProvideMetricsRepository(module, gsonProvider.get(), schedulersProvider.get(), apiSourceProvider.get(), appStateRepositoryProvider.get(), keyStorageProvider.get());
  }

  public static AppModule_ProvideMetricsRepositoryFactory create(AppModule module,
      Provider<Gson> gsonProvider, Provider<ISchedulersProvider> schedulersProvider,
      Provider<IMetricsApiSource> apiSourceProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IKeyStorage> keyStorageProvider) {
    return new AppModule_ProvideMetricsRepositoryFactory(module, gsonProvider, schedulersProvider, apiSourceProvider, appStateRepositoryProvider, keyStorageProvider);
  }

  public static IMetricsRepository proxyProvideMetricsRepository(AppModule instance, Gson gson,
      ISchedulersProvider schedulersProvider, IMetricsApiSource apiSource,
      IAppStateRepository appStateRepository, IKeyStorage keyStorage) {
    // Parameters reach provideMetricsRepository in the order gson, schedulersProvider, apiSource,
    // appStateRepository, keyStorage, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsRepository(gson, schedulersProvider, apiSource, appStateRepository, keyStorage));
  }
}
