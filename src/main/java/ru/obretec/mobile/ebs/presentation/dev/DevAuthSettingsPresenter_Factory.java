/*
 * Builds DevAuthSettingsPresenter instances for Dagger from a dev interactor provider and a
 * resource manager provider. The factory stores both and calls them only in get(), which builds
 * one new presenter per call.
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
public final class DevAuthSettingsPresenter_Factory implements Factory<DevAuthSettingsPresenter> {
    private Provider devInteractorProvider;

    private Provider resourceManagerProvider;

    /**
     * The raw parameters leave the order unchecked, so the interactor provider must come first.
     */
    public DevAuthSettingsPresenter_Factory(Provider devInteractorProvider,
            Provider resourceManagerProvider) {
        this.devInteractorProvider = devInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static DevAuthSettingsPresenter_Factory create(Provider devInteractorProvider,
            Provider resourceManagerProvider) {
        return new DevAuthSettingsPresenter_Factory(devInteractorProvider, resourceManagerProvider);
    }

    public static DevAuthSettingsPresenter newInstance(IDevInteractor devInteractor, IResourceManager resourceManager) {
        return new DevAuthSettingsPresenter(devInteractor, resourceManager);
    }

    @Override
    public DevAuthSettingsPresenter get() {
        // The dev interactor is fetched before the resource manager. A provider of the wrong type
        // fails at its cast.
        return newInstance((IDevInteractor) this.devInteractorProvider.get(), (IResourceManager) this.resourceManagerProvider.get());
    }
}
