/*
 * Builds an IPartnersInteractor from three dependencies: a schedulers provider, an
 * IProviderPartnersRepository and an Android Context. get resolves each from its provider and
 * passes them, with the stored module, to UserModule.providePartnersInteractor through the static
 * helper, which rejects null. The repository input has the same type that
 * UserModule_ProvideProviderPartnersRepositoryFactory produces.
 */
package ru.obretec.mobile.ebs.di.module.user;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor;
import ru.obretec.mobile.ebs.model.repository.IProviderPartnersRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvidePartnersInteractorFactory implements Factory<IPartnersInteractor> {
    private final UserModule module;

    private final Provider<ISchedulersProvider> schedulersProvider;

    /**
     * Yields the IProviderPartnersRepository; each get on this factory asks it exactly once.
     */
    private final Provider<IProviderPartnersRepository> providerPartnersRepositoryProvider;

    private final Provider<Context> contextProvider;

    private UserModule_ProvidePartnersInteractorFactory(UserModule module,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IProviderPartnersRepository> providerPartnersRepositoryProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.providerPartnersRepositoryProvider = providerPartnersRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public IPartnersInteractor get() {
        // Resolution order is schedulers, partners repository, then context. An exception from any
        // of them stops the build before the module is called.
        return providePartnersInteractor(module, schedulersProvider.get(), providerPartnersRepositoryProvider.get(), contextProvider.get());
    }

    public static UserModule_ProvidePartnersInteractorFactory create(UserModule module,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IProviderPartnersRepository> providerPartnersRepositoryProvider,
            Provider<Context> contextProvider) {
        return new UserModule_ProvidePartnersInteractorFactory(module, schedulersProvider, providerPartnersRepositoryProvider, contextProvider);
    }

    /**
     * Null-checked delegation: a null from the module throws NullPointerException instead of being
     * returned.
     */
    public static IPartnersInteractor providePartnersInteractor(UserModule instance,
            ISchedulersProvider schedulersProvider,
            IProviderPartnersRepository providerPartnersRepository, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providePartnersInteractor(schedulersProvider, providerPartnersRepository, context));
    }
}
