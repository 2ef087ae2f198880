/*
 * Supplies an IDisclaimerRepository by calling DisclaimerModule.provideDisclaimerRepository with a
 * Gson, an IDisclaimerApi, an IUserResponseCacher and an ICacheableFetcher. get resolves the four
 * providers in that order and passes the values to the static proxy, which throws
 * NullPointerException if the module returns null. The API and fetcher inputs have the types that
 * DisclaimerModule_ProvideDisclaimerApiFactory and DisclaimerModule_ProvideCacheableFetcherFactory
 * supply.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.ICacheableFetcher;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.mobile.ebs.domain.disclaimer.remote.IDisclaimerApi;
import ru.obretec.mobile.ebs.domain.disclaimer.repository.IDisclaimerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclaimerModule_ProvideDisclaimerRepositoryFactory implements Factory<IDisclaimerRepository> {
    private final DisclaimerModule module;

    private final Provider<Gson> gsonProvider;

    /**
     * Calling get on this provider may in turn build a Retrofit-backed API, so constructing the
     * repository can pull in network setup.
     */
    private final Provider<IDisclaimerApi> apiProvider;

    private final Provider<IUserResponseCacher> cacherProvider;

    /**
     * The fetcher is resolved per call like the other inputs. The factory keeps no fetcher between
     * get calls.
     */
    private final Provider<ICacheableFetcher> fetcherProvider;

    /**
     * The parameter order gson, api, cacher, fetcher must match in create. All four types differ,
     * so a swap fails to compile.
     */
    private DisclaimerModule_ProvideDisclaimerRepositoryFactory(DisclaimerModule module,
            Provider<Gson> gsonProvider, Provider<IDisclaimerApi> apiProvider,
            Provider<IUserResponseCacher> cacherProvider,
            Provider<ICacheableFetcher> fetcherProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.cacherProvider = cacherProvider;
        this.fetcherProvider = fetcherProvider;
    }

    @Override
    public IDisclaimerRepository get() {
        // Evaluation runs left to right. If the API provider throws, the cacher and fetcher are
        // never requested.
        return proxyProvideDisclaimerRepository(module, gsonProvider.get(), apiProvider.get(), cacherProvider.get(), fetcherProvider.get());
    }

    public static DisclaimerModule_ProvideDisclaimerRepositoryFactory create(
            DisclaimerModule module, Provider<Gson> gsonProvider,
            Provider<IDisclaimerApi> apiProvider, Provider<IUserResponseCacher> cacherProvider,
            Provider<ICacheableFetcher> fetcherProvider) {
        return new DisclaimerModule_ProvideDisclaimerRepositoryFactory(module, gsonProvider, apiProvider, cacherProvider, fetcherProvider);
    }

    public static IDisclaimerRepository proxyProvideDisclaimerRepository(DisclaimerModule instance,
            Gson gson, IDisclaimerApi api, IUserResponseCacher cacher,
            ICacheableFetcher fetcher) {
        // A null repository from the module raises NullPointerException here instead of reaching
        // the interactor that depends on it.
        return Preconditions.checkNotNullFromProvides(instance.provideDisclaimerRepository(gson, api, cacher, fetcher));
    }
}
