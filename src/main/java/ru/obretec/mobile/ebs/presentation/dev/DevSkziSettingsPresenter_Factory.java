/*
 * Builds DevSkziSettingsPresenter instances for Dagger from a dev interactor provider and a
 * resource manager provider. The constructor and create() store them. Each get() queries both,
 * casts them and builds a new presenter through newInstance().
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevSkziSettingsPresenter_Factory implements Factory<DevSkziSettingsPresenter> {
    private Provider devInteractorProvider;

    private Provider resourceManagerProvider;

    /**
     * The typed Provider parameters let the compiler reject swapped arguments, unlike the raw ones
     * in some sibling factories. The fields themselves are still raw.
     */
    public DevSkziSettingsPresenter_Factory(Provider<IDevInteractor> devInteractorProvider, Provider<IResourceManager> resourceManagerProvider) {
        this.devInteractorProvider = devInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static DevSkziSettingsPresenter_Factory create(Provider<IDevInteractor> devInteractorProvider, Provider<IResourceManager> resourceManagerProvider) {
        return new DevSkziSettingsPresenter_Factory(devInteractorProvider, resourceManagerProvider);
    }

    public static DevSkziSettingsPresenter newInstance(IDevInteractor devInteractor, IResourceManager resourceManager) {
        return new DevSkziSettingsPresenter(devInteractor, resourceManager);
    }

    @Override
    public DevSkziSettingsPresenter get() {
        // The raw fields make the casts necessary. The dev interactor is fetched first, then the
        // resource manager.
        return newInstance((IDevInteractor) this.devInteractorProvider.get(), (IResourceManager) this.resourceManagerProvider.get());
    }
}
