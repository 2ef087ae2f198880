/*
 * Builds BioSelfRegAudioInteractor objects for injection from three providers: a self-registration
 * repository, a registration interactor and schedulers. The providers are stored by create or by
 * the public constructor. get then resolves all three and forwards them through newInstance,
 * producing a new interactor per call.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BioSelfRegAudioInteractor_Factory implements Factory<BioSelfRegAudioInteractor> {
  // Assigned only in the constructor; get reads them on each call.
  private Provider<IBioSelfRegRepository> bioSelfRegRepositoryProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<ISchedulersProvider> schedulersProvider;

  // Public, so callers can build the factory directly as well as through create; both paths store
  // the same three providers in the same order.
  public BioSelfRegAudioInteractor_Factory(Provider<IBioSelfRegRepository> bioSelfRegRepositoryProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.bioSelfRegRepositoryProvider = bioSelfRegRepositoryProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static BioSelfRegAudioInteractor_Factory create(
      Provider<IBioSelfRegRepository> bioSelfRegRepositoryProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new BioSelfRegAudioInteractor_Factory(bioSelfRegRepositoryProvider, registrationInteractorProvider, schedulersProvider);
  }

  @Override
  public BioSelfRegAudioInteractor get() {
    // Resolution order matches the constructor: repository first, then the registration
    // interactor, then schedulers.
    return newInstance(bioSelfRegRepositoryProvider.get(), registrationInteractorProvider.get(), schedulersProvider.get());
  }

  // Lets callers that already hold the three dependencies skip the providers entirely.
  public static BioSelfRegAudioInteractor newInstance(IBioSelfRegRepository bioSelfRegRepository,
      IRegistrationInteractor registrationInteractor, ISchedulersProvider schedulersProvider) {
    return new BioSelfRegAudioInteractor(bioSelfRegRepository, registrationInteractor, schedulersProvider);
  }
}
