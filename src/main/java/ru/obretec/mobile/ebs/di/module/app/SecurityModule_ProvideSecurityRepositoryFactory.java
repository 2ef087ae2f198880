/*
 * Builds an ISecurityRepository for injection by pulling a Gson, an IKeyStorage and an AppInfo
 * from three providers and passing them to SecurityModule.provideSecurityRepository. create() and
 * the private constructor only store the module and the providers. The work happens in get(),
 * which defers to the static helper so the null check sits in one place. Nothing is cached here,
 * so each get() calls the module method again.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;
import ru.obretec.ebs.core.oldcore.api.security.repository.ISecurityRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityModule_ProvideSecurityRepositoryFactory implements Factory<ISecurityRepository> {
  private final SecurityModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<AppInfo> appInfoProvider;

  private SecurityModule_ProvideSecurityRepositoryFactory(SecurityModule module,
      Provider<Gson> gsonProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public ISecurityRepository get() {
    // Java evaluates arguments left to right, so Gson is fetched first, then key storage, then app
    // info; if any provider throws, the module method is never reached.
    return provideSecurityRepository(module, gsonProvider.get(), keyStorageProvider.get(), appInfoProvider.get());
  }

  public static SecurityModule_ProvideSecurityRepositoryFactory create(SecurityModule module,
      Provider<Gson> gsonProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<AppInfo> appInfoProvider) {
    return new SecurityModule_ProvideSecurityRepositoryFactory(module, gsonProvider, keyStorageProvider, appInfoProvider);
  }

  public static ISecurityRepository provideSecurityRepository(SecurityModule instance, Gson gson,
      IKeyStorage iKeyStorage, AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityRepository(gson, iKeyStorage, appInfo));
  }
}
