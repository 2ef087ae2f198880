/*
 * Supplies an IBioSelfRegInteractor on demand, gathering the five dependencies it needs. They are
 * an IBioSelfRegRepository, an IRegistrationInteractor, an ISchedulersProvider, an
 * IAppStateRepository and an IPhotoAssistantInteractor. Each comes from its own provider and all
 * five go to SelfRegModule.provideBioSelfRegInteractor. The factory stores nothing built, so each
 * get() call resolves all five providers again and asks the module for a new result.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelfRegModule_ProvideBioSelfRegInteractorFactory implements Factory<IBioSelfRegInteractor> {
  private final SelfRegModule module;

  private final Provider<IBioSelfRegRepository> repositoryProvider;

  private final Provider<IRegistrationInteractor> interactorProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  // The app state repository comes in through a provider like the others, so its object is only
  // fetched when get() runs.
  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<IPhotoAssistantInteractor> photoAssistantInteractorProvider;

  // The constructor is private, so create is the way in from outside. The constructor arguments
  // must be in the same order as the module method's parameters, and create forwards them
  // unchanged.
  private SelfRegModule_ProvideBioSelfRegInteractorFactory(SelfRegModule module,
      Provider<IBioSelfRegRepository> repositoryProvider,
      Provider<IRegistrationInteractor> interactorProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IPhotoAssistantInteractor> photoAssistantInteractorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.photoAssistantInteractorProvider = photoAssistantInteractorProvider;
  }

  @Override
  public IBioSelfRegInteractor get() {
    // Arguments are evaluated left to right, so the providers are resolved in this order:
    // repository, registration interactor, schedulers, app state repository, photo assistant
    // interactor. If an early provider throws, the later ones are not resolved and the module
    // method is not called.
    return proxyProvideBioSelfRegInteractor(module, repositoryProvider.get(), interactorProvider.get(), schedulersProvider.get(), appStateRepositoryProvider.get(), photoAssistantInteractorProvider.get());
  }

  public static SelfRegModule_ProvideBioSelfRegInteractorFactory create(SelfRegModule module,
      Provider<IBioSelfRegRepository> repositoryProvider,
      Provider<IRegistrationInteractor> interactorProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IPhotoAssistantInteractor> photoAssistantInteractorProvider) {
    return new SelfRegModule_ProvideBioSelfRegInteractorFactory(module, repositoryProvider, interactorProvider, schedulersProvider, appStateRepositoryProvider, photoAssistantInteractorProvider);
  }

  public static IBioSelfRegInteractor proxyProvideBioSelfRegInteractor(SelfRegModule instance,
      IBioSelfRegRepository repository, IRegistrationInteractor interactor,
      ISchedulersProvider schedulersProvider, IAppStateRepository appStateRepository,
      IPhotoAssistantInteractor photoAssistantInteractor) {
    // This static method can build the interactor without a factory instance. A null returned by
    // the module is turned into a NullPointerException here, so an absent interactor is caught at
    // creation.
    return Preconditions.checkNotNullFromProvides(instance.provideBioSelfRegInteractor(repository, interactor, schedulersProvider, appStateRepository, photoAssistantInteractor));
  }
}
