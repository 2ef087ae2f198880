/*
 * Builds DevLifetimePresenter instances for Dagger from one dev interactor provider. Each get()
 * asks the provider for an interactor and creates a new presenter with it.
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
public final class DevLifetimePresenter_Factory implements Factory<DevLifetimePresenter> {
    private Provider devInteractorProvider;

    /**
     * Only stores the provider. Any failure in it appears later, in get().
     */
    public DevLifetimePresenter_Factory(Provider devInteractorProvider) {
        this.devInteractorProvider = devInteractorProvider;
    }

    public static DevLifetimePresenter_Factory create(Provider devInteractorProvider) {
        return new DevLifetimePresenter_Factory(devInteractorProvider);
    }

    public static DevLifetimePresenter newInstance(IDevInteractor devInteractor) {
        return new DevLifetimePresenter(devInteractor);
    }

    @Override
    public DevLifetimePresenter get() {
        // Each call gives a new presenter, even when the provider returns a shared interactor.
        return newInstance((IDevInteractor) this.devInteractorProvider.get());
    }
}
