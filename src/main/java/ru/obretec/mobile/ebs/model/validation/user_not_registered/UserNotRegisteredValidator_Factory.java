/*
 * Supplies UserNotRegisteredValidator instances to Dagger by pulling an IResourceManager from a
 * stored provider when get() runs and passing it to the validator constructor through newInstance.
 */
package ru.obretec.mobile.ebs.model.validation.user_not_registered;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserNotRegisteredValidator_Factory implements Factory<UserNotRegisteredValidator> {
    private Provider<IResourceManager> resourceManagerProvider;

    public UserNotRegisteredValidator_Factory(Provider<IResourceManager> resourceManagerProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static UserNotRegisteredValidator_Factory create(Provider<IResourceManager> resourceManagerProvider) {
        return new UserNotRegisteredValidator_Factory(resourceManagerProvider);
    }

    @Override
    public UserNotRegisteredValidator get() {
        return newInstance(resourceManagerProvider.get());
    }

    // Static, so callers that already hold a resource manager can build a validator without a
    // provider or a factory; it constructs a new object on every call.
    public static UserNotRegisteredValidator newInstance(IResourceManager resourceManager) {
        return new UserNotRegisteredValidator(resourceManager);
    }
}
