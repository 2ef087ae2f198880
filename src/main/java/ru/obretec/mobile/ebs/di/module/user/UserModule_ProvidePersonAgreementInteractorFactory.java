/*
 * Supplies an IPersonAgreementInteractor built by UserModule.providePersonAgreementInteractor from
 * a registration interactor and a resource manager. get fetches both through their providers on
 * every call and goes through the static helper, which turns a null result into an exception.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.person.IPersonAgreementInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvidePersonAgreementInteractorFactory implements Factory<IPersonAgreementInteractor> {
    private final UserModule module;

    /**
     * IRegistrationInteractor is also an input of UserModule_ProvideAboutInteractorFactory;
     * whether both factories get the same object depends on that binding, not on this class.
     */
    private final Provider<IRegistrationInteractor> registrationInteractorProvider;

    private final Provider<IResourceManager> resourceManagerProvider;

    private UserModule_ProvidePersonAgreementInteractorFactory(UserModule module,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IResourceManager> resourceManagerProvider) {
        this.module = module;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public IPersonAgreementInteractor get() {
        // The registration interactor resolves before the resource manager; the result is not
        // stored.
        return providePersonAgreementInteractor(module, registrationInteractorProvider.get(), resourceManagerProvider.get());
    }

    public static UserModule_ProvidePersonAgreementInteractorFactory create(UserModule module,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IResourceManager> resourceManagerProvider) {
        return new UserModule_ProvidePersonAgreementInteractorFactory(module, registrationInteractorProvider, resourceManagerProvider);
    }

    /**
     * Can be called with resolved values. It returns the module's object unchanged unless that
     * object is null, in which case NullPointerException is thrown.
     */
    public static IPersonAgreementInteractor providePersonAgreementInteractor(UserModule instance,
            IRegistrationInteractor registrationInteractor, IResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(instance.providePersonAgreementInteractor(registrationInteractor, resourceManager));
    }
}
