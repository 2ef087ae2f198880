/*
 * Supplies an IContactInfoValuesValidator by passing the resource manager from one provider to the
 * module's provideContactInfoValuesValidator, refusing a null result. Each get() asks the module
 * again, because this class caches nothing.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.mobile.ebs.model.validation.contactInfo.IContactInfoValuesValidator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvideContactInfoValuesValidatorFactory implements Factory<IContactInfoValuesValidator> {
    private final RegistrationPresentModule module;

    private final Provider<IResourceManager> managerProvider;

    public RegistrationPresentModule_ProvideContactInfoValuesValidatorFactory(
            RegistrationPresentModule module,
            Provider<IResourceManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public IContactInfoValuesValidator get() {
        // The provider is queried on each call, so the validator is built from whatever resource
        // manager it currently returns.
        return provideContactInfoValuesValidator(module, managerProvider.get());
    }

    public static IContactInfoValuesValidator provideContactInfoValuesValidator(
            RegistrationPresentModule instance, IResourceManager resourceManager) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideContactInfoValuesValidator(resourceManager));
    }
}
