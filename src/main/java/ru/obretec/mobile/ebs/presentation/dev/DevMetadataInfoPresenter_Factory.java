/*
 * Builds DevMetadataInfoPresenter instances for Dagger from a params interactor provider and a
 * resource manager provider. Both are stored at construction and queried in that order on every
 * get(), which returns a new presenter.
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevMetadataInfoPresenter_Factory implements Factory<DevMetadataInfoPresenter> {
    private Provider paramsInteractorProvider;

    private Provider resourceManagerProvider;

    /**
     * Raw parameters mean the compiler does not enforce that the params interactor provider comes
     * first.
     */
    public DevMetadataInfoPresenter_Factory(Provider paramsInteractorProvider,
            Provider resourceManagerProvider) {
        this.paramsInteractorProvider = paramsInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static DevMetadataInfoPresenter_Factory create(Provider paramsInteractorProvider,
            Provider resourceManagerProvider) {
        return new DevMetadataInfoPresenter_Factory(paramsInteractorProvider, resourceManagerProvider);
    }

    public static DevMetadataInfoPresenter newInstance(IParamsInteractor paramsInteractor, IResourceManager resourceManager) {
        return new DevMetadataInfoPresenter(paramsInteractor, resourceManager);
    }

    @Override
    public DevMetadataInfoPresenter get() {
        // Arguments evaluate left to right, so the params interactor is fetched before the
        // resource manager. A wrong type fails at the matching cast.
        return newInstance((IParamsInteractor) this.paramsInteractorProvider.get(), (IResourceManager) this.resourceManagerProvider.get());
    }
}
