/*
 * Supplies an IUserNotRegisteredValidator by handing a resolved IResourceManager to
 * UserPresentModule.provideUserNotRegisteredValidator. Each get() resolves the resource manager
 * and calls the module through the static provideUserNotRegisteredValidator, which rejects a null
 * result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.mobile.ebs.model.validation.user_not_registered.IUserNotRegisteredValidator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideUserNotRegisteredValidatorFactory implements Factory<IUserNotRegisteredValidator> {
    /**
     * The module that creates the validator on every get().
     */
    private UserPresentModule module;

    /**
     * Resource manager provider, the validator's only dependency.
     */
    private Provider<IResourceManager> resourceManagerProvider;

    private UserPresentModule_ProvideUserNotRegisteredValidatorFactory(UserPresentModule module,
            Provider<IResourceManager> resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static UserPresentModule_ProvideUserNotRegisteredValidatorFactory create(UserPresentModule module,
            Provider<IResourceManager> resourceManagerProvider) {
        return new UserPresentModule_ProvideUserNotRegisteredValidatorFactory(module, resourceManagerProvider);
    }

    @Override
    public IUserNotRegisteredValidator get() {
        // The resource manager is resolved again on each call, and no validator is cached here.
        return provideUserNotRegisteredValidator(module, resourceManagerProvider.get());
    }

    public static IUserNotRegisteredValidator provideUserNotRegisteredValidator(UserPresentModule instance,
                                                                  IResourceManager resourceManager) {
        // A null validator from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUserNotRegisteredValidator(resourceManager));
    }
}
