/*
 * Builds a ServiceDetailPresenter for Dagger from providers of the router, service interactor,
 * registration interactor, app state repository and screen recorder. The constructor is private,
 * so a factory comes only through create, which passes the five providers straight through. Each
 * get call resolves the providers in that order and hands the values to newInstance, whose single
 * job is to call the presenter constructor. newInstance can also be called directly with ready
 * values.
 */
package ru.obretec.mobile.ebs.presentation.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceDetailPresenter_Factory implements Factory<ServiceDetailPresenter> {
  private Provider<AppRouter> routerProvider;

  private Provider<IServiceInteractor> serviceInteractorProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IScreenRecorder> recorderProvider;

  // This constructor is private and reachable only through create; it stores the providers and
  // resolves nothing.
  private ServiceDetailPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IScreenRecorder> recorderProvider) {
    this.routerProvider = routerProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.recorderProvider = recorderProvider;
  }

  public static ServiceDetailPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IScreenRecorder> recorderProvider) {
    return new ServiceDetailPresenter_Factory(routerProvider, serviceInteractorProvider, registrationInteractorProvider, appStateRepositoryProvider, recorderProvider);
  }

  @Override
  public ServiceDetailPresenter get() {
    // A new presenter is made on every call, since the factory keeps no reference to earlier
    // results. If any provider throws, the ones after it are skipped.
    return newInstance(routerProvider.get(), serviceInteractorProvider.get(), registrationInteractorProvider.get(), appStateRepositoryProvider.get(), recorderProvider.get());
  }

  public static ServiceDetailPresenter newInstance(AppRouter router,
      IServiceInteractor serviceInteractor, IRegistrationInteractor registrationInteractor,
      IAppStateRepository appStateRepository, IScreenRecorder recorder) {
    // The argument list must match the presenter constructor exactly. Adding a dependency there
    // means adding a field, a parameter to create and to the constructor, and a get call here.
    return new ServiceDetailPresenter(router, serviceInteractor, registrationInteractor, appStateRepository, recorder);
  }
}
