/*
 * Adapts DevModule's interactor-building method to Dagger's Factory contract for IDevInteractor.
 * create() captures the module and nine dependency providers. Each get() draws one value from
 * every provider and passes them, with the module, to the static provideDevInteractor, which calls
 * createDevInteractor and rejects a null result. The factory holds only final references and
 * caches no result, so repeated get() calls share only what the providers themselves share.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevFileManager;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository;
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository;

/**
 * Dagger factory that delegates to DevModule.createDevInteractor. Each get() builds a new
 * DevInteractor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevModule_ProvideDevInteractorFactory implements Factory<IDevInteractor> {
  // The DevModule whose createDevInteractor does the building; the factory only forwards to it.
  private final DevModule module;

  private final Provider<IPartnersRepository> partnersRepositoryProvider;

  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IKeyStorage> appKeyStorageProvider;

  // This is a Provider of ISchedulersProvider, hence the doubled suffix; calling get() on it
  // yields the schedulers provider itself.
  private final Provider<ISchedulersProvider> schedulersProviderProvider;

  private final Provider<IDevFileManager> devFileManagerProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  // The constructor is private, so instances come only from create(). It stores the ten references
  // without calling any provider, so no dependency is resolved until get().
  private DevModule_ProvideDevInteractorFactory(DevModule module, Provider<IPartnersRepository> partnersRepositoryProvider, Provider<IStoriesRepository> storiesRepositoryProvider, Provider<IAppInteractor> appInteractorProvider, Provider<IKeyStorage> appKeyStorageProvider, Provider<ISchedulersProvider> schedulersProviderProvider, Provider<IDevFileManager> devFileManagerProvider, Provider<IDevProcessor> devProcessorProvider, Provider<IRegistrationInteractor> registrationInteractorProvider, Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.appKeyStorageProvider = appKeyStorageProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.devFileManagerProvider = devFileManagerProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public IDevInteractor get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order on every call. A dependency that fails to build throws before createDevInteractor
    // runs, and whether a value is new each time is decided by its own provider.
    return provideDevInteractor(module, partnersRepositoryProvider.get(), storiesRepositoryProvider.get(), appInteractorProvider.get(), appKeyStorageProvider.get(), schedulersProviderProvider.get(), devFileManagerProvider.get(), devProcessorProvider.get(), registrationInteractorProvider.get(), appStateRepositoryProvider.get());
  }

  public static DevModule_ProvideDevInteractorFactory create(DevModule module, Provider<IPartnersRepository> partnersRepositoryProvider, Provider<IStoriesRepository> storiesRepositoryProvider, Provider<IAppInteractor> appInteractorProvider, Provider<IKeyStorage> appKeyStorageProvider, Provider<ISchedulersProvider> schedulersProviderProvider, Provider<IDevFileManager> devFileManagerProvider, Provider<IDevProcessor> devProcessorProvider, Provider<IRegistrationInteractor> registrationInteractorProvider, Provider<IAppStateRepository> appStateRepositoryProvider) {
    // No argument is checked here; a null provider only shows up as a NullPointerException when
    // get() dereferences it.
    return new DevModule_ProvideDevInteractorFactory(module, partnersRepositoryProvider, storiesRepositoryProvider, appInteractorProvider, appKeyStorageProvider, schedulersProviderProvider, devFileManagerProvider, devProcessorProvider, registrationInteractorProvider, appStateRepositoryProvider);
  }

  // Static, so a caller that already holds the nine dependencies can build the interactor without
  // a factory object. The nine values have distinct types, and their order must follow
  // createDevInteractor's parameters.
  public static IDevInteractor provideDevInteractor(DevModule instance, IPartnersRepository partnersRepository, IStoriesRepository storiesRepository, IAppInteractor appInteractor, IKeyStorage appKeyStorage, ISchedulersProvider schedulersProvider, IDevFileManager devFileManager, IDevProcessor devProcessor, IRegistrationInteractor registrationInteractor, IAppStateRepository appStateRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, since
    // this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.createDevInteractor(partnersRepository, storiesRepository, appInteractor, appKeyStorage, schedulersProvider, devFileManager, devProcessor, registrationInteractor, appStateRepository));
  }
}
