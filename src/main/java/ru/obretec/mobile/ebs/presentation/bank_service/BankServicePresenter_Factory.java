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
    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<AppRouter> routerProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IBankServicesInteractor> bankServicesInteractorProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IErrorHandlerV2> errorHandlerProvider;

    @Override
    public BankServicePresenter get() {
        // Providers are resolved on every call, so each get() returns a new presenter. If any of
        // the four provider fields is unassigned, this line throws NullPointerException.
        return newInstance(routerProvider.get(), bankServicesInteractorProvider.get(), registrationInteractorProvider.get(), errorHandlerProvider.get());
    }

    // Takes the same four dependencies in constructor order and never reads the provider fields,
    // so it works even when those fields were never assigned.
    public static BankServicePresenter newInstance(AppRouter router,
                                                   IBankServicesInteractor bankServicesInteractor,
                                                   IRegistrationInteractor registrationInteractor,
                                                   IErrorHandlerV2 errorHandler) {
        return new BankServicePresenter(router, bankServicesInteractor, registrationInteractor, errorHandler);
    }
}
