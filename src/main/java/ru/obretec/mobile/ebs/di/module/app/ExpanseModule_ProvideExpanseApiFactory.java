/*
 * Supplies IExpanseApi from a Retrofit instance. get pulls Retrofit from the injected provider,
 * and ExpanseModule builds the API from it; a null result is turned into NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.obretec.ebs.core.base.expanse.data.remote.IExpanseApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ExpanseModule_ProvideExpanseApiFactory implements Factory<IExpanseApi> {
  private final ExpanseModule module;

  // Raw Provider whose value get casts to Retrofit.
  private final Provider retrofitProvider;

  private ExpanseModule_ProvideExpanseApiFactory(ExpanseModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ExpanseModule_ProvideExpanseApiFactory create(ExpanseModule module,
      Provider retrofitProvider) {
    return new ExpanseModule_ProvideExpanseApiFactory(module, retrofitProvider);
  }

  public static IExpanseApi provideExpanseApi(ExpanseModule instance, Retrofit retrofit) {
    // Static entry that needs no factory instance; the module receives the Retrofit exactly as
    // given.
    return Preconditions.checkNotNullFromProvides(instance.provideExpanseApi(retrofit));
  }

  @Override
  public IExpanseApi get() {
    // Retrofit is requested on each call, and this factory does not cache the created API.
    return provideExpanseApi(module, (Retrofit) retrofitProvider.get());
  }
}
