/*
 * Builds an IAboutInteractor on request by taking one value from each of five dependency providers
 * and passing them, with the stored UserModule, to the module's provideAboutInteractor method.
 * Wiring code gets a factory through create and then calls get whenever the interactor is needed.
 * get goes through the static provideAboutInteractor, which also rejects a null result. Nothing is
 * cached here, so every get call resolves all five providers again and calls the module method
 * again.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor;
import ru.obretec.mobile.ebs.model.interactor.error.IErrorInteractor;
import ru.obretec.mobile.ebs.model.repository.about.IAboutRepository;

/**
 * The empty QualifierMetadata and ScopeMetadata annotations record no qualifier and no scope for
 * this binding, and the class itself never reuses a built interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideAboutInteractorFactory implements Factory<IAboutInteractor> {
    /**
     * Module whose provideAboutInteractor does the actual construction; it is set once and used on
     * every get.
     */
    private final UserModule module;

    private final Provider<ISchedulersProvider> schedulersProvider;

    private final Provider<IAboutRepository> aboutRepositoryProvider;

    private final Provider<IAppStateRepository> appStateRepositoryProvider;

    private final Provider<IRegistrationInteractor> registrationInteractorProvider;

    private final Provider<IErrorInteractor> errorInteractorProvider;

    /**
     * Private, so create is the only way to build the factory; it stores the references and
     * resolves none of them yet.
     */
    private UserModule_ProvideAboutInteractorFactory(UserModule module,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IAboutRepository> aboutRepositoryProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IErrorInteractor> errorInteractorProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.aboutRepositoryProvider = aboutRepositoryProvider;
        this.appStateRepositoryProvider = appStateRepositoryProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.errorInteractorProvider = errorInteractorProvider;
    }

    @Override
    public IAboutInteractor get() {
        // Java evaluates arguments left to right, so the schedulers, about repository, app state,
        // registration interactor and error interactor are fetched in that order. If one get
        // throws, the later providers are not called and no interactor is built.
        return provideAboutInteractor(module, schedulersProvider.get(), aboutRepositoryProvider.get(), appStateRepositoryProvider.get(), registrationInteractorProvider.get(), errorInteractorProvider.get());
    }

    public static UserModule_ProvideAboutInteractorFactory create(UserModule module,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IAboutRepository> aboutRepositoryProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IErrorInteractor> errorInteractorProvider) {
        return new UserModule_ProvideAboutInteractorFactory(module, schedulersProvider, aboutRepositoryProvider, appStateRepositoryProvider, registrationInteractorProvider, errorInteractorProvider);
    }

    /**
     * Static entry that works with dependencies that are already resolved.
     * checkNotNullFromProvides throws NullPointerException if the module method returns null, and
     * otherwise returns the same object unchanged.
     */
    public static IAboutInteractor provideAboutInteractor(UserModule instance,
            ISchedulersProvider schedulersProvider, IAboutRepository aboutRepository,
            IAppStateRepository appStateRepository, IRegistrationInteractor registrationInteractor,
            IErrorInteractor errorInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideAboutInteractor(schedulersProvider, aboutRepository, appStateRepository, registrationInteractor, errorInteractor));
    }
}
