/*
 * Creates ServiceInteractor objects for Dagger from three providers: the service repository, the
 * schedulers and the app state repository. create stores the providers in a new factory. Each get
 * asks all three for a value in that order and hands the values to newInstance, so a failure in
 * any provider surfaces from get before the interactor is built.
 */
package ru.obretec.mobile.ebs.model.interactor.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.model.repository.service.IServiceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceInteractor_Factory implements Factory<ServiceInteractor> {
  private Provider<IServiceRepository> serviceRepositoryProvider;

  private Provider<ISchedulersProvider> schedulersProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  /**
   * Both this public constructor and create can build the factory. The fields are not final, but
   * nothing here reassigns them after construction.
   */
  public ServiceInteractor_Factory(Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  public static ServiceInteractor_Factory create(Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new ServiceInteractor_Factory(serviceRepositoryProvider, schedulersProvider, appStateRepositoryProvider);
  }

  @Override
  public ServiceInteractor get() {
    // Each call builds a separate ServiceInteractor. Whether the repositories inside it are shared
    // depends on the providers passed to create.
    return newInstance(
        serviceRepositoryProvider.get(), schedulersProvider.get(), appStateRepositoryProvider.get());
  }

  public static ServiceInteractor newInstance(
      IServiceRepository serviceRepository,
      ISchedulersProvider schedulersProvider,
      IAppStateRepository appStateRepository) {
    return new ServiceInteractor(serviceRepository, schedulersProvider, appStateRepository);
  }
}
