/*
 * Creates an IPartnersRepository from a user API, a cache, a key storage and a Gson instance, and
 * leaves construction to UserModule.providePartnersRepository. The repository it yields has the
 * type that UserModule_ProvideProviderPartnersRepositoryFactory takes as input. Its IKeyStorage
 * input has the type that UserModule_ProvideMapsKeyStorageFactory produces. Each get repeats the
 * provider lookups and the module call.
 */
package ru.obretec.mobile.ebs.di.module.user;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.ICache;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvidePartnersRepositoryFactory implements Factory<IPartnersRepository> {
    private final UserModule module;

    private final Provider<IUserApi> userApiProvider;

    private final Provider<ICache> cacheProvider;

    /**
     * Key storage dependency; which IKeyStorage binding fills it is decided by the wiring, not in
     * this class.
     */
    private final Provider<IKeyStorage> keyStorageProvider;

    /**
     * Gson provider; it is looked up again on every get, so whether one Gson is shared depends on
     * how that provider is bound.
     */
    private final Provider<Gson> gsonProvider;

    private UserModule_ProvidePartnersRepositoryFactory(UserModule module,
            Provider<IUserApi> userApiProvider, Provider<ICache> cacheProvider,
            Provider<IKeyStorage> keyStorageProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.userApiProvider = userApiProvider;
        this.cacheProvider = cacheProvider;
        this.keyStorageProvider = keyStorageProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IPartnersRepository get() {
        // Dependencies resolve in the order user API, cache, key storage, Gson; a throw in one
        // leaves the later ones unresolved.
        return providePartnersRepository(module, userApiProvider.get(), cacheProvider.get(), keyStorageProvider.get(), gsonProvider.get());
    }

    public static UserModule_ProvidePartnersRepositoryFactory create(UserModule module,
            Provider<IUserApi> userApiProvider, Provider<ICache> cacheProvider,
            Provider<IKeyStorage> keyStorageProvider, Provider<Gson> gsonProvider) {
        return new UserModule_ProvidePartnersRepositoryFactory(module, userApiProvider, cacheProvider, keyStorageProvider, gsonProvider);
    }

    /**
     * Throws NullPointerException when the module returns null, and otherwise passes the
     * repository through unchanged.
     */
    public static IPartnersRepository providePartnersRepository(UserModule instance,
            IUserApi userApi, ICache cache, IKeyStorage keyStorage, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.providePartnersRepository(userApi, cache, keyStorage, gson));
    }
}
