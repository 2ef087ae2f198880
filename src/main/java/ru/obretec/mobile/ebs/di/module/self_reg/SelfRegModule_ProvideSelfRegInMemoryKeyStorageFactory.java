/*
 * Supplies an IKeyStorage that SelfRegModule builds from the manager storage. create stores the
 * module and that provider; each get() resolves the manager storage and passes it on through the
 * static method. A null result from the module throws NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegModule_ProvideSelfRegInMemoryKeyStorageFactory implements Factory<IKeyStorage> {
  private final SelfRegModule module;

  /**
   * The manager storage is the sole input the module receives for this key storage.
   */
  private final Provider<IManagerStorage> managerStorageProvider;

  private SelfRegModule_ProvideSelfRegInMemoryKeyStorageFactory(SelfRegModule module,
      Provider<IManagerStorage> managerStorageProvider) {
    this.module = module;
    this.managerStorageProvider = managerStorageProvider;
  }

  @Override
  public IKeyStorage get() {
    // Nothing is cached, so each call resolves the manager storage again and calls the module
    // again.
    return provideSelfRegInMemoryKeyStorage(module, managerStorageProvider.get());
  }

  public static SelfRegModule_ProvideSelfRegInMemoryKeyStorageFactory create(SelfRegModule module,
      Provider<IManagerStorage> managerStorageProvider) {
    return new SelfRegModule_ProvideSelfRegInMemoryKeyStorageFactory(module, managerStorageProvider);
  }

  public static IKeyStorage provideSelfRegInMemoryKeyStorage(SelfRegModule instance,
      IManagerStorage managerStorage) {
    // The module method invoked is provideKeyStorage, whose name differs from this static
    // method's, so trace the construction under that name.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStorage(managerStorage));
  }
}
