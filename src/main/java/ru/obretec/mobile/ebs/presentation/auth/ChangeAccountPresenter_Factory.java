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

/**
 * Builds ChangeAccountPresenter from nine providers, one per constructor parameter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ChangeAccountPresenter_Factory implements Factory<ChangeAccountPresenter> {
    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<AppRouter> routerProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IAppInteractor> appInteractorProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IAppStateRepository> appStateRepositoryProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IPinAuthInteractor> pinAuthInteractorProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IPersonInteractor> personInteractorProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IScreenRecorder> screenRecorderProvider;

    // The name repeats "Provider" because the dependency type is itself a category provider. The
    // field still holds a Provider wrapper like the rest.
    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IInitializationCategoryProvider> categoryProviderProvider;

    @Override
    public ChangeAccountPresenter get() {
        // All nine providers are resolved on each call in constructor order, so one get() makes
        // nine lookups. Any unassigned provider field throws NullPointerException before the
        // presenter is constructed.
        return newInstance(routerProvider.get(), appInteractorProvider.get(), appStateRepositoryProvider.get(), pinAuthInteractorProvider.get(), personInteractorProvider.get(), externalAgreementInteractorProvider.get(), registrationInteractorProvider.get(), screenRecorderProvider.get(), categoryProviderProvider.get());
    }

    // Parameter order must track the ChangeAccountPresenter constructor exactly. The nine types
    // are distinct, so a mismatch shows up at compile time instead of as a swapped dependency.
    public static ChangeAccountPresenter newInstance(AppRouter router,
                                                     IAppInteractor appInteractor,
                                                     IAppStateRepository appStateRepository,
                                                     IPinAuthInteractor pinAuthInteractor,
                                                     IPersonInteractor personInteractor,
                                                     IExternalAgreementInteractor externalAgreementInteractor,
                                                     IRegistrationInteractor registrationInteractor,
                                                     IScreenRecorder screenRecorder,
                                                     IInitializationCategoryProvider categoryProvider) {
        return new ChangeAccountPresenter(router, appInteractor, appStateRepository, pinAuthInteractor, personInteractor, externalAgreementInteractor, registrationInteractor, screenRecorder, categoryProvider);
    }
}
