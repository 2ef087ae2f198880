/*
 * Builds DevFileManagerSettingsPresenter instances for Dagger from one dev interactor provider.
 * get() queries that provider each time and builds a new presenter from the result.
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevFileManagerSettingsPresenter_Factory implements Factory<DevFileManagerSettingsPresenter> {
    private Provider devInteractorProvider;

    /**
     * The provider is not checked here, so a null value surfaces only in get().
     */
    public DevFileManagerSettingsPresenter_Factory(Provider devInteractorProvider) {
        this.devInteractorProvider = devInteractorProvider;
    }

    public static DevFileManagerSettingsPresenter_Factory create(Provider devInteractorProvider) {
        return new DevFileManagerSettingsPresenter_Factory(devInteractorProvider);
    }

    public static DevFileManagerSettingsPresenter newInstance(IDevInteractor devInteractor) {
        return new DevFileManagerSettingsPresenter(devInteractor);
    }

    @Override
    public DevFileManagerSettingsPresenter get() {
        // The value is cast to IDevInteractor, so a wrongly bound provider fails here.
        return newInstance((IDevInteractor) this.devInteractorProvider.get());
    }
}
