/*
 * Yields an IRemoteAdapterApiProvider built by AdapterVerificationModule from an OkHttp client
 * provider, a Gson instance and an app interactor. create stores the module and three providers.
 * get() resolves them in that order and delegates to the static provideRemoteAdapterApiProvider.
 * Its not-null check turns a null module result into a NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteAdapterApiProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterVerificationModule_ProvideRemoteAdapterApiProviderFactory implements Factory<IRemoteAdapterApiProvider> {
  private final AdapterVerificationModule module;

  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  /**
   * Gson arrives through its own Provider, so the factory does not fix which Gson instance is
   * used. Whatever the provider returns at each get() goes to the module.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  /**
   * Private, so create is the only way to build this factory.
   */
  private AdapterVerificationModule_ProvideRemoteAdapterApiProviderFactory(
      AdapterVerificationModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<IAppInteractor> appInteractorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.appInteractorProvider = appInteractorProvider;
  }

  @Override
  public IRemoteAdapterApiProvider get() {
    // The argument order here is OkHttp provider, Gson, app interactor. The CoreVerificationModule
    // remote EBS API factory takes the app interactor first, so take care when copying calls
    // between the two.
    return provideRemoteAdapterApiProvider(module, okHttpClientProvider.get(), gsonProvider.get(), appInteractorProvider.get());
  }

  public static AdapterVerificationModule_ProvideRemoteAdapterApiProviderFactory create(
      AdapterVerificationModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<IAppInteractor> appInteractorProvider) {
    return new AdapterVerificationModule_ProvideRemoteAdapterApiProviderFactory(module, okHttpClientProvider, gsonProvider, appInteractorProvider);
  }

  /**
   * Static form for callers holding all three instances; the module result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static IRemoteAdapterApiProvider provideRemoteAdapterApiProvider(
      AdapterVerificationModule instance, IOkHttpClientProvider okHttpClientProvider, Gson gson,
      IAppInteractor appInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteAdapterApiProvider(okHttpClientProvider, gson, appInteractor));
  }
}
