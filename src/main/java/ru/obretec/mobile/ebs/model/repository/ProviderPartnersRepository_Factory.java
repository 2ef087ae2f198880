/*
 * Provides ProviderPartnersRepository objects to Dagger, built from a partners repository and a
 * service repository. The factory keeps the two providers, resolves both on each get, and routes
 * the values through the static newInstance.
 */
package ru.obretec.mobile.ebs.model.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository;
import ru.obretec.mobile.ebs.model.repository.service.IServiceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderPartnersRepository_Factory
    implements Factory<ProviderPartnersRepository> {
  private Provider<IPartnersRepository> partnersRepositoryProvider;

  private Provider<IServiceRepository> serviceRepositoryProvider;

  public ProviderPartnersRepository_Factory(Provider<IPartnersRepository> partnersRepositoryProvider,
      Provider<IServiceRepository> serviceRepositoryProvider) {
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  public static ProviderPartnersRepository_Factory create(Provider<IPartnersRepository> partnersRepositoryProvider,
      Provider<IServiceRepository> serviceRepositoryProvider) {
    return new ProviderPartnersRepository_Factory(partnersRepositoryProvider, serviceRepositoryProvider);
  }

  @Override
  public ProviderPartnersRepository get() {
    // The partners repository is resolved before the service repository. Since this factory keeps
    // no instance, every call returns a new ProviderPartnersRepository.
    return newInstance(partnersRepositoryProvider.get(), serviceRepositoryProvider.get());
  }

  public static ProviderPartnersRepository newInstance(
      IPartnersRepository partnersRepository, IServiceRepository serviceRepository) {
    // It takes already resolved values, so it can be called directly wherever both repositories
    // are available.
    return new ProviderPartnersRepository(partnersRepository, serviceRepository);
  }
}
