/*
 * Builds a PersonalDataPresenter by forwarding eleven dependencies to the module's
 * providePersonalDataPresenter. The constructor records the module and eleven providers. get()
 * resolves ten of them at once and wraps the remaining one with DoubleCheck.lazy. The static
 * method then passes everything to the module and rejects a null result. Argument positions follow
 * the module method, so fields, constructor parameters and call arguments share one order.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;
import ru.obretec.mobile.ebs.presentation.person.PersonalDataPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvidePersonalDataPresenterFactory implements Factory<PersonalDataPresenter> {
    /**
     * Module that performs the construction; the same instance serves every get().
     */
    private final RegistrationPresentModule module;

    private final Provider<AppRouter> routerProvider;

    private final Provider<IRegistrationInteractor> registrationInteractorProvider;

    private final Provider<IRegistrationErrorHandler> handlerProvider;

    private final Provider<IAppStateRepository> repositoryProvider;

    private final Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

    /**
     * Backs the Lazy argument. In this class it is never asked for a value directly; it is only
     * passed to DoubleCheck.lazy.
     */
    private final Provider lazyProvider;

    /**
     * The screen recorder comes before the auth-events recorder here, unlike in the agreement
     * factory, because argument order follows this module method.
     */
    private final Provider<IScreenRecorder> screenRecorderProvider;

    private final Provider<IAuthEventsRecorder> authEventsRecorderProvider;

    private final Provider<ILogoutManager> logoutManagerProvider;

    /**
     * Despite its name, this field is itself a Provider; get() calls it to obtain the
     * IInitializationCategoryProvider instance.
     */
    private final Provider<IInitializationCategoryProvider> initializationCategoryProvider;

    /**
     * Last argument, so on each get() it is the final provider queried.
     */
    private final Provider<EnvCheckerFeature> envCheckerFeatureProvider;

    /**
     * No provider is called during construction, so dependencies are first created when get()
     * runs. lazyProvider is raw, so any Provider compiles in that slot.
     */
    public RegistrationPresentModule_ProvidePersonalDataPresenterFactory(
            RegistrationPresentModule module, Provider<AppRouter> routerProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IRegistrationErrorHandler> handlerProvider,
            Provider<IAppStateRepository> repositoryProvider,
            Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
            Provider lazyProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IAuthEventsRecorder> authEventsRecorderProvider,
            Provider<ILogoutManager> logoutManagerProvider,
            Provider<IInitializationCategoryProvider> initializationCategoryProvider,
            Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.handlerProvider = handlerProvider;
        this.repositoryProvider = repositoryProvider;
        this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
        this.lazyProvider = lazyProvider;
        this.screenRecorderProvider = screenRecorderProvider;
        this.authEventsRecorderProvider = authEventsRecorderProvider;
        this.logoutManagerProvider = logoutManagerProvider;
        this.initializationCategoryProvider = initializationCategoryProvider;
        this.envCheckerFeatureProvider = envCheckerFeatureProvider;
    }

    @Override
    public PersonalDataPresenter get() {
        // Ten providers are resolved in left-to-right argument order. lazyProvider is not resolved
        // but wrapped, so its value is produced only when the presenter calls get() on the Lazy,
        // and is reused after that.
        return providePersonalDataPresenter(module, routerProvider.get(), registrationInteractorProvider.get(), handlerProvider.get(), repositoryProvider.get(), externalAgreementInteractorProvider.get(), DoubleCheck.lazy(lazyProvider), screenRecorderProvider.get(), authEventsRecorderProvider.get(), logoutManagerProvider.get(), initializationCategoryProvider.get(), envCheckerFeatureProvider.get());
    }

    /**
     * Static entry taking resolved values. The raw Lazy parameter means this class does not check
     * the type of what it yields.
     */
    public static PersonalDataPresenter providePersonalDataPresenter(
            RegistrationPresentModule instance, AppRouter appRouter,
            IRegistrationInteractor registrationInteractor,
            IRegistrationErrorHandler errorHandler, IAppStateRepository appStateRepository,
            IExternalAgreementInteractor externalAgreementInteractor,
            Lazy appInteractor,
            IScreenRecorder screenRecorder, IAuthEventsRecorder authEventsRecorder,
            ILogoutManager logoutManager,
            IInitializationCategoryProvider initializationCategoryProvider,
            EnvCheckerFeature envCheckerFeature) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.providePersonalDataPresenter(appRouter, registrationInteractor, errorHandler, appStateRepository, externalAgreementInteractor, appInteractor, screenRecorder, authEventsRecorder, logoutManager, initializationCategoryProvider, envCheckerFeature));
    }
}
