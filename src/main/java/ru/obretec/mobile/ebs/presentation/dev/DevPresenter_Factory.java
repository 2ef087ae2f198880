/*
 * Builds DevPresenter instances for Dagger from a router provider and a dev interactor provider.
 * Both are kept until get(), which queries them in that order and passes the results to
 * newInstance().
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevPresenter_Factory implements Factory<DevPresenter> {
    private Provider devInteractorProvider;

    private Provider routerProvider;

    /**
     * The raw Provider parameters do not enforce order. Router first, then dev interactor, must
     * match the casts in get().
     */
    public DevPresenter_Factory(Provider routerProvider,
            Provider devInteractorProvider) {
        this.routerProvider = routerProvider;
        this.devInteractorProvider = devInteractorProvider;
    }

    public static DevPresenter_Factory create(Provider routerProvider,
            Provider devInteractorProvider) {
        return new DevPresenter_Factory(routerProvider, devInteractorProvider);
    }

    public static DevPresenter newInstance(AppRouter appRouter, IDevInteractor devInteractor) {
        return new DevPresenter(appRouter, devInteractor);
    }

    @Override
    public DevPresenter get() {
        // Left-to-right evaluation fetches the router before the interactor. A mismatched type
        // fails at its cast.
        return newInstance((AppRouter) this.routerProvider.get(), (IDevInteractor) this.devInteractorProvider.get());
    }
}
