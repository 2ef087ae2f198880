/*
 * Builds a PersonalDataAgreementPresenter by forwarding eleven dependencies to the module's
 * providePersonalDataAgreementPresenter. The constructor only stores the module and the providers.
 * get() resolves ten of them eagerly and wraps the remaining one in a dagger.Lazy, then the static
 * method makes the module call and rejects a null result. The module method takes its arguments by
 * position, so fields, constructor parameters and call arguments all mirror its parameter list.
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
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.interactor.person.IPersonAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;
import ru.obretec.mobile.ebs.presentation.person.PersonalDataAgreementPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvidePersonalDataAgreementPresenterFactory implements Factory<PersonalDataAgreementPresenter> {
    /**
     * Receiver of the final module call; it is stored once and reused by every get().
     */
    private final RegistrationPresentModule module;

    /**
     * Provider of the first argument after the module; given the order in get(), it is queried
     * before any other provider.
     */
    private final Provider<IPersonAgreementInteractor> personAgreementInteractorProvider;

    private final Provider<AppRouter> routerProvider;

    private final Provider<IRegistrationInteractor> registrationInteractorProvider;

    private final Provider<IRegistrationErrorHandler> handlerProvider;

    private final Provider<IAppStateRepository> repositoryProvider;

    private final Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

    /**
     * Backs the Lazy argument. Unlike every other field here, get() is never called on it in this
     * class; it is only passed to DoubleCheck.lazy.
     */
    private final Provider lazyProvider;

    /**
     * Here the auth-events recorder comes before the screen recorder, the reverse of the
     * personal-data factory. The order must keep following this module method's parameters.
     */
    private final Provider<IAuthEventsRecorder> authEventsRecorderProvider;

    private final Provider<IScreenRecorder> screenRecorderProvider;

    private final Provider<ILogoutManager> logoutManagerProvider;

    /**
     * Last argument of the module call, so it is the final provider queried on each get().
     */
    private final Provider<EnvCheckerFeature> envCheckerFeatureProvider;

    /**
     * Stores references only and calls no provider, so building the factory creates no dependency.
     * Because lazyProvider has the raw Provider type, the compiler accepts any provider in that
     * slot.
     */
    public RegistrationPresentModule_ProvidePersonalDataAgreementPresenterFactory(
            RegistrationPresentModule module,
            Provider<IPersonAgreementInteractor> personAgreementInteractorProvider,
            Provider<AppRouter> routerProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IRegistrationErrorHandler> handlerProvider,
            Provider<IAppStateRepository> repositoryProvider,
            Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
            Provider lazyProvider,
            Provider<IAuthEventsRecorder> authEventsRecorderProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<ILogoutManager> logoutManagerProvider,
            Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
        this.module = module;
        this.personAgreementInteractorProvider = personAgreementInteractorProvider;
        this.routerProvider = routerProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.handlerProvider = handlerProvider;
        this.repositoryProvider = repositoryProvider;
        this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
        this.lazyProvider = lazyProvider;
        this.authEventsRecorderProvider = authEventsRecorderProvider;
        this.screenRecorderProvider = screenRecorderProvider;
        this.logoutManagerProvider = logoutManagerProvider;
        this.envCheckerFeatureProvider = envCheckerFeatureProvider;
    }

    @Override
    public PersonalDataAgreementPresenter get() {
        // Arguments evaluate left to right, so the providers are called in this order.
        // lazyProvider is the exception: it is passed through DoubleCheck.lazy instead of being
        // queried. Under the dagger.Lazy contract, its value is produced on the first get() on
        // that Lazy, and the same instance is returned after that.
        return providePersonalDataAgreementPresenter(module, personAgreementInteractorProvider.get(), routerProvider.get(), registrationInteractorProvider.get(), handlerProvider.get(), repositoryProvider.get(), externalAgreementInteractorProvider.get(), DoubleCheck.lazy(lazyProvider), authEventsRecorderProvider.get(), screenRecorderProvider.get(), logoutManagerProvider.get(), envCheckerFeatureProvider.get());
    }

    /**
     * The Lazy parameter is raw, so nothing in this class checks the type of what it yields. Code
     * holding already-resolved values can call this without the providers.
     */
    public static PersonalDataAgreementPresenter providePersonalDataAgreementPresenter(
            RegistrationPresentModule instance,
            IPersonAgreementInteractor personAgreementInteractor, AppRouter appRouter,
            IRegistrationInteractor registrationInteractor,
            IRegistrationErrorHandler errorHandler, IAppStateRepository appStateRepository,
            IExternalAgreementInteractor externalAgreementInteractor,
            Lazy appInteractor,
            IAuthEventsRecorder authEventsRecorder,
            IScreenRecorder screenRecorder,
            ILogoutManager logoutManager, EnvCheckerFeature envCheckerFeature) {
        // checkNotNullFromProvides turns a null presenter from the module into a
        // NullPointerException, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePersonalDataAgreementPresenter(personAgreementInteractor, appRouter, registrationInteractor, errorHandler, appStateRepository, externalAgreementInteractor, appInteractor, authEventsRecorder, screenRecorder, logoutManager, envCheckerFeature));
    }
}
