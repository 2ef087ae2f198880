/*
 * Builds an ICoreApiProvider through the module's
 * provideCoreGostWithEndpointTransformationApiProvider. It takes the same five inputs as the Gost
 * API provider factory: the HTTP client provider, Gson, ApiGostParameters, IAppStateRepository and
 * ISkziLibStateHolder. The two factories therefore differ only in which module method produces the
 * result. On every get call, each provider is resolved in argument order and the result is
 * null-checked. Both factories return ICoreApiProvider, so a maintainer must keep their bindings
 * apart where both are used.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.data.provider.ApiGostParameters;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCoreGostWithEndpointTransformationApiProviderFactory implements Factory<ICoreApiProvider> {
  private final NetworkModule module;

  /**
   * Typed only as IOkHttpClientProvider, so which client provider arrives here depends on how the
   * graph is bound, not on this class.
   */
  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Shares the ApiGostParameters type with the Gost API factory; both are read fresh on each get.
   */
  private final Provider<ApiGostParameters> parametersProvider;

  private final Provider<IAppStateRepository> repositoryProvider;

  /**
   * Passed through to the module unchanged; this factory never reads it.
   */
  private final Provider<ISkziLibStateHolder> holderProvider;

  private NetworkModule_ProvideCoreGostWithEndpointTransformationApiProviderFactory(NetworkModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<ApiGostParameters> parametersProvider,
      Provider<IAppStateRepository> repositoryProvider,
      Provider<ISkziLibStateHolder> holderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.parametersProvider = parametersProvider;
    this.repositoryProvider = repositoryProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public ICoreApiProvider get() {
    // Resolves five providers for every ICoreApiProvider requested. An exception from an earlier
    // provider prevents the later ones from being called.
    return proxyProvideCoreGostWithEndpointTransformationApiProvider(module, okHttpClientProvider.get(), gsonProvider.get(), parametersProvider.get(), repositoryProvider.get(), holderProvider.get());
  }

  public static NetworkModule_ProvideCoreGostWithEndpointTransformationApiProviderFactory create(
      NetworkModule module, Provider<IOkHttpClientProvider> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<ApiGostParameters> parametersProvider,
      Provider<IAppStateRepository> repositoryProvider,
      Provider<ISkziLibStateHolder> holderProvider) {
    return new NetworkModule_ProvideCoreGostWithEndpointTransformationApiProviderFactory(module, okHttpClientProvider, gsonProvider, parametersProvider, repositoryProvider, holderProvider);
  }

  /**
   * Public static entry so the module method can be called with ready values. Its null check
   * throws a NullPointerException if the module returns null.
   */
  public static ICoreApiProvider proxyProvideCoreGostWithEndpointTransformationApiProvider(
      NetworkModule instance, IOkHttpClientProvider okHttpClientProvider, Gson gson,
      ApiGostParameters parameters, IAppStateRepository repository, ISkziLibStateHolder holder) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreGostWithEndpointTransformationApiProvider(okHttpClientProvider, gson, parameters, repository, holder));
  }
}
