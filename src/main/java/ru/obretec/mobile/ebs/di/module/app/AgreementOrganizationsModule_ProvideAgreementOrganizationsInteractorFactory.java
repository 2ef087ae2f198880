/*
 * Assembles the agreement-organizations interactor from four dependencies: the app state
 * repository, the schedulers provider, the external agreement interactor and the
 * agreement-organizations repository. AgreementOrganizationsModule does the actual construction;
 * this factory only resolves the inputs and checks the output. Calls to get() use the four stored
 * providers, while the static proxy accepts already-built objects, so code that already holds them
 * does not go through providers. Both paths pass the arguments in the order the module method
 * declares.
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
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementOrganizationsInteractor;
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.IAgreementOrganizationsRepository;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;

/**
 * No scope or qualifier is recorded, so every get() on this factory makes a new module call.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AgreementOrganizationsModule_ProvideAgreementOrganizationsInteractorFactory implements Factory<IAgreementOrganizationsInteractor> {
  private final AgreementOrganizationsModule module;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  private final Provider<IAgreementOrganizationsRepository> agreementOrganizationsRepositoryProvider;

  private AgreementOrganizationsModule_ProvideAgreementOrganizationsInteractorFactory(AgreementOrganizationsModule module,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IAgreementOrganizationsRepository> agreementOrganizationsRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.agreementOrganizationsRepositoryProvider = agreementOrganizationsRepositoryProvider;
  }

  /**
   * Providers are queried left to right, app state first and the agreement-organizations
   * repository last. If any provider throws, the later ones are not queried and the module is not
   * called. A null interactor raises NullPointerException.
   */
  @Override
  public IAgreementOrganizationsInteractor get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideAgreementOrganizationsInteractor(
                appStateRepositoryProvider.get(), schedulersProvider.get(), externalAgreementInteractorProvider.get(), agreementOrganizationsRepositoryProvider.get()));
  }

  /**
   * Stores the four providers without calling them, so dependency lookups wait until get(). The
   * constructor is private, which makes this the only entry point.
   */
  public static AgreementOrganizationsModule_ProvideAgreementOrganizationsInteractorFactory create(AgreementOrganizationsModule module,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IAgreementOrganizationsRepository> agreementOrganizationsRepositoryProvider) {
    return new AgreementOrganizationsModule_ProvideAgreementOrganizationsInteractorFactory(module, appStateRepositoryProvider, schedulersProvider, externalAgreementInteractorProvider, agreementOrganizationsRepositoryProvider);
  }

  /** Proxies {@link AgreementOrganizationsModule#provideAgreementOrganizationsInteractor(IAppStateRepository,ISchedulersProvider,IExternalAgreementInteractor,IAgreementOrganizationsRepository)}. */
  public static IAgreementOrganizationsInteractor provideInteractor(
      AgreementOrganizationsModule instance,
      IAppStateRepository appStateRepository,
      ISchedulersProvider schedulersProvider,
      IExternalAgreementInteractor externalAgreementInteractor,
      IAgreementOrganizationsRepository agreementOrganizationsRepository) {
    // Applies the same null check as get() to objects supplied by the caller, with no provider
    // lookups.
    return Preconditions.checkNotNullFromProvides(
            instance.provideAgreementOrganizationsInteractor(
                appStateRepository, schedulersProvider, externalAgreementInteractor, agreementOrganizationsRepository));
  }
}
