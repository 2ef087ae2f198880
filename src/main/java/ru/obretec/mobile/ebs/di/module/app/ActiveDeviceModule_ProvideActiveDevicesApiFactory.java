/*
 * Produces the active-devices API from a Retrofit instance through ActiveDeviceModule. The factory
 * keeps the module and a Retrofit provider. On each call, get() resolves Retrofit before asking
 * the module for the API.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.obretec.ebs.core.base.person.data.remote.IActiveDevicesApi;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActiveDeviceModule_ProvideActiveDevicesApiFactory implements Factory<IActiveDevicesApi> {
  private  ActiveDeviceModule module;

  private  Provider<Retrofit> retrofitProvider;

  public ActiveDeviceModule_ProvideActiveDevicesApiFactory(ActiveDeviceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ActiveDeviceModule_ProvideActiveDevicesApiFactory create(ActiveDeviceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ActiveDeviceModule_ProvideActiveDevicesApiFactory(module, retrofitProvider);
  }

  /**
   * If the module returns a null API, checkNotNullFromProvides throws NullPointerException, so the
   * null never reaches the caller.
   */
  @Override
  public IActiveDevicesApi get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideActiveDevicesApi(
                retrofitProvider.get()));
  }

  /**
   * Proxies {@link ActiveDeviceModule#provideActiveDevicesApi(Retrofit)}.
   */
  public static IActiveDevicesApi provideApi(ActiveDeviceModule instance, Retrofit retrofit) {
    // Skips the providers entirely, so the caller must supply a ready Retrofit instance.
    return Preconditions.checkNotNullFromProvides(
            instance.provideActiveDevicesApi(retrofit));
  }
}
