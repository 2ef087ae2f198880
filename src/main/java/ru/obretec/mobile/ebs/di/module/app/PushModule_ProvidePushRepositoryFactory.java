/*
 * Builds IPushRepository values from a PushModule using an ICoreApiProvider and an IKeyStorage.
 * get() fetches one value from each provider, first the core API provider and then the key
 * storage, and passes them to the static providePushRepository, which asks the module and rejects
 * null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.feature.push.repository.IPushRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushModule_ProvidePushRepositoryFactory implements Factory<IPushRepository> {
  private final PushModule module;

  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private PushModule_ProvidePushRepositoryFactory(PushModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<IKeyStorage> keyStorageProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
    this.keyStorageProvider = keyStorageProvider;
  }

  @Override
  public IPushRepository get() {
    // Both providers are resolved again on every call, and the factory keeps no instance between
    // calls.
    return providePushRepository(module, coreApiProvider.get(), keyStorageProvider.get());
  }

  public static PushModule_ProvidePushRepositoryFactory create(PushModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<IKeyStorage> keyStorageProvider) {
    return new PushModule_ProvidePushRepositoryFactory(module, coreApiProvider, keyStorageProvider);
  }

  public static IPushRepository providePushRepository(PushModule instance,
      ICoreApiProvider coreApiProvider, IKeyStorage keyStorage) {
    // A null from the module's providePushRepository surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushRepository(coreApiProvider, keyStorage));
  }
}
