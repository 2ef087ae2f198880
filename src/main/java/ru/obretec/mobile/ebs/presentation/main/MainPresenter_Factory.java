/*
 * Dagger factory that builds a MainPresenter from thirteen providers, one for each constructor
 * parameter, in the same order. create only stores the providers. get asks each provider for a
 * value at call time and hands the values to newInstance, which calls the constructor. Each get
 * therefore builds a new presenter, and whether its dependencies are new as well depends on each
 * provider's scope.
 */
package ru.obretec.mobile.ebs.presentation.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.pinservice.api.PinServiceFeature;
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository;
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor;
import ru.obretec.mobile.ebs.model.interactor.mainStories.IMainStoriesInteractor;
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;

/**
 * Builds a MainPresenter from thirteen providers. It keeps no instance itself; the user present
 * component wraps it in DoubleCheck, so one presenter is kept per component.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  // The fields hold providers rather than values, so creating the factory resolves no dependency;
  // values are taken only in get.
  private final Provider<AppRouter> routerProvider;

  private final Provider<IMainInteractor> mainInteractorProvider;

  private final Provider<IUserErrorHandler> errorHandlerProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IServiceInteractor> serviceInteractorProvider;

  private final Provider<IMainStoriesInteractor> mainStoriesInteractorProvider;

  private final Provider<ICoreEventsRecorder> coreEventsRecorderProvider;

  // IAppStateRepository here and IAppRepository below are distinct types, so passing one provider
  // in place of the other does not compile.
  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  // Supplies the verification code check that MainPresenter runs for its banner.
  private final Provider<PinServiceFeature> pinServiceFeatureProvider;

  private final Provider<IRegistrationRepository> registrationRepositoryProvider;

  private final Provider<IAppRepository> appRepositoryProvider;

  // This recorder is also the delegate through which MainPresenter implements IScreenRecorder.
  private final Provider<IScreenRecorder> screenRecorderProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  // Private, so instances come only from create.
  private MainPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IMainInteractor> mainInteractorProvider,
      Provider<IUserErrorHandler> errorHandlerProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IMainStoriesInteractor> mainStoriesInteractorProvider,
      Provider<ICoreEventsRecorder> coreEventsRecorderProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<PinServiceFeature> pinServiceFeatureProvider,
      Provider<IRegistrationRepository> registrationRepositoryProvider,
      Provider<IAppRepository> appRepositoryProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider) {
    this.routerProvider = routerProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.mainStoriesInteractorProvider = mainStoriesInteractorProvider;
    this.coreEventsRecorderProvider = coreEventsRecorderProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.pinServiceFeatureProvider = pinServiceFeatureProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  // Each call resolves all thirteen providers in constructor order; a scoped provider returns the
  // instance it holds, an unscoped one builds a new value.
  @Override
  public MainPresenter get() {
    return newInstance(routerProvider.get(), mainInteractorProvider.get(), errorHandlerProvider.get(), appInteractorProvider.get(), serviceInteractorProvider.get(), mainStoriesInteractorProvider.get(), coreEventsRecorderProvider.get(), appStateRepositoryProvider.get(), pinServiceFeatureProvider.get(), registrationRepositoryProvider.get(), appRepositoryProvider.get(), screenRecorderProvider.get(), registrationInteractorProvider.get());
  }

  // Static entry point used to build the factory; it wraps the providers and resolves none of
  // them.
  public static MainPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IMainInteractor> mainInteractorProvider,
      Provider<IUserErrorHandler> errorHandlerProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IMainStoriesInteractor> mainStoriesInteractorProvider,
      Provider<ICoreEventsRecorder> coreEventsRecorderProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<PinServiceFeature> pinServiceFeatureProvider,
      Provider<IRegistrationRepository> registrationRepositoryProvider,
      Provider<IAppRepository> appRepositoryProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider) {
    return new MainPresenter_Factory(routerProvider, mainInteractorProvider, errorHandlerProvider, appInteractorProvider, serviceInteractorProvider, mainStoriesInteractorProvider, coreEventsRecorderProvider, appStateRepositoryProvider, pinServiceFeatureProvider, registrationRepositoryProvider, appRepositoryProvider, screenRecorderProvider, registrationInteractorProvider);
  }

  // Builds the presenter from ready values without any provider; the parameters mirror the
  // MainPresenter constructor.
  public static MainPresenter newInstance(AppRouter router,
      IMainInteractor mainInteractor,
      IUserErrorHandler errorHandler,
      IAppInteractor appInteractor,
      IServiceInteractor serviceInteractor,
      IMainStoriesInteractor mainStoriesInteractor,
      ICoreEventsRecorder coreEventsRecorder,
      IAppStateRepository appStateRepository,
      PinServiceFeature pinServiceFeature,
      IRegistrationRepository registrationRepository,
      IAppRepository appRepository,
      IScreenRecorder screenRecorder,
      IRegistrationInteractor registrationInteractor) {
    // Arguments are positional, and their types line up with the MainPresenter constructor one to
    // one.
    return new MainPresenter(router, mainInteractor, errorHandler, appInteractor, serviceInteractor, mainStoriesInteractor, coreEventsRecorder, appStateRepository, pinServiceFeature, registrationRepository, appRepository, screenRecorder, registrationInteractor);
  }
}
