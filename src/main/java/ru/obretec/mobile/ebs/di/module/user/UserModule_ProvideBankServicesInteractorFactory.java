/*
 * Produces an IBankServicesInteractor from a bank services repository and a schedulers provider.
 * Both are fetched from their providers on every get call and passed to
 * UserModule.provideBankServicesInteractor. create builds the factory, get resolves the
 * dependencies and delegates through the static helper, and that helper refuses a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.model.interactor.bank_service.IBankServicesInteractor;
import ru.obretec.mobile.ebs.model.repository.bank_service.IBankServicesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideBankServicesInteractorFactory implements Factory<IBankServicesInteractor> {
    private final UserModule module;

    private final Provider<IBankServicesRepository> bankServicesRepositoryProvider;

    private final Provider<ISchedulersProvider> schedulersProvider;

    /**
     * Only stores the three references; no dependency is fetched until get is called.
     */
    private UserModule_ProvideBankServicesInteractorFactory(UserModule module,
            Provider<IBankServicesRepository> bankServicesRepositoryProvider,
            Provider<ISchedulersProvider> schedulersProvider) {
        this.module = module;
        this.bankServicesRepositoryProvider = bankServicesRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public IBankServicesInteractor get() {
        // The repository is resolved before the schedulers provider, because Java evaluates
        // arguments left to right; if the repository lookup throws, the schedulers provider is
        // never asked.
        return provideBankServicesInteractor(module, bankServicesRepositoryProvider.get(), schedulersProvider.get());
    }

    public static UserModule_ProvideBankServicesInteractorFactory create(UserModule module,
            Provider<IBankServicesRepository> bankServicesRepositoryProvider,
            Provider<ISchedulersProvider> schedulersProvider) {
        return new UserModule_ProvideBankServicesInteractorFactory(module, bankServicesRepositoryProvider, schedulersProvider);
    }

    /**
     * Can be called directly with resolved values; it throws NullPointerException if the module
     * returns null.
     */
    public static IBankServicesInteractor provideBankServicesInteractor(UserModule instance,
            IBankServicesRepository bankServicesRepository,
            ISchedulersProvider schedulersProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideBankServicesInteractor(bankServicesRepository, schedulersProvider));
    }
}
