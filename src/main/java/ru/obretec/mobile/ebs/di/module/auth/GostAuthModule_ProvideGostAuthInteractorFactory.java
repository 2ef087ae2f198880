/*
 * Builds an IAuthInteractor through GostAuthModule.provideGostAuthInteractor from seven upstream
 * values: app interactor, auth repository, schedulers, registration interactor, logout manager,
 * app state repository and time logger. The constructor is private, so create() is the entry
 * point; it stores the module and the seven providers. Each get() fetches one value from every
 * provider in that fixed order and hands them to the static helper, which fails with a
 * NullPointerException if the module returns null. Any repository construction that the auth
 * repository provider does happens inside this same get().
 */
package ru.obretec.mobile.ebs.di.module.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IAuthInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GostAuthModule_ProvideGostAuthInteractorFactory implements Factory<IAuthInteractor> {
  private GostAuthModule module;

  private Provider<IAppInteractor> appInteractorProvider;

  private Provider<IAuthRepository> authRepositoryProvider;

  // This is a Provider of ISchedulersProvider; the module receives the ISchedulersProvider
  // obtained from it, not this Provider.
  private Provider<ISchedulersProvider> schedulersProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<ILogoutManager> logoutManagerProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<ITimeLogger> timeLoggerProvider;

  private GostAuthModule_ProvideGostAuthInteractorFactory(GostAuthModule module,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ITimeLogger> timeLoggerProvider) {
    this.module = module;
    this.appInteractorProvider = appInteractorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.timeLoggerProvider = timeLoggerProvider;
  }

  // Each parameter goes to the field of the same name. The factory does not check them for null,
  // so a missing provider shows up only when get() calls it.
  public static GostAuthModule_ProvideGostAuthInteractorFactory create(GostAuthModule module,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ITimeLogger> timeLoggerProvider) {
    return new GostAuthModule_ProvideGostAuthInteractorFactory(module, appInteractorProvider, authRepositoryProvider, schedulersProvider, registrationInteractorProvider, logoutManagerProvider, appStateRepositoryProvider, timeLoggerProvider);
  }

  @Override
  public IAuthInteractor get() {
    // Argument order matches the module method's parameter list. Java evaluates arguments left to
    // right, so appInteractor is fetched first and timeLogger last, and an exception from any
    // provider stops the chain before the module is called.
    return provideGostAuthInteractor(module, appInteractorProvider.get(), authRepositoryProvider.get(), schedulersProvider.get(), registrationInteractorProvider.get(), logoutManagerProvider.get(), appStateRepositoryProvider.get(), timeLoggerProvider.get());
  }

  public static IAuthInteractor provideGostAuthInteractor(GostAuthModule instance,
      IAppInteractor appInteractor, IAuthRepository authRepository,
      ISchedulersProvider schedulersProvider,
      IRegistrationInteractor registrationInteractor, ILogoutManager logoutManager,
      IAppStateRepository appStateRepository, ITimeLogger timeLogger) {
    // The helper takes values that are already resolved, so a caller holding them can obtain the
    // checked interactor without creating a factory or touching any Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideGostAuthInteractor(appInteractor, authRepository, schedulersProvider, registrationInteractor, logoutManager, appStateRepository, timeLogger));
  }
}
