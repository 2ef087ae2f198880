/*
 * Supplies FingerprintDeviceInteractor objects for injection, each built around a Gson instance
 * obtained from the single stored provider. Since the constructor is private, create is the only
 * way to obtain the factory.
 */
package ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FingerprintDeviceInteractor_Factory implements Factory<FingerprintDeviceInteractor> {
  private final Provider<Gson> gsonProvider;

  private FingerprintDeviceInteractor_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FingerprintDeviceInteractor get() {
    // The Gson provider is queried on every call; whether successive interactors share one Gson
    // depends on that provider, not on this factory.
    return newInstance(gsonProvider.get());
  }

  public static FingerprintDeviceInteractor_Factory create(Provider<Gson> gsonProvider) {
    return new FingerprintDeviceInteractor_Factory(gsonProvider);
  }

  public static FingerprintDeviceInteractor newInstance(Gson gson) {
    return new FingerprintDeviceInteractor(gson);
  }
}
