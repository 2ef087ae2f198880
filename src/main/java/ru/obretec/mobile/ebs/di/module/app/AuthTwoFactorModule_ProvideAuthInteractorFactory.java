/*
 * Supplies an IAuthTwoFactorInteractor from AuthTwoFactorModule.provideAuthInteractor, given a
 * schedulers provider and an IAuthTwoFactorRepository. create stores the module and both
 * providers. get resolves the schedulers, then the repository, and delegates to the static proxy,
 * which null-checks the result. The repository it asks for is the type the AuthTwoFactorModule
 * repository factory produces.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthTwoFactorModule_ProvideAuthInteractorFactory implements Factory<IAuthTwoFactorInteractor> {
  private final AuthTwoFactorModule module;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IAuthTwoFactorRepository> authRepositoryProvider;

  private AuthTwoFactorModule_ProvideAuthInteractorFactory(AuthTwoFactorModule module,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAuthTwoFactorRepository> authRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IAuthTwoFactorInteractor get() {
    // Each call resolves both providers again and asks the module for a new interactor; nothing is
    // cached here.
    return proxyProvideAuthInteractor(module, schedulersProvider.get(), authRepositoryProvider.get());
  }

  public static AuthTwoFactorModule_ProvideAuthInteractorFactory create(AuthTwoFactorModule module,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAuthTwoFactorRepository> authRepositoryProvider) {
    return new AuthTwoFactorModule_ProvideAuthInteractorFactory(module, schedulersProvider, authRepositoryProvider);
  }

  public static IAuthTwoFactorInteractor proxyProvideAuthInteractor(AuthTwoFactorModule instance,
      ISchedulersProvider schedulersProvider, IAuthTwoFactorRepository authRepository) {
    // A null interactor from the module becomes a NullPointerException instead of being injected.
    return (IAuthTwoFactorInteractor) Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor(schedulersProvider, authRepository));
  }
}
