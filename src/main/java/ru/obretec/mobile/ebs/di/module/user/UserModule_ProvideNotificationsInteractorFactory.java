/*
 * Produces an INotificationsInteractor from a person interactor and a schedulers provider. Both
 * are fetched each time get runs and passed to UserModule.provideNotificationsInteractor through
 * the static helper. The helper turns a null result into an exception, and the factory keeps no
 * instance between calls.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor;
import ru.obretec.mobile.ebs.model.interactor.notification.INotificationsInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideNotificationsInteractorFactory implements Factory<INotificationsInteractor> {
    private final UserModule module;

    private final Provider<IPersonInteractor> personInteractorProvider;

    private final Provider<ISchedulersProvider> schedulersProvider;

    /**
     * Private constructor reached only through create; it stores the module and the two providers
     * without resolving them.
     */
    private UserModule_ProvideNotificationsInteractorFactory(UserModule module,
            Provider<IPersonInteractor> personInteractorProvider,
            Provider<ISchedulersProvider> schedulersProvider) {
        this.module = module;
        this.personInteractorProvider = personInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public INotificationsInteractor get() {
        // The person interactor is resolved first and the schedulers second, matching the
        // left-to-right order in which Java evaluates arguments.
        return provideNotificationsInteractor(module, personInteractorProvider.get(), schedulersProvider.get());
    }

    public static UserModule_ProvideNotificationsInteractorFactory create(UserModule module,
            Provider<IPersonInteractor> personInteractorProvider,
            Provider<ISchedulersProvider> schedulersProvider) {
        return new UserModule_ProvideNotificationsInteractorFactory(module, personInteractorProvider, schedulersProvider);
    }

    /**
     * Entry for callers that already hold both dependencies. It returns the module's object as is
     * when it is non-null, and otherwise throws NullPointerException.
     */
    public static INotificationsInteractor provideNotificationsInteractor(UserModule instance,
            IPersonInteractor personInteractor, ISchedulersProvider schedulersProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsInteractor(personInteractor, schedulersProvider));
    }
}
