/*
 * Builds an IRemoteEbsSessionProvider by passing an app interactor and an OkHttp client provider
 * to AdapterVerificationModule.provideRemoteEbsSessionProvider. create stores the module and both
 * providers. get() resolves the providers and sends their values through the static method, which
 * rejects a null module result.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteEbsSessionProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterVerificationModule_ProvideRemoteEbsSessionProviderFactory implements Factory<IRemoteEbsSessionProvider> {
  private final AdapterVerificationModule module;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  private AdapterVerificationModule_ProvideRemoteEbsSessionProviderFactory(
      AdapterVerificationModule module, Provider<IAppInteractor> appInteractorProvider,
      Provider<IOkHttpClientProvider> okHttpClientProvider) {
    this.module = module;
    this.appInteractorProvider = appInteractorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IRemoteEbsSessionProvider get() {
    // The app interactor is resolved before the OkHttp provider, the reverse of the adapter API
    // factory's order. Both calls happen on every get().
    return provideRemoteEbsSessionProvider(module, appInteractorProvider.get(), okHttpClientProvider.get());
  }

  public static AdapterVerificationModule_ProvideRemoteEbsSessionProviderFactory create(
      AdapterVerificationModule module, Provider<IAppInteractor> appInteractorProvider,
      Provider<IOkHttpClientProvider> okHttpClientProvider) {
    return new AdapterVerificationModule_ProvideRemoteEbsSessionProviderFactory(module, appInteractorProvider, okHttpClientProvider);
  }

  /**
   * A null from the module becomes a NullPointerException via
   * Preconditions.checkNotNullFromProvides instead of flowing into the graph.
   */
  public static IRemoteEbsSessionProvider provideRemoteEbsSessionProvider(
      AdapterVerificationModule instance, IAppInteractor appInteractor,
      IOkHttpClientProvider okHttpClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteEbsSessionProvider(appInteractor, okHttpClientProvider));
  }
}
