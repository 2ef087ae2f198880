/*
 * Builds MainBioStatusPresenter objects from six dependencies: registration interactor, resource
 * manager, main interactor, app state repository, router and screen recorder. The factory is
 * generic in the view type T, but create, get() and newInstance use the raw presenter and factory
 * types, and the class-level unchecked and rawtypes suppression covers those conversions. get()
 * resolves the six providers in declaration order and hands the values to newInstance, which
 * builds a new presenter with the diamond operator.
 */
package ru.obretec.mobile.ebs.presentation.bio_status;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

/**
 * T is bounded by MainBioStatusView and appears only in the implemented Factory type; no field or
 * method body here refers to it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainBioStatusPresenter_Factory<T extends MainBioStatusView> implements Factory<MainBioStatusPresenter<T>> {
    // The registration interactor comes first and the router fifth, which is the order newInstance
    // passes to the presenter constructor.
    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    private Provider<IResourceManager> resourceManagerProvider;

    private Provider<IMainInteractor> mainInteractorProvider;

    private Provider<IAppStateRepository> appStateRepositoryProvider;

    private Provider<AppRouter> routerProvider;

    private Provider<IScreenRecorder> screenRecorderProvider;

    public MainBioStatusPresenter_Factory(Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IResourceManager> resourceManagerProvider,
            Provider<IMainInteractor> mainInteractorProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider,
            Provider<AppRouter> routerProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mainInteractorProvider = mainInteractorProvider;
        this.appStateRepositoryProvider = appStateRepositoryProvider;
        this.routerProvider = routerProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    // Returns a raw MainBioStatusPresenter_Factory, so callers lose the T binding unless they
    // assign the result to a parameterized variable, which compiles with an unchecked warning.
    public static MainBioStatusPresenter_Factory create(Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IResourceManager> resourceManagerProvider,
            Provider<IMainInteractor> mainInteractorProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider,
            Provider<AppRouter> routerProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        return new MainBioStatusPresenter_Factory(registrationInteractorProvider, resourceManagerProvider, mainInteractorProvider, appStateRepositoryProvider, routerProvider, screenRecorderProvider);
    }

    // Declared to return the raw MainBioStatusPresenter rather than MainBioStatusPresenter<T>, so
    // the override compiles only as an unchecked conversion.
    @Override
    public MainBioStatusPresenter get() {
        return newInstance(registrationInteractorProvider.get(), resourceManagerProvider.get(), mainInteractorProvider.get(), appStateRepositoryProvider.get(), routerProvider.get(), screenRecorderProvider.get());
    }

    public static MainBioStatusPresenter newInstance(IRegistrationInteractor registrationInteractor,
                                                     IResourceManager resourceManager,
                                                     IMainInteractor mainInteractor,
                                                     IAppStateRepository appStateRepository,
                                                     AppRouter router,
                                                     IScreenRecorder screenRecorder) {
        // Each call constructs a separate presenter, and the six arguments pass through unchanged,
        // with no null checks.
        return new MainBioStatusPresenter<>(registrationInteractor, resourceManager, mainInteractor, appStateRepository, router, screenRecorder);
    }
}
