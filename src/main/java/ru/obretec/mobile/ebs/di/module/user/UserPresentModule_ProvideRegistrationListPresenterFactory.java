/*
 * Supplies a RegistrationListPresenter from a UserPresentModule plus providers for an AppRouter,
 * an IPartnersInteractor and an IErrorHandlerV2. Instances are made through create. Each get()
 * resolves the three providers and forwards them to the module through the static
 * provideRegistrationListPresenter, which enforces a non-null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.partners.RegistrationListPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideRegistrationListPresenterFactory implements Factory<RegistrationListPresenter> {
    private UserPresentModule module;

    private Provider<AppRouter> routerProvider;

    private Provider<IPartnersInteractor> interactorProvider;

    /**
     * Unlike the other factories in this package that take an error handler, this one expects
     * IErrorHandlerV2 rather than IUserErrorHandler, so the module method must accept that type.
     */
    private Provider<IErrorHandlerV2> errorHandlerProvider;

    /**
     * Stores the module and providers unchanged; nothing is resolved until get().
     */
    private UserPresentModule_ProvideRegistrationListPresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IPartnersInteractor> interactorProvider,
            Provider<IErrorHandlerV2> errorHandlerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static UserPresentModule_ProvideRegistrationListPresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IPartnersInteractor> interactorProvider,
            Provider<IErrorHandlerV2> errorHandlerProvider) {
        return new UserPresentModule_ProvideRegistrationListPresenterFactory(module, routerProvider, interactorProvider, errorHandlerProvider);
    }

    @Override
    public RegistrationListPresenter get() {
        // Arguments go in the order router, interactor, error handler; the three types differ, so
        // a swapped order would not compile.
        return provideRegistrationListPresenter(module, routerProvider.get(), interactorProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Static entry point that takes objects that are already resolved, with no Provider
     * indirection.
     */
    public static RegistrationListPresenter provideRegistrationListPresenter(
            UserPresentModule instance, AppRouter router, IPartnersInteractor interactor,
            IErrorHandlerV2 errorHandler
    ) {
        // Throws a NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationListPresenter(router, interactor, errorHandler));
    }
}
