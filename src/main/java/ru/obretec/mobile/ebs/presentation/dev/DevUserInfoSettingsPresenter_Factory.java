/*
 * Builds DevUserInfoSettingsPresenter instances for Dagger from a dev interactor provider and a
 * resource manager provider. Both are stored at construction. Every get() queries them in that
 * order and passes the values to newInstance() for a new presenter.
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
public final class DevUserInfoSettingsPresenter_Factory implements Factory<DevUserInfoSettingsPresenter> {
    private Provider devInteractorProvider;

    private Provider resourceManagerProvider;

    /**
     * The typed parameters make the compiler check the order, but a null provider is still
     * accepted and only fails in get().
     */
    public DevUserInfoSettingsPresenter_Factory(Provider<IDevInteractor> devInteractorProvider, Provider<IResourceManager> resourceManagerProvider) {
        this.devInteractorProvider = devInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static DevUserInfoSettingsPresenter_Factory create(Provider<IDevInteractor> devInteractorProvider, Provider<IResourceManager> resourceManagerProvider) {
        return new DevUserInfoSettingsPresenter_Factory(devInteractorProvider, resourceManagerProvider);
    }

    public static DevUserInfoSettingsPresenter newInstance(IDevInteractor devInteractor, IResourceManager resourceManager) {
        return new DevUserInfoSettingsPresenter(devInteractor, resourceManager);
    }

    @Override
    public DevUserInfoSettingsPresenter get() {
        // The casts are needed because the fields are raw. A provider bound to the wrong type
        // fails here with ClassCastException.
        return newInstance((IDevInteractor) this.devInteractorProvider.get(), (IResourceManager) this.resourceManagerProvider.get());
    }
}
