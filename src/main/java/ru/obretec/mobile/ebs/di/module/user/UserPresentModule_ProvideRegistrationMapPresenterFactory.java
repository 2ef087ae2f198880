/*
 * Supplies a RegistrationMapPresenter from a UserPresentModule and four providers: an AppRouter,
 * two interactors (IPartnersInteractor and IRegistrationInteractor) and an IScreenRecorder. create
 * stores them. Each get() resolves all four and hands them, with the module, to the static
 * provideRegistrationMapPresenter, which calls the module and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.partners.RegistrationMapPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideRegistrationMapPresenterFactory implements Factory<RegistrationMapPresenter> {
    /**
     * The module that performs the construction, shared by every get() on this factory.
     */
    private UserPresentModule module;

    private Provider<AppRouter> routerProvider;

    /**
     * The partners and registration interactors are kept as separate providers because the module
     * method takes them as two distinct parameters.
     */
    private Provider<IPartnersInteractor> partnersInteractorProvider;

    /**
     * Comes from a core registration API package, not from the app's own interactor packages, as
     * the import shows.
     */
    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    private Provider<IScreenRecorder> screenRecorderProvider;

    /**
     * Private, so callers go through create; it only keeps the references.
     */
    private UserPresentModule_ProvideRegistrationMapPresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IPartnersInteractor> partnersInteractorProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.partnersInteractorProvider = partnersInteractorProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    /**
     * Nothing is resolved here; a provider that fails surfaces only when get() runs.
     */
    public static UserPresentModule_ProvideRegistrationMapPresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IPartnersInteractor> partnersInteractorProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        return new UserPresentModule_ProvideRegistrationMapPresenterFactory(module, routerProvider, partnersInteractorProvider, registrationInteractorProvider, screenRecorderProvider);
    }

    @Override
    public RegistrationMapPresenter get() {
        // Resolves router, partners interactor, registration interactor and recorder in that
        // order, matching the static method's parameters.
        return provideRegistrationMapPresenter(module, routerProvider.get(), partnersInteractorProvider.get(), registrationInteractorProvider.get(), screenRecorderProvider.get());
    }

    /**
     * Static, so an already-resolved set of dependencies can produce the presenter without a
     * factory.
     */
    public static RegistrationMapPresenter provideRegistrationMapPresenter(
            UserPresentModule instance, AppRouter router, IPartnersInteractor partnersInteractor,
            IRegistrationInteractor registrationInteractor, IScreenRecorder screenRecorder
    ) {
        // A null presenter from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationMapPresenter(router, partnersInteractor, registrationInteractor, screenRecorder));
    }
}
