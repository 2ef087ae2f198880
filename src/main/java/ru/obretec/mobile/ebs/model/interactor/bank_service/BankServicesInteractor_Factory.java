/*
 * Produces BankServicesInteractor objects for injection from a bank services repository provider
 * and a schedulers provider. get resolves both and passes them through newInstance to the
 * constructor, yielding a new interactor per call.
 */
package ru.obretec.mobile.ebs.model.interactor.bank_service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.model.repository.bank_service.IBankServicesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BankServicesInteractor_Factory implements Factory<BankServicesInteractor> {
  private Provider<IBankServicesRepository> bankServicesRepositoryProvider;

  private Provider<ISchedulersProvider> schedulersProvider;

  // Public alongside create; either way, the same two providers are stored unchanged.
  public BankServicesInteractor_Factory(
      Provider<IBankServicesRepository> bankServicesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.bankServicesRepositoryProvider = bankServicesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static BankServicesInteractor_Factory create(
      Provider<IBankServicesRepository> bankServicesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new BankServicesInteractor_Factory(bankServicesRepositoryProvider, schedulersProvider);
  }

  @Override
  public BankServicesInteractor get() {
    // The repository is resolved before the schedulers, following Java's left-to-right argument
    // evaluation.
    return newInstance(bankServicesRepositoryProvider.get(), schedulersProvider.get());
  }

  // Forwards already resolved values to the constructor without touching any provider.
  public static BankServicesInteractor newInstance(
      IBankServicesRepository bankServicesRepository, ISchedulersProvider schedulersProvider) {
    return new BankServicesInteractor(bankServicesRepository, schedulersProvider);
  }
}
