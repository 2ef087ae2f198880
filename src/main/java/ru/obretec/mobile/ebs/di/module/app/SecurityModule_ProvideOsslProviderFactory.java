/*
 * Supplies OsslProvider values by calling the SecurityModule's no-argument provideOsslProvider on
 * each get(), and rejects a null result; the factory takes no other dependencies.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.security.skzi.api.OsslProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityModule_ProvideOsslProviderFactory implements Factory<OsslProvider> {
  private final SecurityModule module;

  private SecurityModule_ProvideOsslProviderFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public OsslProvider get() {
    // Every call goes back to the module, because this class stores no instance.
    return provideOsslProvider(module);
  }

  public static SecurityModule_ProvideOsslProviderFactory create(SecurityModule module) {
    return new SecurityModule_ProvideOsslProviderFactory(module);
  }

  public static OsslProvider provideOsslProvider(SecurityModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOsslProvider());
  }
}
