/*
 * Supplies IDevRuntimeCommandRepository from DevModule.createDevRuntimeCommandRepository, which
 * takes no arguments, so the factory holds only the module. get forwards to the static method,
 * which can also be called directly.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.repositories.IDevRuntimeCommandRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevRuntimeCommandRepositoryFactory implements Factory<IDevRuntimeCommandRepository> {
  private final DevModule module;

  private DevModule_ProvideDevRuntimeCommandRepositoryFactory(DevModule module) {
    this.module = module;
  }

  @Override
  public IDevRuntimeCommandRepository get() {
    // The module is asked again on every call; this factory keeps no instance between calls.
    return provideDevRuntimeCommandRepository(module);
  }

  public static DevModule_ProvideDevRuntimeCommandRepositoryFactory create(DevModule module) {
    return new DevModule_ProvideDevRuntimeCommandRepositoryFactory(module);
  }

  public static IDevRuntimeCommandRepository provideDevRuntimeCommandRepository(DevModule instance) {
    // A null from the module produces a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDevRuntimeCommandRepository());
  }
}
