/*
 * Produces IGostMessageDigestProvider values by calling the SecurityModule's no-argument
 * provideGostMessageDigestProvider on each get(), with no other dependencies, and fails if the
 * module returns null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.security.skzi.api.IGostMessageDigestProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityModule_ProvideGostMessageDigestProviderFactory implements Factory<IGostMessageDigestProvider> {
  private final SecurityModule module;

  private SecurityModule_ProvideGostMessageDigestProviderFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public IGostMessageDigestProvider get() {
    // No instance is cached, so every call asks the module again.
    return provideGostMessageDigestProvider(module);
  }

  public static SecurityModule_ProvideGostMessageDigestProviderFactory create(
      SecurityModule module) {
    return new SecurityModule_ProvideGostMessageDigestProviderFactory(module);
  }

  public static IGostMessageDigestProvider provideGostMessageDigestProvider(SecurityModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at the
    // point of injection.
    return Preconditions.checkNotNullFromProvides(instance.provideGostMessageDigestProvider());
  }
}
