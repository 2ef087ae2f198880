/*
 * Creates the IPersonAgreementApi from a Retrofit instance through
 * PersonModule.providePersonAgreementApi. get resolves the Retrofit, whose own binding in
 * NetworkModule needs an OkHttpClient, Gson and app info, then delegates to the static helper.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.obretec.ebs.core.base.person.data.remote.IPersonAgreementApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonModule_ProvidePersonAgreementApiFactory implements Factory<IPersonAgreementApi> {
  private final PersonModule module;

  /**
   * The only dependency; it is resolved again on each call.
   */
  private final Provider<Retrofit> retrofitProvider;

  private PersonModule_ProvidePersonAgreementApiFactory(PersonModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPersonAgreementApi get() {
    // No API object is kept, so every call reruns the module method with whatever Retrofit the
    // provider returns.
    return providePersonAgreementApi(module, retrofitProvider.get());
  }

  public static PersonModule_ProvidePersonAgreementApiFactory create(PersonModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PersonModule_ProvidePersonAgreementApiFactory(module, retrofitProvider);
  }

  public static IPersonAgreementApi providePersonAgreementApi(PersonModule instance,
      Retrofit retrofit) {
    // A null API from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePersonAgreementApi(retrofit));
  }
}
