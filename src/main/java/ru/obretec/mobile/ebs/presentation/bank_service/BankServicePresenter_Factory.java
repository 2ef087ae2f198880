/*
 * Supplies BankServicePresenter objects built from a router, a bank-services interactor, a
 * registration interactor and an error handler. The four dependencies are held as providers set by
 * the constructor or create, and get() resolves them in that order. newInstance then passes them
 * straight to the presenter constructor.
 */
package ru.obretec.mobile.ebs.presentation.bank_service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.bank_service.IBankServicesInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BankServicePresenter_Factory implements Factory<BankServicePresenter> {
    // The provider fields are set once in the constructor, and the factory holds no other state,
    // so one factory can serve any number of get() calls.
    private Provider<AppRouter> routerProvider;

    private Provider<IBankServicesInteractor> bankServicesInteractorProvider;

    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    private Provider<IErrorHandlerV2> errorHandlerProvider;

    // Parameter order is router, bank-services interactor, registration interactor, error handler;
    // create, get() and newInstance repeat it, and the presenter constructor receives the values
    // in that same order.
    public BankServicePresenter_Factory(Provider<AppRouter> routerProvider,
            Provider<IBankServicesInteractor> bankServicesInteractorProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IErrorHandlerV2> errorHandlerProvider) {
        this.routerProvider = routerProvider;
        this.bankServicesInteractorProvider = bankServicesInteractorProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    // Returns a fresh factory on each call and performs no argument checks, so a null provider
    // surfaces only later, as a NullPointerException inside get().
    public static BankServicePresenter_Factory create(Provider<AppRouter> routerProvider,
            Provider<IBankServicesInteractor> bankServicesInteractorProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IErrorHandlerV2> errorHandlerProvider) {
        return new BankServicePresenter_Factory(routerProvider, bankServicesInteractorProvider, registrationInteractorProvider, errorHandlerProvider);
    }

    @Override
    public BankServicePresenter get() {
        // Providers are resolved on every call, so each get() returns a new presenter.
        return newInstance(routerProvider.get(), bankServicesInteractorProvider.get(), registrationInteractorProvider.get(), errorHandlerProvider.get());
    }

    // Takes the same four dependencies in constructor order and never reads the provider fields.
    public static BankServicePresenter newInstance(AppRouter router,
                                                   IBankServicesInteractor bankServicesInteractor,
                                                   IRegistrationInteractor registrationInteractor,
                                                   IErrorHandlerV2 errorHandler) {
        return new BankServicePresenter(router, bankServicesInteractor, registrationInteractor, errorHandler);
    }
}
