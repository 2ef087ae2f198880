/*
 * Supplies an IBioSelfRegAudioInteractor on demand. It resolves an IBioSelfRegRepository, an
 * IRegistrationInteractor and an ISchedulersProvider from their providers and forwards them to
 * SelfRegModule.provideBioSelfRegAudioInteractor. The factory holds only the module and the three
 * providers and keeps no result, so each get() call runs the module method again.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegAudioInteractor;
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
public final class SelfRegModule_ProvideBioSelfRegAudioInteractorFactory implements Factory<IBioSelfRegAudioInteractor> {
  private final SelfRegModule module;

  private final Provider<IBioSelfRegRepository> repositoryProvider;

  private final Provider<IRegistrationInteractor> interactorProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  // The constructor is private, so create is the only way to get an instance from outside. The
  // providers are stored as given and are not resolved until get() runs.
  private SelfRegModule_ProvideBioSelfRegAudioInteractorFactory(SelfRegModule module,
      Provider<IBioSelfRegRepository> repositoryProvider,
      Provider<IRegistrationInteractor> interactorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IBioSelfRegAudioInteractor get() {
    // The three providers are resolved in argument order: repository, registration interactor,
    // schedulers. An exception from any of them skips the remaining providers and the module call.
    return proxyProvideBioSelfRegAudioInteractor(module, repositoryProvider.get(), interactorProvider.get(), schedulersProvider.get());
  }

  public static SelfRegModule_ProvideBioSelfRegAudioInteractorFactory create(SelfRegModule module,
      Provider<IBioSelfRegRepository> repositoryProvider,
      Provider<IRegistrationInteractor> interactorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new SelfRegModule_ProvideBioSelfRegAudioInteractorFactory(module, repositoryProvider, interactorProvider, schedulersProvider);
  }

  public static IBioSelfRegAudioInteractor proxyProvideBioSelfRegAudioInteractor(
      SelfRegModule instance, IBioSelfRegRepository repository, IRegistrationInteractor interactor,
      ISchedulersProvider schedulersProvider) {
    // This static path builds the interactor without a factory instance. A null from the module
    // method is converted into a NullPointerException here, so the failure shows up at creation
    // rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBioSelfRegAudioInteractor(repository, interactor, schedulersProvider));
  }
}
