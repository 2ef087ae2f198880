/*
 * Combines an IPartnersRepository and an IServiceRepository into an IProviderPartnersRepository by
 * calling UserModule.provideProviderPartnersRepository. Its partners repository input matches the
 * output type of UserModule_ProvidePartnersRepositoryFactory. Its own output type is what
 * UserModule_ProvidePartnersInteractorFactory takes, so among the shown types it sits between
 * those two. Each get call resolves both inputs again.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.repository.IProviderPartnersRepository;
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository;
import ru.obretec.mobile.ebs.model.repository.service.IServiceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideProviderPartnersRepositoryFactory implements Factory<IProviderPartnersRepository> {
    private final UserModule module;

    /**
     * Source of the IPartnersRepository; it is asked once per get, not when the factory is built.
     */
    private final Provider<IPartnersRepository> partnersRepositoryProvider;

    private final Provider<IServiceRepository> serviceRepositoryProvider;

    private UserModule_ProvideProviderPartnersRepositoryFactory(UserModule module,
            Provider<IPartnersRepository> partnersRepositoryProvider,
            Provider<IServiceRepository> serviceRepositoryProvider) {
        this.module = module;
        this.partnersRepositoryProvider = partnersRepositoryProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
    }

    @Override
    public IProviderPartnersRepository get() {
        // The partners repository resolves first and the service repository second; if the first
        // throws, the second is never asked.
        return provideProviderPartnersRepository(module, partnersRepositoryProvider.get(), serviceRepositoryProvider.get());
    }

    public static UserModule_ProvideProviderPartnersRepositoryFactory create(UserModule module,
            Provider<IPartnersRepository> partnersRepositoryProvider,
            Provider<IServiceRepository> serviceRepositoryProvider) {
        return new UserModule_ProvideProviderPartnersRepositoryFactory(module, partnersRepositoryProvider, serviceRepositoryProvider);
    }

    /**
     * A null from the module is rejected with NullPointerException; a non-null result is returned
     * unchanged.
     */
    public static IProviderPartnersRepository provideProviderPartnersRepository(UserModule instance,
            IPartnersRepository partnersRepository, IServiceRepository serviceRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideProviderPartnersRepository(partnersRepository, serviceRepository));
    }
}
