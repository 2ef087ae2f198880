/*
 * Supplies IAuthIdentityProviderRepository values from a RegistrationModule and five dependency
 * providers: the core API provider, key storage, Gson, the request events recorder and the app
 * repository. create wires the providers, get() resolves all five on each call, and the static
 * provideAuthIdentityProviderRepository forwards them to the module in the same order, failing on
 * a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthIdentityProviderRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationModule_ProvideAuthIdentityProviderRepositoryFactory implements Factory<IAuthIdentityProviderRepository> {
  /**
   * Module that constructs the repository; the other fields are providers read lazily in get().
   */
  private final RegistrationModule module;

  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  private final Provider<IAppRepository> appRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to build an instance with these
   * providers.
   */
  private RegistrationModule_ProvideAuthIdentityProviderRepositoryFactory(RegistrationModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider, Provider<IRequestEventsRecorder> requestEventsRecorderProvider,
      Provider<IAppRepository> appRepositoryProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.gsonProvider = gsonProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public IAuthIdentityProviderRepository get() {
    // The five providers are resolved left to right, core API provider first and app repository
    // last. Because nothing is cached, each call triggers five lookups and one module call.
    return provideAuthIdentityProviderRepository(module, coreApiProvider.get(), keyStorageProvider.get(), gsonProvider.get(), requestEventsRecorderProvider.get(), appRepositoryProvider.get());
  }

  /**
   * The parameters are distinct types, so the compiler rejects a misordered argument list here.
   */
  public static RegistrationModule_ProvideAuthIdentityProviderRepositoryFactory create(
      RegistrationModule module, Provider<ICoreApiProvider> coreApiProvider,
      Provider<IKeyStorage> keyStorageProvider, Provider<Gson> gsonProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider,
      Provider<IAppRepository> appRepositoryProvider) {
    return new RegistrationModule_ProvideAuthIdentityProviderRepositoryFactory(module, coreApiProvider, keyStorageProvider, gsonProvider, requestEventsRecorderProvider, appRepositoryProvider);
  }

  public static IAuthIdentityProviderRepository provideAuthIdentityProviderRepository(
      RegistrationModule instance, ICoreApiProvider coreApiProvider, IKeyStorage keyStorage,
      Gson gson, IRequestEventsRecorder requestEventsRecorder, IAppRepository appRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, keeping
    // null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthIdentityProviderRepository(coreApiProvider, keyStorage, gson, requestEventsRecorder, appRepository));
  }
}
