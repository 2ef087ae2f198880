/*
 * Builds a ServiceListPresenter for Dagger from providers of the router, service interactor, main
 * interactor and screen recorder. The factory stores the four providers, and get resolves each one
 * and passes the values to newInstance, which calls the presenter constructor. create gives other
 * generated code a static way to build the factory.
 */
package ru.obretec.mobile.ebs.presentation.service_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor;
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceListPresenter_Factory implements Factory<ServiceListPresenter> {
  private Provider<AppRouter> routerProvider;

  private Provider<IServiceInteractor> serviceInteractorProvider;

  private Provider<IMainInteractor> mainInteractorProvider;

  private Provider<IScreenRecorder> recorderProvider;

  // Stores the providers as given; nothing is resolved until get is called.
  public ServiceListPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IMainInteractor> mainInteractorProvider,
      Provider<IScreenRecorder> recorderProvider) {
    this.routerProvider = routerProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.recorderProvider = recorderProvider;
  }

  public static ServiceListPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IMainInteractor> mainInteractorProvider,
      Provider<IScreenRecorder> recorderProvider) {
    return new ServiceListPresenter_Factory(routerProvider, serviceInteractorProvider, mainInteractorProvider, recorderProvider);
  }

  @Override
  public ServiceListPresenter get() {
    // The order is router, service interactor, main interactor, recorder, the same as
    // newInstance's parameters. Every call returns a new presenter because nothing is cached here.
    return newInstance(routerProvider.get(), serviceInteractorProvider.get(), mainInteractorProvider.get(), recorderProvider.get());
  }

  public static ServiceListPresenter newInstance(AppRouter router,
      IServiceInteractor serviceInteractor, IMainInteractor mainInteractor,
      IScreenRecorder recorder) {
    // newInstance also serves callers that already hold the four dependencies and need no
    // providers.
    return new ServiceListPresenter(router, serviceInteractor, mainInteractor, recorder);
  }
}
