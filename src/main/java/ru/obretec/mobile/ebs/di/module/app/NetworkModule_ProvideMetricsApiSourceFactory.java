/*
 * Builds the metrics API source by passing a primary and a fallback core API provider to
 * NetworkModule.provideMetricsApiSource. get resolves both providers and sends them through the
 * static helper, which fails on a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.api.dataSource.IMetricsApiSource;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideMetricsApiSourceFactory implements Factory<IMetricsApiSource> {
  private final NetworkModule module;

  private final Provider<ICoreApiProvider> apiProvider;

  /**
   * Has the same type as apiProvider, so the two are told apart only by position; swapping them in
   * create still compiles but changes which provider acts as the fallback.
   */
  private final Provider<ICoreApiProvider> fallbackApiProvider;

  private NetworkModule_ProvideMetricsApiSourceFactory(NetworkModule module,
      Provider<ICoreApiProvider> apiProvider, Provider<ICoreApiProvider> fallbackApiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.fallbackApiProvider = fallbackApiProvider;
  }

  @Override
  public IMetricsApiSource get() {
    // The primary provider is resolved before the fallback, and both are asked again on every call
    // because no result is kept.
    return provideMetricsApiSource(module, apiProvider.get(), fallbackApiProvider.get());
  }

  public static NetworkModule_ProvideMetricsApiSourceFactory create(NetworkModule module,
      Provider<ICoreApiProvider> apiProvider, Provider<ICoreApiProvider> fallbackApiProvider) {
    return new NetworkModule_ProvideMetricsApiSourceFactory(module, apiProvider, fallbackApiProvider);
  }

  public static IMetricsApiSource provideMetricsApiSource(NetworkModule instance,
      ICoreApiProvider apiProvider, ICoreApiProvider fallbackApiProvider) {
    // The argument order must match the module method, with the primary first and the fallback
    // second.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsApiSource(apiProvider, fallbackApiProvider));
  }
}
