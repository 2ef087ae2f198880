/*
 * Builds EsiaStatusWidgetPresenter objects for Dagger from two providers, one for the registration
 * interactor and one for the app router. The factory only stores the providers when it is
 * constructed. It queries them inside get(), so each get() call builds a new presenter from
 * whatever the providers return at that moment.
 */
package ru.obretec.mobile.ebs.presentation.bio_status.no_esia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EsiaStatusWidgetPresenter_Factory implements Factory<EsiaStatusWidgetPresenter> {
    private Provider routerProvider;

    private Provider interactorProvider;

    /**
     * The parameters are raw Providers, so swapping the two still compiles, and the mistake only
     * shows up as a ClassCastException when get() runs.
     */
    public EsiaStatusWidgetPresenter_Factory(Provider interactorProvider, Provider routerProvider) {
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
    }

    public static EsiaStatusWidgetPresenter_Factory create(Provider interactorProvider, Provider routerProvider) {
        return new EsiaStatusWidgetPresenter_Factory(interactorProvider, routerProvider);
    }

    public static EsiaStatusWidgetPresenter newInstance(IRegistrationInteractor registrationInteractor, AppRouter appRouter) {
        return new EsiaStatusWidgetPresenter(registrationInteractor, appRouter);
    }

    @Override
    public EsiaStatusWidgetPresenter get() {
        // Java evaluates arguments left to right, so the interactor provider is queried before the
        // router provider.
        return newInstance((IRegistrationInteractor) this.interactorProvider.get(), (AppRouter) this.routerProvider.get());
    }
}
