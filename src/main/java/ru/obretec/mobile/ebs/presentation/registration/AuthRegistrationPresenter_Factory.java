/*
 * Supplies AuthRegistrationPresenter objects for Dagger from eighteen stored providers, the
 * largest dependency set among these factories. The constructor or create records the providers
 * without calling them. get resolves all eighteen in field order and passes the values to
 * newInstance, the single call site of the presenter constructor. The factory caches nothing, so
 * every get returns a new presenter and asks every provider again. Keeping the parameter order
 * identical across the constructor, create, get and newInstance is what ties each provider to the
 * right constructor argument.
 */
package ru.obretec.mobile.ebs.presentation.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor;
import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IAuthInteractor;
import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor;
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager;
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.IFingerprintDeviceInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;

/**
 * Both metadata annotations are empty, so no scope annotation and no qualifier are recorded for
 * this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRegistrationPresenter_Factory implements Factory<AuthRegistrationPresenter> {
  /**
   * Field order matches the constructor parameter order. Each field is written once, in the
   * constructor, and read only in get.
   */
  private Provider<AppRouter> routerProvider;

  private Provider<IAppInteractor> appInteractorProvider;

  private Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider;

  private Provider<IGostRequestInteractor> gostRequestInteractorProvider;

  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<IFingerprintDeviceInteractor> fingerprintDeviceInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider;

  private Provider<IAuthEventsRecorder> authEventsRecorderProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IPermissionManager> permissionManagerProvider;

  private Provider<IEsiaDelegationManager> esiaDelegationManagerProvider;

  private Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider;

  /**
   * The time logger and logout manager providers also appear in the PIN input factory. Here they
   * are resolved eagerly in get like every other dependency; none is wrapped in a Lazy.
   */
  private Provider<ITimeLogger> timeLoggerProvider;

  private Provider<ILogoutManager> logoutManagerProvider;

  private Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  /**
   * Last provider in every ordering; its value becomes the initializationCategory argument of
   * newInstance.
   */
  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  /**
   * No provider is called and none is checked for null. A null argument is only noticed as a
   * NullPointerException when get later calls it.
   */
  public AuthRegistrationPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider,
      Provider<IGostRequestInteractor> gostRequestInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IFingerprintDeviceInteractor> fingerprintDeviceInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IPermissionManager> permissionManagerProvider,
      Provider<IEsiaDelegationManager> esiaDelegationManagerProvider,
      Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider,
      Provider<ITimeLogger> timeLoggerProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    // These are plain field assignments with no validation, so the factory holds the very provider
    // objects it was given.
    this.routerProvider = routerProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.registrationErrorHandlerProvider = registrationErrorHandlerProvider;
    this.gostRequestInteractorProvider = gostRequestInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.fingerprintDeviceInteractorProvider = fingerprintDeviceInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authTwoFactorInteractorProvider = authTwoFactorInteractorProvider;
    this.authEventsRecorderProvider = authEventsRecorderProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.esiaDelegationManagerProvider = esiaDelegationManagerProvider;
    this.deeplinkEventRecorderProvider = deeplinkEventRecorderProvider;
    this.timeLoggerProvider = timeLoggerProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
    this.initializationCategoryProvider = initializationCategoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same eighteen providers in the same order.
   */
  public static AuthRegistrationPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider,
      Provider<IGostRequestInteractor> gostRequestInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IFingerprintDeviceInteractor> fingerprintDeviceInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IPermissionManager> permissionManagerProvider,
      Provider<IEsiaDelegationManager> esiaDelegationManagerProvider,
      Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider,
      Provider<ITimeLogger> timeLoggerProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    // Passes the providers through in the order the constructor declares them.
    return new AuthRegistrationPresenter_Factory(routerProvider, appInteractorProvider, registrationErrorHandlerProvider, gostRequestInteractorProvider, authInteractorProvider, fingerprintDeviceInteractorProvider, resourceManagerProvider, authTwoFactorInteractorProvider, authEventsRecorderProvider, screenRecorderProvider, appStateRepositoryProvider, permissionManagerProvider, esiaDelegationManagerProvider, deeplinkEventRecorderProvider, timeLoggerProvider, logoutManagerProvider, envCheckerFeatureProvider, initializationCategoryProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the router provider is called first and the
   * initialization category provider last. For example, if esiaDelegationManagerProvider throws,
   * the deeplink recorder, time logger, logout manager, env checker and initialization category
   * providers are never called, and no presenter is returned. With no caching in this factory, two
   * get calls produce two presenters and two rounds of provider calls.
   */
  @Override
  public AuthRegistrationPresenter get() {
    // Every provider get call happens here, during argument evaluation, not earlier.
    return newInstance(routerProvider.get(), appInteractorProvider.get(), registrationErrorHandlerProvider.get(), gostRequestInteractorProvider.get(), authInteractorProvider.get(), fingerprintDeviceInteractorProvider.get(), resourceManagerProvider.get(), authTwoFactorInteractorProvider.get(), authEventsRecorderProvider.get(), screenRecorderProvider.get(), appStateRepositoryProvider.get(), permissionManagerProvider.get(), esiaDelegationManagerProvider.get(), deeplinkEventRecorderProvider.get(), timeLoggerProvider.get(), logoutManagerProvider.get(), envCheckerFeatureProvider.get(), initializationCategoryProvider.get());
  }

  /**
   * Builds the presenter from already resolved values, forwarding all eighteen unchanged and in
   * order. Code that holds the dependencies can use it without any providers.
   */
  public static AuthRegistrationPresenter newInstance(AppRouter router,
      IAppInteractor appInteractor, IRegistrationErrorHandler registrationErrorHandler,
      IGostRequestInteractor gostRequestInteractor, IAuthInteractor authInteractor,
      IFingerprintDeviceInteractor fingerprintDeviceInteractor, IResourceManager resourceManager,
      IAuthTwoFactorInteractor authTwoFactorInteractor,
      IAuthEventsRecorder authEventsRecorder, IScreenRecorder screenRecorder,
      IAppStateRepository appStateRepository, IPermissionManager permissionManager,
      IEsiaDelegationManager esiaDelegationManager, IDeeplinkEventRecorder deeplinkEventRecorder,
      ITimeLogger timeLogger, ILogoutManager logoutManager, EnvCheckerFeature envCheckerFeature,
      IInitializationCategoryProvider initializationCategory) {
    // Any change to the presenter constructor's parameters must be mirrored in the fields, the
    // constructor, create, get and this call, since each carries the same sequence.
    return new AuthRegistrationPresenter(router, appInteractor, registrationErrorHandler, gostRequestInteractor, authInteractor, fingerprintDeviceInteractor, resourceManager, authTwoFactorInteractor, authEventsRecorder, screenRecorder, appStateRepository, permissionManager, esiaDelegationManager, deeplinkEventRecorder, timeLogger, logoutManager, envCheckerFeature, initializationCategory);
  }
}
