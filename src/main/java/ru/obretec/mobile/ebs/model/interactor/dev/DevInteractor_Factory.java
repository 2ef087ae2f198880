/*
 * Creates DevInteractor objects for injection by gathering nine dependencies: partners and stories
 * repositories, app interaction, key storage, schedulers, a dev file manager, a dev processor,
 * registration and app state. create stores one provider per dependency, get resolves every one of
 * them, and newInstance passes the results to the constructor. No result is cached, so each get
 * yields a new interactor and repeats all nine provider lookups.
 */
package ru.obretec.mobile.ebs.model.interactor.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository;
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DevInteractor_Factory implements Factory<DevInteractor> {
  // Nine provider fields, one per constructor argument of DevInteractor, each assigned once in the
  // constructor and read in get.
  private Provider<IPartnersRepository> partnersRepositoryProvider;

  private Provider<IStoriesRepository> storiesRepositoryProvider;

  private Provider<IAppInteractor> appInteractorProvider;

  private Provider<IKeyStorage> keyStorageProvider;

  private Provider<ISchedulersProvider> schedulersProvider;

  private Provider<IDevFileManager> devFileManagerProvider;

  private Provider<IDevProcessor> devProcessorProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  // Parameters are matched by position, so adding or reordering a dependency means changing
  // create, this constructor, get and newInstance together.
  private DevInteractor_Factory(Provider<IPartnersRepository> partnersRepositoryProvider,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IAppInteractor> appInteractorProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IDevFileManager> devFileManagerProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.devFileManagerProvider = devFileManagerProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  // The only way to obtain the factory from outside, since the constructor is private; it passes
  // the nine providers through in the same order.
  public static DevInteractor_Factory create(
      Provider<IPartnersRepository> partnersRepositoryProvider,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IAppInteractor> appInteractorProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IDevFileManager> devFileManagerProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new DevInteractor_Factory(partnersRepositoryProvider, storiesRepositoryProvider, appInteractorProvider, keyStorageProvider, schedulersProvider, devFileManagerProvider, devProcessorProvider, registrationInteractorProvider, appStateRepositoryProvider);
  }

  @Override
  public DevInteractor get() {
    // Resolves all nine providers in argument order, partners first and app state last. If any
    // provider throws, the ones after it are not queried and no interactor is built. Two get calls
    // therefore mean eighteen provider lookups and two interactors.
    return newInstance(partnersRepositoryProvider.get(), storiesRepositoryProvider.get(), appInteractorProvider.get(), keyStorageProvider.get(), schedulersProvider.get(), devFileManagerProvider.get(), devProcessorProvider.get(), registrationInteractorProvider.get(), appStateRepositoryProvider.get());
  }

  // Takes the nine resolved dependencies in the constructor's order and returns a new
  // DevInteractor, so callers already holding the values can skip the providers.
  public static DevInteractor newInstance(IPartnersRepository partnersRepository,
      IStoriesRepository storiesRepository, IAppInteractor appInteractor, IKeyStorage keyStorage,
      ISchedulersProvider schedulersProvider, IDevFileManager devFileManager,
      IDevProcessor devProcessor, IRegistrationInteractor registrationInteractor,
      IAppStateRepository appStateRepository) {
    return new DevInteractor(partnersRepository, storiesRepository, appInteractor, keyStorage, schedulersProvider, devFileManager, devProcessor, registrationInteractor, appStateRepository);
  }
}
