/*
 * Supplies an IServiceInteractor to the graph by calling UserModule.provideServicesInteractor.
 * Each get() call pulls a service repository, a schedulers provider and an app-state repository
 * from the stored providers, in that order, and passes them with the module to the static proxy.
 * Callers that already hold the arguments can call the proxy directly. Nothing is cached here, so
 * any reuse of the result depends on how the graph wraps this factory.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor;
import ru.obretec.mobile.ebs.model.repository.service.IServiceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideServicesInteractorFactory implements Factory<IServiceInteractor> {
  /**
   * Module whose provider method builds the interactor; get() calls it on every request.
   */
  private final UserModule module;

  private final Provider<IServiceRepository> serviceRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private UserModule_ProvideServicesInteractorFactory(UserModule module,
      Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public IServiceInteractor get() {
    // Java evaluates the three provider.get() calls left to right, so if one throws, the later
    // ones are not requested and no interactor is built.
    return proxyProvideServicesInteractor(module, serviceRepositoryProvider.get(), schedulersProvider.get(), appStateRepositoryProvider.get());
  }

  public static UserModule_ProvideServicesInteractorFactory create(UserModule module,
      Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new UserModule_ProvideServicesInteractorFactory(module, serviceRepositoryProvider, schedulersProvider, appStateRepositoryProvider);
  }

  public static IServiceInteractor proxyProvideServicesInteractor(UserModule instance,
      IServiceRepository serviceRepository, ISchedulersProvider schedulersProvider,
      IAppStateRepository appStateRepository) {
    // A null from the module method becomes a NullPointerException here, so get() returns a
    // non-null interactor or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesInteractor(serviceRepository, schedulersProvider, appStateRepository));
  }
}
