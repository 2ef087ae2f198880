/*
 * Creates BioStatusBottomSheetPresenter objects for Dagger from five providers: router,
 * registration interactor, resource manager, app state repository and screen recorder. The
 * constructor is private, so create() is the only way to get a factory, and it just stores the
 * providers. Each get() asks every provider for a value, casts it to the expected type and hands
 * all five to newInstance(), which gives a separate presenter per call.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BioStatusBottomSheetPresenter_Factory implements Factory<BioStatusBottomSheetPresenter> {
    /**
     * The fields are listed alphabetically, but the constructor, create(), newInstance() and get()
     * all put the router first. Keep those four in the same order.
     */
    private Provider appStateRepositoryProvider;

    private Provider registrationInteractorProvider;

    private Provider resourceManagerProvider;

    private Provider routerProvider;

    private Provider screenRecorderProvider;

    /**
     * Outside code has to go through create(). There are no null checks, so a null provider only
     * fails when get() runs.
     */
    private BioStatusBottomSheetPresenter_Factory(Provider<AppRouter> routerProvider, Provider<IRegistrationInteractor> registrationInteractorProvider, Provider<IResourceManager> resourceManagerProvider, Provider<IAppStateRepository> appStateRepositoryProvider, Provider<IScreenRecorder> screenRecorderProvider) {
        this.routerProvider = routerProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.appStateRepositoryProvider = appStateRepositoryProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    public static BioStatusBottomSheetPresenter_Factory create(Provider<AppRouter> routerProvider, Provider<IRegistrationInteractor> registrationInteractorProvider, Provider<IResourceManager> resourceManagerProvider, Provider<IAppStateRepository> appStateRepositoryProvider, Provider<IScreenRecorder> screenRecorderProvider) {
        return new BioStatusBottomSheetPresenter_Factory(routerProvider, registrationInteractorProvider, resourceManagerProvider, appStateRepositoryProvider, screenRecorderProvider);
    }

    public static BioStatusBottomSheetPresenter newInstance(AppRouter appRouter, IRegistrationInteractor registrationInteractor, IResourceManager resourceManager, IAppStateRepository appStateRepository, IScreenRecorder screenRecorder) {
        return new BioStatusBottomSheetPresenter(appRouter, registrationInteractor, resourceManager, appStateRepository, screenRecorder);
    }

    @Override
    public BioStatusBottomSheetPresenter get() {
        // The providers are queried in argument order, router first and screen recorder last. A
        // provider that returns the wrong type fails at its cast with ClassCastException.
        return newInstance((AppRouter) this.routerProvider.get(), (IRegistrationInteractor) this.registrationInteractorProvider.get(), (IResourceManager) this.resourceManagerProvider.get(), (IAppStateRepository) this.appStateRepositoryProvider.get(), (IScreenRecorder) this.screenRecorderProvider.get());
    }
}
