/*
 * Builds ChangeAccountPresenter objects for Dagger from nine dependencies: router, app interactor,
 * app state repository, PIN auth interactor, person interactor, external agreement interactor,
 * registration interactor, screen recorder and an initialization category provider. Each
 * dependency is held as a provider, and get() resolves them all and passes the values to
 * newInstance, which forwards them unchanged to the presenter constructor. The constructor,
 * create, get() and newInstance share one nine-argument order, and that order has to stay aligned
 * with the presenter's own constructor.
 */
package ru.obretec.mobile.ebs.presentation.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ChangeAccountPresenter_Factory implements Factory<ChangeAccountPresenter> {
    // Provider fields are assigned only in the constructor and are not reassigned anywhere in this
    // class, so one factory keeps resolving through the same nine providers for its whole life.
    private Provider<AppRouter> routerProvider;

    private Provider<IAppInteractor> appInteractorProvider;

    private Provider<IAppStateRepository> appStateRepositoryProvider;

    private Provider<IPinAuthInteractor> pinAuthInteractorProvider;

    private Provider<IPersonInteractor> personInteractorProvider;

    private Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    private Provider<IScreenRecorder> screenRecorderProvider;

    // Holds a Provider of IInitializationCategoryProvider; get() unwraps it once, so the presenter
    // receives the category provider itself rather than this Provider wrapper.
    private Provider<IInitializationCategoryProvider> categoryProviderProvider;

    // Every parameter has a distinct generic type, so swapping two providers fails to compile
    // instead of miswiring the presenter.
    public ChangeAccountPresenter_Factory(Provider<AppRouter> routerProvider,
            Provider<IAppInteractor> appInteractorProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider,
            Provider<IPinAuthInteractor> pinAuthInteractorProvider,
            Provider<IPersonInteractor> personInteractorProvider,
            Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IInitializationCategoryProvider> categoryProviderProvider) {
        // Only references are copied here; no provider is queried until get() runs.
        this.routerProvider = routerProvider;
        this.appInteractorProvider = appInteractorProvider;
        this.appStateRepositoryProvider = appStateRepositoryProvider;
        this.pinAuthInteractorProvider = pinAuthInteractorProvider;
        this.personInteractorProvider = personInteractorProvider;
        this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.screenRecorderProvider = screenRecorderProvider;
        this.categoryProviderProvider = categoryProviderProvider;
    }

    // Static entry point that delegates to the constructor; each call returns a fresh factory and
    // no argument is checked.
    public static ChangeAccountPresenter_Factory create(Provider<AppRouter> routerProvider,
            Provider<IAppInteractor> appInteractorProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider,
            Provider<IPinAuthInteractor> pinAuthInteractorProvider,
            Provider<IPersonInteractor> personInteractorProvider,
            Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IInitializationCategoryProvider> categoryProviderProvider) {
        return new ChangeAccountPresenter_Factory(routerProvider, appInteractorProvider, appStateRepositoryProvider, pinAuthInteractorProvider, personInteractorProvider, externalAgreementInteractorProvider, registrationInteractorProvider, screenRecorderProvider, categoryProviderProvider);
    }

    @Override
    public ChangeAccountPresenter get() {
        // All nine providers are resolved on each call in constructor order, so one get() makes
        // nine lookups.
        return newInstance(routerProvider.get(), appInteractorProvider.get(), appStateRepositoryProvider.get(), pinAuthInteractorProvider.get(), personInteractorProvider.get(), externalAgreementInteractorProvider.get(), registrationInteractorProvider.get(), screenRecorderProvider.get(), categoryProviderProvider.get());
    }

    // Lets code that already has all nine values build a presenter without providers; the argument
    // order is the one get() follows, with the category provider last.
    public static ChangeAccountPresenter newInstance(AppRouter router,
                                                     IAppInteractor appInteractor,
                                                     IAppStateRepository appStateRepository,
                                                     IPinAuthInteractor pinAuthInteractor,
                                                     IPersonInteractor personInteractor,
                                                     IExternalAgreementInteractor externalAgreementInteractor,
                                                     IRegistrationInteractor registrationInteractor,
                                                     IScreenRecorder screenRecorder,
                                                     IInitializationCategoryProvider categoryProvider) {
        // A null from any provider reaches the presenter constructor unchanged, because this
        // method adds no checks.
        return new ChangeAccountPresenter(router, appInteractor, appStateRepository, pinAuthInteractor, personInteractor, externalAgreementInteractor, registrationInteractor, screenRecorder, categoryProvider);
    }
}
