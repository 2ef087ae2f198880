/*
 * Builds DevSelfRegPresenter instances for Dagger from one dev interactor provider. Each get()
 * asks the provider for an interactor and wraps it in a new presenter.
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
public final class DevSelfRegPresenter_Factory implements Factory<DevSelfRegPresenter> {
    private Provider devInteractorProvider;

    /**
     * A null provider is accepted here and only fails once get() dereferences it.
     */
    public DevSelfRegPresenter_Factory(Provider devInteractorProvider) {
        this.devInteractorProvider = devInteractorProvider;
    }

    public static DevSelfRegPresenter_Factory create(Provider devInteractorProvider) {
        return new DevSelfRegPresenter_Factory(devInteractorProvider);
    }

    public static DevSelfRegPresenter newInstance(IDevInteractor devInteractor) {
        return new DevSelfRegPresenter(devInteractor);
    }

    @Override
    public DevSelfRegPresenter get() {
        // The cast fails with ClassCastException if the provider yields something other than an
        // IDevInteractor.
        return newInstance((IDevInteractor) this.devInteractorProvider.get());
    }
}
