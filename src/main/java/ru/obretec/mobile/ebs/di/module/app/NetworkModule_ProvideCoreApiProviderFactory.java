/*
 * Assembles an ICoreApiProvider from three collaborators: an IOkHttpClientProvider, a Gson
 * instance and the ApiParameters. On get, each provider is resolved and the values are handed to
 * the module's provideCoreApiProvider. This variant takes no app-state repository or
 * ISkziLibStateHolder, unlike the two other ICoreApiProvider factories in this package. The
 * module's result is null-checked before it is returned.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.data.provider.ApiParameters;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCoreApiProviderFactory implements Factory<ICoreApiProvider> {
  private final NetworkModule module;

  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Carries the same ApiParameters type that the app API parameters factory produces.
   */
  private final Provider<ApiParameters> parametersProvider;

  private NetworkModule_ProvideCoreApiProviderFactory(NetworkModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<ApiParameters> parametersProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public ICoreApiProvider get() {
    // Java evaluates arguments left to right, so the client, Gson and parameters providers are
    // resolved in that order. If one of them throws, the providers after it are not called and no
    // API provider is built.
    return proxyProvideCoreApiProvider(module, okHttpClientProvider.get(), gsonProvider.get(), parametersProvider.get());
  }

  public static NetworkModule_ProvideCoreApiProviderFactory create(NetworkModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<ApiParameters> parametersProvider) {
    return new NetworkModule_ProvideCoreApiProviderFactory(module, okHttpClientProvider, gsonProvider, parametersProvider);
  }

  /**
   * Static path for building the API provider from values the caller already has. A null from
   * provideCoreApiProvider makes checkNotNullFromProvides throw.
   */
  public static ICoreApiProvider proxyProvideCoreApiProvider(NetworkModule instance,
      IOkHttpClientProvider okHttpClientProvider, Gson gson, ApiParameters parameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreApiProvider(okHttpClientProvider, gson, parameters));
  }
}
