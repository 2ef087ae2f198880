/*
 * Builds an ICoreApiProvider from an OkHttp client provider, Gson, ApiGostParameters, the
 * app-state repository and an ISkziLibStateHolder, delegating to
 * NetworkModule.provideGostApiProviderOther. Each get resolves all five providers in declaration
 * order and passes them to the static helper, which rejects a null result. The parameters it uses
 * have the type that NetworkModule_ProvideSelfRegApiParametersFactory produces. Its output has the
 * type that NetworkModule_ProvideMetricsApiSourceFactory takes twice.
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
public final class NetworkModule_ProvideSelfRegApiProviderFactory implements Factory<ICoreApiProvider> {
  private final NetworkModule module;

  /**
   * Holds a provider of IOkHttpClientProvider, not of an OkHttpClient; the factory only passes the
   * resolved object on.
   */
  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ApiGostParameters> parametersProvider;

  private final Provider<IAppStateRepository> repositoryProvider;

  private final Provider<ISkziLibStateHolder> holderProvider;

  /**
   * The five dependencies are stored in the order they are passed, and create, get and the helper
   * must keep that order in line with the module method's parameters.
   */
  private NetworkModule_ProvideSelfRegApiProviderFactory(NetworkModule module,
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
    // Every call resolves all five dependencies before the module runs, so a failure in any of
    // them surfaces here before anything is built.
    return provideSelfRegApiProvider(module, okHttpClientProvider.get(), gsonProvider.get(), parametersProvider.get(), repositoryProvider.get(), holderProvider.get());
  }

  public static NetworkModule_ProvideSelfRegApiProviderFactory create(NetworkModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<ApiGostParameters> parametersProvider,
      Provider<IAppStateRepository> repositoryProvider,
      Provider<ISkziLibStateHolder> holderProvider) {
    return new NetworkModule_ProvideSelfRegApiProviderFactory(module, okHttpClientProvider, gsonProvider, parametersProvider, repositoryProvider, holderProvider);
  }

  public static ICoreApiProvider provideSelfRegApiProvider(NetworkModule instance,
      IOkHttpClientProvider okHttpClientProvider, Gson gson, ApiGostParameters parameters,
      IAppStateRepository repository, ISkziLibStateHolder holder) {
    // The helper is named provideSelfRegApiProvider but calls provideGostApiProviderOther; a null
    // result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideGostApiProviderOther(okHttpClientProvider, gson, parameters, repository, holder));
  }
}
