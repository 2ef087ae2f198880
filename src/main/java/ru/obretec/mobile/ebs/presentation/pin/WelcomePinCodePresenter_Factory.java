/*
 * Creates WelcomePinCodePresenter instances from five stored providers. create or the constructor
 * records them, get resolves each one and passes the values to newInstance, and newInstance calls
 * the presenter constructor. Nothing is cached, so each get returns a distinct presenter built
 * from whatever the providers return at that moment.
 */
package ru.obretec.mobile.ebs.presentation.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomePinCodePresenter_Factory implements Factory<WelcomePinCodePresenter> {
  /**
   * The registration interactor comes first here, ahead of the router. That same order is used in
   * the constructor, create, get and newInstance.
   */
  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<AppRouter> routerProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get.
   */
  public WelcomePinCodePresenter_Factory(Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<AppRouter> routerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.routerProvider = routerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.initializationCategoryProvider = initializationCategoryProvider;
  }

  public static WelcomePinCodePresenter_Factory create(Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<AppRouter> routerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    return new WelcomePinCodePresenter_Factory(registrationInteractorProvider, routerProvider, appStateRepositoryProvider, screenRecorderProvider, initializationCategoryProvider);
  }

  /**
   * Providers are called left to right, from the registration interactor to the initialization
   * category. An exception from one stops the later calls, and no presenter is returned.
   */
  @Override
  public WelcomePinCodePresenter get() {
    return newInstance(registrationInteractorProvider.get(), routerProvider.get(), appStateRepositoryProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get());
  }

  /**
   * Lets callers that already hold the five dependencies build the presenter directly, bypassing
   * the providers.
   */
  public static WelcomePinCodePresenter newInstance(
      IRegistrationInteractor registrationInteractor, AppRouter router,
      IAppStateRepository appStateRepository, IScreenRecorder screenRecorder,
      IInitializationCategoryProvider initializationCategory) {
    return new WelcomePinCodePresenter(registrationInteractor, router, appStateRepository, screenRecorder, initializationCategory);
  }
}
