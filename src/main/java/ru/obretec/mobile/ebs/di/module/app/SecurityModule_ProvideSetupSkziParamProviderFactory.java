/*
 * Produces an ISetupSkziParamProvider from an IBuildConfigProvider by way of
 * SecurityModule.provideSetupSkziParamProvider. The factory stores the module and the build-config
 * provider when it is built. Each get() then fetches a build config, calls the module and checks
 * the result for null before returning it.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.security.skzi.api.ISetupSkziParamProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityModule_ProvideSetupSkziParamProviderFactory implements Factory<ISetupSkziParamProvider> {
  private final SecurityModule module;

  private final Provider<IBuildConfigProvider> buildConfigProvider;

  private SecurityModule_ProvideSetupSkziParamProviderFactory(SecurityModule module,
      Provider<IBuildConfigProvider> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public ISetupSkziParamProvider get() {
    return provideSetupSkziParamProvider(module, buildConfigProvider.get());
  }

  public static SecurityModule_ProvideSetupSkziParamProviderFactory create(SecurityModule module,
      Provider<IBuildConfigProvider> buildConfigProvider) {
    return new SecurityModule_ProvideSetupSkziParamProviderFactory(module, buildConfigProvider);
  }

  public static ISetupSkziParamProvider provideSetupSkziParamProvider(SecurityModule instance,
      IBuildConfigProvider buildConfigProvider) {
    // If the module returns null, this throws a NullPointerException instead of passing null on;
    // the build config is not checked here and reaches the module exactly as the provider gave it.
    return Preconditions.checkNotNullFromProvides(instance.provideSetupSkziParamProvider(buildConfigProvider));
  }
}
