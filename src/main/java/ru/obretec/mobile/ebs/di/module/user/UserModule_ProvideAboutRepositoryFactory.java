/*
 * Supplies an IAboutRepository by taking a core API provider, a user API, a cache and a
 * request-events recorder from their providers and passing them to
 * UserModule.provideAboutRepository. Each get call repeats that lookup and the module call,
 * because this class keeps no built repository. The static provideAboutRepository adds a null
 * check on the module's result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.ICache;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;
import ru.obretec.mobile.ebs.model.repository.about.IAboutRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideAboutRepositoryFactory implements Factory<IAboutRepository> {
    /**
     * Target of the delegation; the factory adds nothing beyond the order of lookups and the null
     * check.
     */
    private final UserModule module;

    private final Provider<ICoreApiProvider> coreApiProvider;

    private final Provider<IUserApi> userApiProvider;

    private final Provider<ICache> cacheProvider;

    private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

    private UserModule_ProvideAboutRepositoryFactory(UserModule module,
            Provider<ICoreApiProvider> coreApiProvider, Provider<IUserApi> userApiProvider,
            Provider<ICache> cacheProvider,
            Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
        this.module = module;
        this.coreApiProvider = coreApiProvider;
        this.userApiProvider = userApiProvider;
        this.cacheProvider = cacheProvider;
        this.requestEventsRecorderProvider = requestEventsRecorderProvider;
    }

    @Override
    public IAboutRepository get() {
        // Arguments resolve left to right: core API, user API, cache, then recorder. A failure in
        // an earlier provider stops the rest.
        return provideAboutRepository(module, coreApiProvider.get(), userApiProvider.get(), cacheProvider.get(), requestEventsRecorderProvider.get());
    }

    /**
     * Entry point for wiring; the providers it receives stay unresolved until get runs.
     */
    public static UserModule_ProvideAboutRepositoryFactory create(UserModule module,
            Provider<ICoreApiProvider> coreApiProvider, Provider<IUserApi> userApiProvider,
            Provider<ICache> cacheProvider,
            Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
        return new UserModule_ProvideAboutRepositoryFactory(module, coreApiProvider, userApiProvider, cacheProvider, requestEventsRecorderProvider);
    }

    public static IAboutRepository provideAboutRepository(UserModule instance,
            ICoreApiProvider coreApiProvider, IUserApi userApi, ICache cache,
            IRequestEventsRecorder requestEventsRecorder) {
        // A null from the module method ends in a NullPointerException here and never reaches
        // callers of get.
        return Preconditions.checkNotNullFromProvides(instance.provideAboutRepository(coreApiProvider, userApi, cache, requestEventsRecorder));
    }
}
