/*
 * Builds the IConsentApi binding from a Retrofit instance via DevModule.createConsentApi. The
 * factory holds the module and a Retrofit provider, and get resolves Retrofit and forwards both to
 * the static provideConsentApi.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.obretec.mobile.ebs.model.api.IConsentApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideConsentApiFactory implements Factory<IConsentApi> {
  private final DevModule module;

  /**
   * This provider is only queried inside get, so Retrofit is not resolved when the factory is
   * created but when a consent API is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  private DevModule_ProvideConsentApiFactory(DevModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IConsentApi get() {
    return provideConsentApi(module, retrofitProvider.get());
  }

  public static DevModule_ProvideConsentApiFactory create(DevModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DevModule_ProvideConsentApiFactory(module, retrofitProvider);
  }

  public static IConsentApi provideConsentApi(DevModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if createConsentApi returns null, so a null API is not handed
    // out.
    return Preconditions.checkNotNullFromProvides(instance.createConsentApi(retrofit));
  }
}
