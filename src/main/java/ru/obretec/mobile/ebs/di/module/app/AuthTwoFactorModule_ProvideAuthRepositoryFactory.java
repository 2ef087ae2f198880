/*
 * Supplies the IAuthTwoFactorRepository by handing an ICoreApiProvider to
 * AuthTwoFactorModule.provideAuthRepository. create stores the module and the core API provider.
 * get resolves that provider and delegates to the static proxy, which rejects a null repository.
 * Its output type is what the two-factor interactor factory takes as input.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthTwoFactorModule_ProvideAuthRepositoryFactory implements Factory<IAuthTwoFactorRepository> {
  private final AuthTwoFactorModule module;

  private final Provider<ICoreApiProvider> coreApiProvider;

  private AuthTwoFactorModule_ProvideAuthRepositoryFactory(AuthTwoFactorModule module,
      Provider<ICoreApiProvider> coreApiProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
  }

  @Override
  public IAuthTwoFactorRepository get() {
    // Resolves the core API provider on every call; this class keeps no repository between calls.
    return proxyProvideAuthRepository(module, coreApiProvider.get());
  }

  public static AuthTwoFactorModule_ProvideAuthRepositoryFactory create(
      AuthTwoFactorModule module, Provider<ICoreApiProvider> coreApiProvider) {
    return new AuthTwoFactorModule_ProvideAuthRepositoryFactory(module, coreApiProvider);
  }

  public static IAuthTwoFactorRepository proxyProvideAuthRepository(AuthTwoFactorModule instance,
      ICoreApiProvider coreApiProvider) {
    // A null result from the module throws NullPointerException here.
    return (IAuthTwoFactorRepository) Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(coreApiProvider));
  }
}
