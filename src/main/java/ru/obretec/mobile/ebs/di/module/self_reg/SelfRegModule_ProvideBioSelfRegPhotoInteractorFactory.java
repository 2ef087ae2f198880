/*
 * Supplies an IBioSelfRegPhotoInteractor on demand. It resolves an IBioSelfRegRepository, an
 * IRegistrationInteractor and an ISchedulersProvider and forwards them to
 * SelfRegModule.provideBioSelfRegPhotoInteractor. The factory keeps only the module and the
 * providers, not the result, so each get() call asks the module for the interactor again.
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
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPhotoInteractor;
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
public final class SelfRegModule_ProvideBioSelfRegPhotoInteractorFactory implements Factory<IBioSelfRegPhotoInteractor> {
  private final SelfRegModule module;

  private final Provider<IBioSelfRegRepository> repositoryProvider;

  private final Provider<IRegistrationInteractor> interactorProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  // The constructor is private, so create is the only external way to build the factory. The
  // providers are not resolved at this point.
  private SelfRegModule_ProvideBioSelfRegPhotoInteractorFactory(SelfRegModule module,
      Provider<IBioSelfRegRepository> repositoryProvider,
      Provider<IRegistrationInteractor> interactorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IBioSelfRegPhotoInteractor get() {
    // The providers are resolved in argument order on each call: repository, registration
    // interactor, schedulers. An exception from one skips the rest and the module call.
    return proxyProvideBioSelfRegPhotoInteractor(module, repositoryProvider.get(), interactorProvider.get(), schedulersProvider.get());
  }

  public static SelfRegModule_ProvideBioSelfRegPhotoInteractorFactory create(SelfRegModule module,
      Provider<IBioSelfRegRepository> repositoryProvider,
      Provider<IRegistrationInteractor> interactorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new SelfRegModule_ProvideBioSelfRegPhotoInteractorFactory(module, repositoryProvider, interactorProvider, schedulersProvider);
  }

  public static IBioSelfRegPhotoInteractor proxyProvideBioSelfRegPhotoInteractor(
      SelfRegModule instance, IBioSelfRegRepository repository, IRegistrationInteractor interactor,
      ISchedulersProvider schedulersProvider) {
    // This static method builds the interactor without a factory. If the module returns null, a
    // NullPointerException is thrown here rather than the null being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideBioSelfRegPhotoInteractor(repository, interactor, schedulersProvider));
  }
}
