package ru.obdafen.headless.pinservice.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.google.gson.Gson;

import ru.obdafen.core.data.database.api.preferences.PreferencesStorage;
import ru.obdafen.headless.pinservice.impl.domain.PinServiceRepositoryApi;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PinServiceModule_ProvidePinServiceRepositoryFactory implements Factory<PinServiceRepositoryApi> {
  private final PinServiceModule module;

  private final Provider<ICoreApiProvider> apiProviderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PreferencesStorage> cacheStorageProvider;

  private PinServiceModule_ProvidePinServiceRepositoryFactory(PinServiceModule module, Provider<ICoreApiProvider> apiProviderProvider, Provider<Gson> gsonProvider, Provider<PreferencesStorage> cacheStorageProvider) {
    this.module = module;
    this.apiProviderProvider = apiProviderProvider;
    this.gsonProvider = gsonProvider;
    this.cacheStorageProvider = cacheStorageProvider;
  }

  @Override
  public PinServiceRepositoryApi get() {
    return providePinServiceRepository(module, apiProviderProvider.get(), gsonProvider.get(), cacheStorageProvider.get());
  }

  public static PinServiceModule_ProvidePinServiceRepositoryFactory create(PinServiceModule module, Provider<ICoreApiProvider> apiProviderProvider, Provider<Gson> gsonProvider, Provider<PreferencesStorage> cacheStorageProvider) {
    return new PinServiceModule_ProvidePinServiceRepositoryFactory(module, apiProviderProvider, gsonProvider, cacheStorageProvider);
  }

  public static PinServiceRepositoryApi providePinServiceRepository(PinServiceModule instance, ICoreApiProvider apiProvider, Gson gson, PreferencesStorage cacheStorage) {
    return Preconditions.checkNotNullFromProvides(instance.providePinServiceRepositoryApi(apiProvider, gson, cacheStorage));
  }
}
