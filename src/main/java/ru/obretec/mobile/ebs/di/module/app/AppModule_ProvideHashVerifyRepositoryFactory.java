/*
 * Supplies an IHashVerifyRepository by passing an IKeyStorage to
 * AppModule.provideHashVerifyRepository. Each get() resolves the storage from its provider and
 * calls the module through the static proxy. The proxy throws if the module returns null, and
 * nothing is cached.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.base.hashverify.repository.IHashVerifyRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHashVerifyRepositoryFactory implements Factory<IHashVerifyRepository> {
  private final AppModule module;

  // Resolved on every get(), so the repository is built over whatever storage this provider yields
  // at that call.
  private final Provider<IKeyStorage> storageProvider;

  private AppModule_ProvideHashVerifyRepositoryFactory(AppModule module,
      Provider<IKeyStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public IHashVerifyRepository get() {
    return proxyProvideHashVerifyRepository(module, storageProvider.get());
  }

  public static AppModule_ProvideHashVerifyRepositoryFactory create(AppModule module,
      Provider<IKeyStorage> storageProvider) {
    return new AppModule_ProvideHashVerifyRepositoryFactory(module, storageProvider);
  }

  public static IHashVerifyRepository proxyProvideHashVerifyRepository(AppModule instance,
      IKeyStorage storage) {
    // The static proxy can also be called directly with a module and a storage in hand, skipping
    // the providers, and it still rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideHashVerifyRepository(storage));
  }
}
