/*
 * Builds DevNetworkLogPresenter instances for Dagger from a router provider and a NetworkRequests
 * provider. The factory stores both, and get() queries the router first, then the requests, for
 * each new presenter.
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.model.NetworkRequests;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevNetworkLogPresenter_Factory implements Factory<DevNetworkLogPresenter> {
    private Provider requestsProvider;

    private Provider routerProvider;

    /**
     * The parameters are raw, so putting the requests provider first compiles and fails later at a
     * cast in get().
     */
    public DevNetworkLogPresenter_Factory(Provider routerProvider,
            Provider requestsProvider) {
        this.routerProvider = routerProvider;
        this.requestsProvider = requestsProvider;
    }

    public static DevNetworkLogPresenter_Factory create(Provider routerProvider,
            Provider requestsProvider) {
        return new DevNetworkLogPresenter_Factory(routerProvider, requestsProvider);
    }

    public static DevNetworkLogPresenter newInstance(AppRouter appRouter, NetworkRequests requests) {
        return new DevNetworkLogPresenter(appRouter, requests);
    }

    @Override
    public DevNetworkLogPresenter get() {
        // Each call gives a new presenter, built from whatever both providers return at that
        // moment.
        return newInstance((AppRouter) this.routerProvider.get(), (NetworkRequests) this.requestsProvider.get());
    }
}
