/*
 * Supplies an ICacheableFetcher from DisclaimerModule.provideCacheableFetcher, which takes no
 * arguments. The factory holds only the module, and its get just calls the static proxy with it.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.ICacheableFetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclaimerModule_ProvideCacheableFetcherFactory implements Factory<ICacheableFetcher> {
    /**
     * This is the only state. With no providers, get depends solely on what the module method
     * returns.
     */
    private final DisclaimerModule module;

    private DisclaimerModule_ProvideCacheableFetcherFactory(DisclaimerModule module) {
        this.module = module;
    }

    @Override
    public ICacheableFetcher get() {
        return proxyProvideCacheableFetcher(module);
    }

    public static DisclaimerModule_ProvideCacheableFetcherFactory create(DisclaimerModule module) {
        return new DisclaimerModule_ProvideCacheableFetcherFactory(module);
    }

    public static ICacheableFetcher proxyProvideCacheableFetcher(DisclaimerModule instance) {
        // Throws NullPointerException if the module returns a null fetcher.
        return Preconditions.checkNotNullFromProvides(instance.provideCacheableFetcher());
    }
}
