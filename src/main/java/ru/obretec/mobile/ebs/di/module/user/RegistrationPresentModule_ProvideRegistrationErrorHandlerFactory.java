/*
 * Provides an IRegistrationErrorHandler by resolving an initialization category provider and a
 * saving-metrics interactor and passing both to the module's provideRegistrationErrorHandler,
 * rejecting a null result. Its product type is the one the certificate, personal-data and PIN
 * presenter factories take through handlerProvider.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvideRegistrationErrorHandlerFactory implements Factory<IRegistrationErrorHandler> {
    private final RegistrationPresentModule module;

    /**
     * The field is a Provider of an IInitializationCategoryProvider; get() calls it to obtain that
     * value.
     */
    private final Provider<IInitializationCategoryProvider> initializationCategoryProvider;

    private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

    public RegistrationPresentModule_ProvideRegistrationErrorHandlerFactory(
            RegistrationPresentModule module,
            Provider<IInitializationCategoryProvider> initializationCategoryProvider,
            Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
        this.module = module;
        this.initializationCategoryProvider = initializationCategoryProvider;
        this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
    }

    @Override
    public IRegistrationErrorHandler get() {
        // Both providers are queried on every call, the category provider first. No handler is
        // cached here, so any reuse of a handler must come from outside this class.
        return provideRegistrationErrorHandler(module, initializationCategoryProvider.get(), savingMetricsInteractorProvider.get());
    }

    public static IRegistrationErrorHandler provideRegistrationErrorHandler(
            RegistrationPresentModule instance,
            IInitializationCategoryProvider initializationCategoryProvider,
            ISavingMetricsInteractor savingMetricsInteractor) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationErrorHandler(initializationCategoryProvider, savingMetricsInteractor));
    }
}
