/*
 * Creates an IBankServicesRepository from a single IUserApi dependency. get fetches the user API
 * from its provider and passes it to UserModule.provideBankServicesRepository through the static
 * helper, which rejects null. No instance is kept between calls.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;
import ru.obretec.mobile.ebs.model.repository.bank_service.IBankServicesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideBankServicesRepositoryFactory implements Factory<IBankServicesRepository> {
    private final UserModule module;

    private final Provider<IUserApi> userApiProvider;

    private UserModule_ProvideBankServicesRepositoryFactory(UserModule module,
            Provider<IUserApi> userApiProvider) {
        this.module = module;
        this.userApiProvider = userApiProvider;
    }

    @Override
    public IBankServicesRepository get() {
        // There is one provider lookup and one module call per get, so any reuse of a repository
        // has to come from the user API binding or the module, not from this class.
        return provideBankServicesRepository(module, userApiProvider.get());
    }

    public static UserModule_ProvideBankServicesRepositoryFactory create(UserModule module,
            Provider<IUserApi> userApiProvider) {
        return new UserModule_ProvideBankServicesRepositoryFactory(module, userApiProvider);
    }

    /**
     * checkNotNullFromProvides passes through a non-null result and throws NullPointerException on
     * null.
     */
    public static IBankServicesRepository provideBankServicesRepository(UserModule instance,
            IUserApi userApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideBankServicesRepository(userApi));
    }
}
