/*
 * Creates ProfileBioStatusPresenter objects from a registration interactor, a resource manager and
 * an app state repository. The constructor stores providers for the three, get() resolves each
 * once per call, and newInstance constructs the presenter with the values in the same order. The
 * factory itself keeps no presenter state.
 */
package ru.obretec.mobile.ebs.presentation.bio_status;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProfileBioStatusPresenter_Factory implements Factory<ProfileBioStatusPresenter> {
    // Set only by the constructor; the three fields follow the order registration interactor,
    // resource manager, app state repository, which every method here keeps.
    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    private Provider<IResourceManager> resourceManagerProvider;

    private Provider<IAppStateRepository> appStateRepositoryProvider;

    public ProfileBioStatusPresenter_Factory(Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IResourceManager> resourceManagerProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider) {
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.appStateRepositoryProvider = appStateRepositoryProvider;
    }

    public static ProfileBioStatusPresenter_Factory create(Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IResourceManager> resourceManagerProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider) {
        return new ProfileBioStatusPresenter_Factory(registrationInteractorProvider, resourceManagerProvider, appStateRepositoryProvider);
    }

    @Override
    public ProfileBioStatusPresenter get() {
        // Each call queries all three providers again and returns a new presenter; nothing from an
        // earlier call is kept.
        return newInstance(registrationInteractorProvider.get(), resourceManagerProvider.get(), appStateRepositoryProvider.get());
    }

    public static ProfileBioStatusPresenter newInstance(IRegistrationInteractor registrationInteractor,
                                                        IResourceManager resourceManager,
                                                        IAppStateRepository appStateRepository) {
        // Null values pass through to the presenter constructor unchecked.
        return new ProfileBioStatusPresenter(registrationInteractor, resourceManager, appStateRepository);
    }
}
