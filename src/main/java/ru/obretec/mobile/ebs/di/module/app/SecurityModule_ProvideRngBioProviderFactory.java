/*
 * Supplies an RngProvider for dependency injection by reading an IFileManager from its provider
 * and passing it to SecurityModule.provideRngBioProvider, then rejecting a null result. The
 * factory holds the module and the upstream provider, keeps no cached value, and runs the module
 * method again on every get().
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.security.skzi.api.RngProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityModule_ProvideRngBioProviderFactory implements Factory<RngProvider> {
  private final SecurityModule module;

  private final Provider<IFileManager> fileManagerProvider;

  private SecurityModule_ProvideRngBioProviderFactory(SecurityModule module,
      Provider<IFileManager> fileManagerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public RngProvider get() {
    // The file manager is fetched on every call, so each get() uses whatever instance that
    // provider returns at that moment.
    return provideRngBioProvider(module, fileManagerProvider.get());
  }

  public static SecurityModule_ProvideRngBioProviderFactory create(SecurityModule module,
      Provider<IFileManager> fileManagerProvider) {
    return new SecurityModule_ProvideRngBioProviderFactory(module, fileManagerProvider);
  }

  public static RngProvider provideRngBioProvider(SecurityModule instance,
      IFileManager fileManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRngBioProvider(fileManager));
  }
}
