/*
 * Supplies AgreementInteractor objects to the dependency graph: create stores three providers, get
 * pulls one current value from each and passes them to newInstance, which calls the constructor.
 * Nothing is cached here, so every get yields a new interactor built from whatever the providers
 * return at that moment.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.IAgreementRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AgreementInteractor_Factory implements Factory<AgreementInteractor> {
  private final Provider<IAgreementRepository> agreementRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private AgreementInteractor_Factory(Provider<IAgreementRepository> agreementRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AgreementInteractor get() {
    // Providers are queried left to right (repository, then schedulers, then app state) because
    // Java evaluates arguments in order; a provider that throws stops construction before the
    // later ones run.
    return newInstance(agreementRepositoryProvider.get(), schedulersProvider.get(), appStateRepositoryProvider.get());
  }

  public static AgreementInteractor_Factory create(
      Provider<IAgreementRepository> agreementRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new AgreementInteractor_Factory(agreementRepositoryProvider, schedulersProvider, appStateRepositoryProvider);
  }

  // Can be called without any providers when the values are already in hand; it only forwards its
  // arguments to the constructor.
  public static AgreementInteractor newInstance(IAgreementRepository agreementRepository,
      ISchedulersProvider schedulersProvider, IAppStateRepository appStateRepository) {
    return new AgreementInteractor(agreementRepository, schedulersProvider, appStateRepository);
  }
}
