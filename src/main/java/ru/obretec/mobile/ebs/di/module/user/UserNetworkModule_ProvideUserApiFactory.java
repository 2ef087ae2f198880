/*
 * Supplies an IUserApi from UserNetworkModule.provideUserApi, given a Retrofit instance looked up
 * on each get() call; the static proxy rejects a null result with NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserNetworkModule_ProvideUserApiFactory implements Factory<IUserApi> {
  private final UserNetworkModule module;

  /**
   * Source of the Retrofit instance passed to the module on each call.
   */
  private final Provider<Retrofit> retrofitProvider;

  private UserNetworkModule_ProvideUserApiFactory(UserNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IUserApi get() {
    // Every call does a new Retrofit lookup and a new module call; this factory does not store the
    // API object.
    return proxyProvideUserApi(module, retrofitProvider.get());
  }

  public static UserNetworkModule_ProvideUserApiFactory create(UserNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserNetworkModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static IUserApi proxyProvideUserApi(UserNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
