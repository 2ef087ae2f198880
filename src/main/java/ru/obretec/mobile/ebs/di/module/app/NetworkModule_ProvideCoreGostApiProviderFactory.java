/*
 * Builds an ICoreApiProvider that uses ApiGostParameters and depends on application state. get
 * resolves five providers and hands the values to the module's provideCoreGostApiProvider: the
 * HTTP client provider, Gson, the parameters, an IAppStateRepository and an ISkziLibStateHolder.
 * The endpoint-transformation API factory takes exactly these inputs and differs only in the
 * module method it calls. Nothing is stored between calls, and a null module result is rejected by
 * checkNotNullFromProvides.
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
public final class NetworkModule_ProvideCoreGostApiProviderFactory implements Factory<ICoreApiProvider> {
  private final NetworkModule module;

  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Requests ApiGostParameters, the type produced by the Gost app API parameters factory, not the
   * plain ApiParameters.
   */
  private final Provider<ApiGostParameters> parametersProvider;

  /**
   * Gives the module method access to the app state, which the plain core API provider factory
   * does not take.
   */
  private final Provider<IAppStateRepository> repositoryProvider;

  /**
   * A holder of type ISkziLibStateHolder, passed through untouched; this file never inspects its
   * state.
   */
  private final Provider<ISkziLibStateHolder> holderProvider;

  private NetworkModule_ProvideCoreGostApiProviderFactory(NetworkModule module,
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
    // All five providers are read in argument order on every call. An exception from an earlier
    // provider skips the later ones.
    return proxyProvideCoreGostApiProvider(module, okHttpClientProvider.get(), gsonProvider.get(), parametersProvider.get(), repositoryProvider.get(), holderProvider.get());
  }

  public static NetworkModule_ProvideCoreGostApiProviderFactory create(NetworkModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<ApiGostParameters> parametersProvider,
      Provider<IAppStateRepository> repositoryProvider,
      Provider<ISkziLibStateHolder> holderProvider) {
    return new NetworkModule_ProvideCoreGostApiProviderFactory(module, okHttpClientProvider, gsonProvider, parametersProvider, repositoryProvider, holderProvider);
  }

  /**
   * Forwards the values in the same order as the module method's parameters. Swapping two
   * arguments of the same type would compile and still hand the wrong object over.
   */
  public static ICoreApiProvider proxyProvideCoreGostApiProvider(NetworkModule instance,
      IOkHttpClientProvider okHttpClientProvider, Gson gson, ApiGostParameters parameters,
      IAppStateRepository repository, ISkziLibStateHolder holder) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreGostApiProvider(okHttpClientProvider, gson, parameters, repository, holder));
  }
}
