/*
 * Supplies an IRegistrationErrorHandler built by UserModule.provideRegistrationErrorHandler from
 * an initialization category provider and a saving-metrics interactor. get resolves both from
 * their providers every time and delegates through the static helper, which throws if the module
 * returns null. No handler is kept between calls.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideRegistrationErrorHandlerFactory implements Factory<IRegistrationErrorHandler> {
    private final UserModule module;

    /**
     * Wraps the IInitializationCategoryProvider dependency; calling get on this field is what
     * yields that object.
     */
    private final Provider<IInitializationCategoryProvider> initializationCategoryProvider;

    /**
     * Source of the ISavingMetricsInteractor; it is resolved after the category provider on each
     * get.
     */
    private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

    private UserModule_ProvideRegistrationErrorHandlerFactory(UserModule module,
            Provider<IInitializationCategoryProvider> initializationCategoryProvider,
            Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
        this.module = module;
        this.initializationCategoryProvider = initializationCategoryProvider;
        this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
    }

    @Override
    public IRegistrationErrorHandler get() {
        // The category provider resolves before the metrics interactor; if it throws, the metrics
        // interactor is never fetched.
        return provideRegistrationErrorHandler(module, initializationCategoryProvider.get(), savingMetricsInteractorProvider.get());
    }

    /**
     * create is the only way to get an instance, because the constructor is private.
     */
    public static UserModule_ProvideRegistrationErrorHandlerFactory create(UserModule module,
            Provider<IInitializationCategoryProvider> initializationCategoryProvider,
            Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
        return new UserModule_ProvideRegistrationErrorHandlerFactory(module, initializationCategoryProvider, savingMetricsInteractorProvider);
    }

    /**
     * Returns the module's handler unchanged when it is non-null; a null triggers
     * NullPointerException.
     */
    public static IRegistrationErrorHandler provideRegistrationErrorHandler(UserModule instance,
            IInitializationCategoryProvider initializationCategoryProvider,
            ISavingMetricsInteractor savingMetricsInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationErrorHandler(initializationCategoryProvider, savingMetricsInteractor));
    }
}
