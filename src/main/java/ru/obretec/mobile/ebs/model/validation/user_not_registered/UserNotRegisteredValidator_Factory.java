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
    @SuppressWarnings("NotNullFieldNotInitialized")
    private Provider<IResourceManager> resourceManagerProvider;

    @Override
    public UserNotRegisteredValidator get() {
        // If the provider field is unassigned, this line throws NullPointerException, so it must
        // be set before the first get().
        return newInstance(resourceManagerProvider.get());
    }

    public static UserNotRegisteredValidator newInstance(IResourceManager resourceManager) {
        return new UserNotRegisteredValidator(resourceManager);
    }
}
