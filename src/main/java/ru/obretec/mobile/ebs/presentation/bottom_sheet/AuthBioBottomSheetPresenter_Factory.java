/*
 * Supplies AuthBioBottomSheetPresenter instances to Dagger from three providers: the app router,
 * the params interactor and the registration interactor. create() and the constructor only store
 * the providers. Each get() call queries all three and passes the results through newInstance(),
 * which callers that already hold the dependencies can also use directly.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthBioBottomSheetPresenter_Factory implements Factory<AuthBioBottomSheetPresenter> {
    private Provider paramsInteractorProvider;

    private Provider registrationInteractorProvider;

    private Provider routerProvider;

    /**
     * The typed Provider parameters let the compiler catch a wrong argument order here. The fields
     * are still raw, which is why get() needs its casts.
     */
    public AuthBioBottomSheetPresenter_Factory(Provider<AppRouter> routerProvider, Provider<IParamsInteractor> paramsInteractorProvider, Provider<IRegistrationInteractor> registrationInteractorProvider) {
        this.routerProvider = routerProvider;
        this.paramsInteractorProvider = paramsInteractorProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
    }

    public static AuthBioBottomSheetPresenter_Factory create(Provider<AppRouter> routerProvider, Provider<IParamsInteractor> paramsInteractorProvider, Provider<IRegistrationInteractor> registrationInteractorProvider) {
        return new AuthBioBottomSheetPresenter_Factory(routerProvider, paramsInteractorProvider, registrationInteractorProvider);
    }

    /**
     * The argument order must match the presenter constructor: router, then params interactor,
     * then registration interactor.
     */
    public static AuthBioBottomSheetPresenter newInstance(AppRouter appRouter, IParamsInteractor paramsInteractor, IRegistrationInteractor registrationInteractor) {
        return new AuthBioBottomSheetPresenter(appRouter, paramsInteractor, registrationInteractor);
    }

    @Override
    public AuthBioBottomSheetPresenter get() {
        // Each call returns a new presenter. The providers are queried router first, then params,
        // then registration.
        return newInstance((AppRouter) this.routerProvider.get(), (IParamsInteractor) this.paramsInteractorProvider.get(), (IRegistrationInteractor) this.registrationInteractorProvider.get());
    }
}
