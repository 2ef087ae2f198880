/*
 * Builds PinCodeInputPresenter instances for Dagger by holding one provider per constructor
 * dependency and resolving them only when a presenter is requested. The factory is obtained
 * through create or the constructor. Its get method asks each provider for a value in argument
 * order and hands the results to newInstance. newInstance is the one place that calls the
 * presenter constructor, so code that already holds the dependencies can build a presenter without
 * providers. The factory keeps no presenter, and every get call produces a new one.
 */
package ru.obretec.mobile.ebs.presentation.pin;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.ebs.feature.push.interactor.IPushHandler;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;

/**
 * Both metadata annotations carry no values here, so no scope annotation and no qualifier are
 * recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinCodeInputPresenter_Factory implements Factory<PinCodeInputPresenter> {
  /**
   * Providers are stored, not resolved, when the factory is built, so creating the factory creates
   * no dependency; each one is asked for a value once per get call.
   */
  private Provider<AppRouter> routerProvider;

  private Provider<IPinAuthInteractor> pinAuthInteractorProvider;

  private Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider;

  private Provider<IPushHandler> pushHandlerProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  /**
   * Raw-typed provider for the value the presenter receives as a Lazy. Unlike the other fields, it
   * is never called directly in this class; get only wraps it.
   */
  private Provider lazyProvider;

  private Provider<ILogoutManager> logoutManagerProvider;

  private Provider<IAuthEventsRecorder> authEventsRecorderProvider;

  private Provider<ISkziLibStateHolder> skziLibStateHolderProvider;

  private Provider<ITimeLogger> timeLoggerProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  /**
   * Each argument is kept as given, with no null check. A null provider only shows up later, as a
   * NullPointerException when get dereferences it.
   */
  public PinCodeInputPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IPinAuthInteractor> pinAuthInteractorProvider,
      Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider,
      Provider<IPushHandler> pushHandlerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider lazyProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
      Provider<ITimeLogger> timeLoggerProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    this.routerProvider = routerProvider;
    this.pinAuthInteractorProvider = pinAuthInteractorProvider;
    this.registrationErrorHandlerProvider = registrationErrorHandlerProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.lazyProvider = lazyProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.authEventsRecorderProvider = authEventsRecorderProvider;
    this.skziLibStateHolderProvider = skziLibStateHolderProvider;
    this.timeLoggerProvider = timeLoggerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.initializationCategoryProvider = initializationCategoryProvider;
  }

  /**
   * Static counterpart of the constructor. It takes the providers in the same order as the
   * constructor and newInstance, one per presenter dependency.
   */
  public static PinCodeInputPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IPinAuthInteractor> pinAuthInteractorProvider,
      Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider,
      Provider<IPushHandler> pushHandlerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider lazyProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
      Provider<ITimeLogger> timeLoggerProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    return new PinCodeInputPresenter_Factory(routerProvider, pinAuthInteractorProvider, registrationErrorHandlerProvider, pushHandlerProvider, appStateRepositoryProvider, registrationInteractorProvider, externalAgreementInteractorProvider, lazyProvider, logoutManagerProvider, authEventsRecorderProvider, skziLibStateHolderProvider, timeLoggerProvider, screenRecorderProvider, initializationCategoryProvider);
  }

  /**
   * Java evaluates the arguments left to right, so providers are called from the router through to
   * the initialization category. If any provider throws, the ones after it are not called and no
   * presenter is created. The Lazy argument works differently: DoubleCheck.lazy wraps lazyProvider
   * without calling it. Its value is produced only when the presenter first calls get on that
   * Lazy, and the same Lazy then reuses it. Each call makes a new Lazy, so two presenters do not
   * share that cached value.
   */
  @Override
  public PinCodeInputPresenter get() {
    return newInstance(routerProvider.get(), pinAuthInteractorProvider.get(), registrationErrorHandlerProvider.get(), pushHandlerProvider.get(), appStateRepositoryProvider.get(), registrationInteractorProvider.get(), externalAgreementInteractorProvider.get(), DoubleCheck.lazy(lazyProvider), logoutManagerProvider.get(), authEventsRecorderProvider.get(), skziLibStateHolderProvider.get(), timeLoggerProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get());
  }

  /**
   * Passes its fourteen arguments straight to the presenter constructor in the same order. Callers
   * supply a ready Lazy rather than a provider, so any deferral is up to them.
   */
  public static PinCodeInputPresenter newInstance(AppRouter router,
      IPinAuthInteractor pinAuthInteractor, IRegistrationErrorHandler registrationErrorHandler,
      IPushHandler pushHandler, IAppStateRepository appStateRepository,
      IRegistrationInteractor registrationInteractor,
      IExternalAgreementInteractor externalAgreementInteractor, Lazy lazy,
      ILogoutManager logoutManager, IAuthEventsRecorder authEventsRecorder,
      ISkziLibStateHolder skziLibStateHolder, ITimeLogger timeLogger,
      IScreenRecorder screenRecorder, IInitializationCategoryProvider initializationCategory) {
    return new PinCodeInputPresenter(router, pinAuthInteractor, registrationErrorHandler, pushHandler, appStateRepository, registrationInteractor, externalAgreementInteractor, lazy, logoutManager, authEventsRecorder, skziLibStateHolder, timeLogger, screenRecorder, initializationCategory);
  }
}
