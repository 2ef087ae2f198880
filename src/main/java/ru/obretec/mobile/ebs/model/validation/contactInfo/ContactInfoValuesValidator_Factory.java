/*
 * Creates ContactInfoValuesValidator objects on demand: the constructor or create stores one
 * resource-manager provider, and get() resolves it and passes the result to newInstance.
 */
package ru.obretec.mobile.ebs.model.validation.contactInfo;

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
public final class ContactInfoValuesValidator_Factory implements Factory<ContactInfoValuesValidator> {
    private Provider<IResourceManager> resourceManagerProvider;

    public ContactInfoValuesValidator_Factory(Provider<IResourceManager> resourceManagerProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static ContactInfoValuesValidator_Factory create(Provider<IResourceManager> resourceManagerProvider) {
        return new ContactInfoValuesValidator_Factory(resourceManagerProvider);
    }

    @Override
    public ContactInfoValuesValidator get() {
        // The provider is queried again on each call, so whether two validators share one resource
        // manager depends on how that provider is bound, not on this factory.
        return newInstance(resourceManagerProvider.get());
    }

    public static ContactInfoValuesValidator newInstance(IResourceManager resourceManager) {
        return new ContactInfoValuesValidator(resourceManager);
    }
}
