/*
 * Builds a SplashScreenPresenter for Dagger from seven providers: splash interactor, router, user
 * error handler, schedulers provider, network manager, screen recorder and initialization category
 * provider. The constructor is private, so the factory comes through create, which forwards the
 * providers in that order. Each get call resolves all seven and passes them to newInstance, the
 * single place that calls the presenter constructor. newInstance is public, so a presenter can
 * also be built from values already in hand.
 */
package ru.obretec.mobile.ebs.presentation.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.network.INetworkManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.splash.ISplashInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashScreenPresenter_Factory implements Factory<SplashScreenPresenter> {
  private Provider<ISplashInteractor> interactorProvider;

  private Provider<AppRouter> routerProvider;

  private Provider<IUserErrorHandler> errorHandlerProvider;

  // Holds a provider of ISchedulersProvider. get first asks it for the schedulers provider object
  // and passes that object, not this field, to the presenter.
  private Provider<ISchedulersProvider> schedulersProvider;

  private Provider<INetworkManager> networkManagerProvider;

  private Provider<IScreenRecorder> recorderProvider;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  // This constructor is private and reached only from create; it only stores the seven providers.
  private SplashScreenPresenter_Factory(Provider<ISplashInteractor> interactorProvider,
      Provider<AppRouter> routerProvider, Provider<IUserErrorHandler> errorHandlerProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<INetworkManager> networkManagerProvider, Provider<IScreenRecorder> recorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.recorderProvider = recorderProvider;
    this.initializationCategoryProvider = initializationCategoryProvider;
  }

  public static SplashScreenPresenter_Factory create(
      Provider<ISplashInteractor> interactorProvider, Provider<AppRouter> routerProvider,
      Provider<IUserErrorHandler> errorHandlerProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<INetworkManager> networkManagerProvider, Provider<IScreenRecorder> recorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    return new SplashScreenPresenter_Factory(interactorProvider, routerProvider, errorHandlerProvider, schedulersProvider, networkManagerProvider, recorderProvider, initializationCategoryProvider);
  }

  @Override
  public SplashScreenPresenter get() {
    // The order here starts with the interactor, unlike the factories above that start with the
    // router, and it must keep matching newInstance. Nothing is cached, so every call yields a new
    // presenter, and a provider that throws stops the later ones from being called.
    return newInstance(interactorProvider.get(), routerProvider.get(), errorHandlerProvider.get(), schedulersProvider.get(), networkManagerProvider.get(), recorderProvider.get(), initializationCategoryProvider.get());
  }

  public static SplashScreenPresenter newInstance(ISplashInteractor interactor, AppRouter router,
      IUserErrorHandler errorHandler, ISchedulersProvider schedulersProvider,
      INetworkManager networkManager, IScreenRecorder recorder,
      IInitializationCategoryProvider initializationCategoryProvider) {
    return new SplashScreenPresenter(interactor, router, errorHandler, schedulersProvider, networkManager, recorder, initializationCategoryProvider);
  }
}
