/*
 * Builds DevNetworkLogDetailsPresenter instances for Dagger from a single NetworkRequests
 * provider. Each get() fetches a NetworkRequests value and wraps it in a new presenter.
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.model.NetworkRequests;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevNetworkLogDetailsPresenter_Factory implements Factory<DevNetworkLogDetailsPresenter> {
    private Provider requestsProvider;

    /**
     * Stores the provider without checks, so a null value only fails in get().
     */
    public DevNetworkLogDetailsPresenter_Factory(Provider requestsProvider) {
        this.requestsProvider = requestsProvider;
    }

    public static DevNetworkLogDetailsPresenter_Factory create(Provider requestsProvider) {
        return new DevNetworkLogDetailsPresenter_Factory(requestsProvider);
    }

    public static DevNetworkLogDetailsPresenter newInstance(NetworkRequests requests) {
        return new DevNetworkLogDetailsPresenter(requests);
    }

    @Override
    public DevNetworkLogDetailsPresenter get() {
        // Whether presenters see the same NetworkRequests depends on how that provider is bound.
        return newInstance((NetworkRequests) this.requestsProvider.get());
    }
}
