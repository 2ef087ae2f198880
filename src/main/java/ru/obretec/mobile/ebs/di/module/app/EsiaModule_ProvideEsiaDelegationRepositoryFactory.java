/*
 * Supplies the IEsiaDelegationRepository binding from EsiaModule.provideEsiaDelegationRepository,
 * which takes a core API provider, a Gson, a key storage and a request events recorder. create
 * stores the module with the four providers. get() resolves them in that order, calls the module,
 * and passes the result through Preconditions.checkNotNullFromProvides, so a null return becomes a
 * NullPointerException.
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
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EsiaModule_ProvideEsiaDelegationRepositoryFactory
    implements Factory<IEsiaDelegationRepository> {
  private final EsiaModule module;

  /**
   * Holds a Provider of ICoreApiProvider; get() hands the resolved ICoreApiProvider to the module,
   * not this Provider.
   */
  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  private EsiaModule_ProvideEsiaDelegationRepositoryFactory(EsiaModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<Gson> gsonProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
    this.gsonProvider = gsonProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
  }

  @Override
  public IEsiaDelegationRepository get() {
    // Nothing is cached here; each call resolves all four inputs again, and the module either
    // builds a new result or returns one it already holds.
    return Preconditions.checkNotNullFromProvides(module.provideEsiaDelegationRepository(coreApiProvider.get(), gsonProvider.get(), keyStorageProvider.get(), requestEventsRecorderProvider.get()));
  }

  public static EsiaModule_ProvideEsiaDelegationRepositoryFactory create(EsiaModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<Gson> gsonProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    return new EsiaModule_ProvideEsiaDelegationRepositoryFactory(module, coreApiProvider, gsonProvider, keyStorageProvider, requestEventsRecorderProvider);
  }

  /**
   * Static path for callers holding ready objects: the same module call and null check as get(),
   * without any Provider.
   */
  public static IEsiaDelegationRepository provideEsiaDelegationRepository(EsiaModule instance,
      ICoreApiProvider coreApiProvider, Gson gson, IKeyStorage keyStorage,
      IRequestEventsRecorder requestEventsRecorder) {
    return Preconditions.checkNotNullFromProvides(instance.provideEsiaDelegationRepository(coreApiProvider, gson, keyStorage, requestEventsRecorder));
  }
}
