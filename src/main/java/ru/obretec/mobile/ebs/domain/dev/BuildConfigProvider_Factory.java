/*
 * Builds BuildConfigProvider instances for injection, handing each one a Lazy that defers
 * resolving the single stored provider until its value is first needed.
 */
package ru.obretec.mobile.ebs.domain.dev;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BuildConfigProvider_Factory implements Factory<BuildConfigProvider> {
  private final Provider provider;

  private BuildConfigProvider_Factory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public BuildConfigProvider get() {
    // Each call wraps the provider in a fresh DoubleCheck Lazy, so two get() calls give two
    // instances whose Lazy values are resolved separately, each at most once.
    return newInstance(DoubleCheck.lazy(provider));
  }

  public static BuildConfigProvider_Factory create(
      Provider provider) {
    return new BuildConfigProvider_Factory(provider);
  }

  public static BuildConfigProvider newInstance(Lazy lazy) {
    return new BuildConfigProvider(lazy);
  }
}
