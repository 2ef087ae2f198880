/*
 * Turns an IManagerStorage into an IKeyStorage via
 * CoreVerificationModule.provideEbsInMemoryKeyStorage. The resulting IKeyStorage type is what the
 * adapter and EBS repository factories request through their key storage providers. get() resolves
 * the manager storage at call time and passes it through the static method's not-null check.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreVerificationModule_ProvideEbsInMemoryKeyStorageFactory implements Factory<IKeyStorage> {
  private final CoreVerificationModule module;

  private final Provider<IManagerStorage> managerStorageProvider;

  private CoreVerificationModule_ProvideEbsInMemoryKeyStorageFactory(
      CoreVerificationModule module, Provider<IManagerStorage> managerStorageProvider) {
    this.module = module;
    this.managerStorageProvider = managerStorageProvider;
  }

  @Override
  public IKeyStorage get() {
    // The manager storage is fetched on every get(), and no key storage is kept by the factory
    // itself.
    return provideEbsInMemoryKeyStorage(module, managerStorageProvider.get());
  }

  public static CoreVerificationModule_ProvideEbsInMemoryKeyStorageFactory create(
      CoreVerificationModule module, Provider<IManagerStorage> managerStorageProvider) {
    return new CoreVerificationModule_ProvideEbsInMemoryKeyStorageFactory(module, managerStorageProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static IKeyStorage provideEbsInMemoryKeyStorage(CoreVerificationModule instance,
      IManagerStorage managerStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideEbsInMemoryKeyStorage(managerStorage));
  }
}
