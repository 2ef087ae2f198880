/*
 * Supplies an ISessionRepository from AppModule.provideSessionRepository, fed with the app
 * lifecycle, app interactor, schedulers provider, dev processor and app state repository. create
 * captures the module and the five providers. get resolves each one and hands the values to the
 * static proxy, which calls the module and turns a null result into an exception. No instance is
 * kept between calls, so any sharing of one repository has to come from outside this class.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.mobile.ebs.domain.session.ISessionRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSessionRepositoryFactory implements Factory<ISessionRepository> {
  private final AppModule module;

  private final Provider<IAppLifecycle> appLifecycleProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  // Private and reached only through create; it stores the five providers without resolving them.
  private AppModule_ProvideSessionRepositoryFactory(AppModule module,
      Provider<IAppLifecycle> appLifecycleProvider, Provider<IAppInteractor> appInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appLifecycleProvider = appLifecycleProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public ISessionRepository get() {
    // The five providers are asked in parameter order: lifecycle, app interactor, schedulers, dev
    // processor, app state. An exception from any of them aborts before the module method is
    // called.
    return proxyProvideSessionRepository(module, appLifecycleProvider.get(), appInteractorProvider.get(), schedulersProvider.get(), devProcessorProvider.get(), appStateRepositoryProvider.get());
  }

  public static AppModule_ProvideSessionRepositoryFactory create(AppModule module,
      Provider<IAppLifecycle> appLifecycleProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new AppModule_ProvideSessionRepositoryFactory(module, appLifecycleProvider, appInteractorProvider, schedulersProvider, devProcessorProvider, appStateRepositoryProvider);
  }

  public static ISessionRepository proxyProvideSessionRepository(AppModule instance,
      IAppLifecycle appLifecycle, IAppInteractor appInteractor,
      ISchedulersProvider schedulersProvider, IDevProcessor devProcessor,
      IAppStateRepository appStateRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers never receive a null repository.
    return (ISessionRepository) Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(appLifecycle, appInteractor, schedulersProvider, devProcessor, appStateRepository));
  }
}
