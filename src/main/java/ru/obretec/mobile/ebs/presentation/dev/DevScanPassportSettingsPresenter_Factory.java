/*
 * Builds DevScanPassportSettingsPresenter instances for Dagger from a dev interactor provider and
 * a resource manager provider. The factory only stores them. Each get() queries both and passes
 * the values to newInstance(), giving one new presenter per call.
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
public final class DevScanPassportSettingsPresenter_Factory implements Factory<DevScanPassportSettingsPresenter> {
    private Provider devInteractorProvider;

    private Provider resourceManagerProvider;

    /**
     * Raw parameters: the compiler cannot tell the two providers apart, so the dev interactor
     * provider must come first.
     */
    public DevScanPassportSettingsPresenter_Factory(Provider devInteractorProvider,
            Provider resourceManagerProvider) {
        this.devInteractorProvider = devInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static DevScanPassportSettingsPresenter_Factory create(Provider devInteractorProvider,
            Provider resourceManagerProvider) {
        return new DevScanPassportSettingsPresenter_Factory(devInteractorProvider, resourceManagerProvider);
    }

    public static DevScanPassportSettingsPresenter newInstance(IDevInteractor devInteractor, IResourceManager resourceManager) {
        return new DevScanPassportSettingsPresenter(devInteractor, resourceManager);
    }

    @Override
    public DevScanPassportSettingsPresenter get() {
        // The interactor is fetched before the resource manager. Either cast throws
        // ClassCastException if its provider is bound to another type.
        return newInstance((IDevInteractor) this.devInteractorProvider.get(), (IResourceManager) this.resourceManagerProvider.get());
    }
}
