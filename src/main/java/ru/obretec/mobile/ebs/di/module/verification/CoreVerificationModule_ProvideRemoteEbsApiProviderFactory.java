/*
 * Yields an IRemoteEbsApiProvider by giving CoreVerificationModule an app interactor, an OkHttp
 * client provider and a Gson instance. create stores the module and three providers. get()
 * resolves them and passes them to the static provideRemoteEbsApiProvider, which checks the module
 * result for null. The result type is what the EBS repository factory requests.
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
import ru.obretec.ebs.verification.ebs.base.data.provider.IRemoteEbsApiProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreVerificationModule_ProvideRemoteEbsApiProviderFactory implements Factory<IRemoteEbsApiProvider> {
  private final CoreVerificationModule module;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private CoreVerificationModule_ProvideRemoteEbsApiProviderFactory(
      CoreVerificationModule module, Provider<IAppInteractor> appInteractorProvider,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.appInteractorProvider = appInteractorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IRemoteEbsApiProvider get() {
    // The app interactor is resolved first, then the OkHttp provider, then Gson. This differs from
    // the adapter API factory, which starts with the OkHttp provider.
    return provideRemoteEbsApiProvider(module, appInteractorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  /**
   * Parameter order must match the private constructor. The three provider types differ, so a swap
   * is caught at compile time.
   */
  public static CoreVerificationModule_ProvideRemoteEbsApiProviderFactory create(
      CoreVerificationModule module, Provider<IAppInteractor> appInteractorProvider,
      Provider<IOkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new CoreVerificationModule_ProvideRemoteEbsApiProviderFactory(module, appInteractorProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Static form for callers holding all three instances; the module result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static IRemoteEbsApiProvider provideRemoteEbsApiProvider(CoreVerificationModule instance,
      IAppInteractor appInteractor, IOkHttpClientProvider okHttpClientProvider, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteEbsApiProvider(appInteractor, okHttpClientProvider, gson));
  }
}
