/*
 * Supplies ICryptProvider values by calling the SecurityModule's no-argument provideCryptProvider
 * on each get(); the factory takes no other dependencies and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.security.storage.ICryptProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityModule_ProvideCryptProviderFactory implements Factory<ICryptProvider> {
  private final SecurityModule module;

  private SecurityModule_ProvideCryptProviderFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public ICryptProvider get() {
    // Each call goes back to the module, so any reuse of one crypt provider depends on what the
    // module returns.
    return provideCryptProvider(module);
  }

  public static SecurityModule_ProvideCryptProviderFactory create(SecurityModule module) {
    return new SecurityModule_ProvideCryptProviderFactory(module);
  }

  public static ICryptProvider provideCryptProvider(SecurityModule instance) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptProvider());
  }
}
