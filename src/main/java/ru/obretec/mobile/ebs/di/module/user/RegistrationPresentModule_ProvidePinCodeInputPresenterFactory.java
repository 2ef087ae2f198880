/*
 * Builds a PinCodeInputPresenter by handing fourteen dependencies to the module's
 * providePinCodeInputPresenter. The constructor stores the module and fourteen providers without
 * calling any. get() resolves thirteen of them in argument order and wraps the remaining one in a
 * dagger.Lazy through DoubleCheck.lazy. The static method then makes the module call and throws if
 * it returns null. Fields, constructor parameters and call arguments share one order because the
 * module method takes its arguments by position.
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

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.ebs.feature.push.interactor.IPushHandler;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;
import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvidePinCodeInputPresenterFactory implements Factory<PinCodeInputPresenter> {
    /**
     * Target of the module call; reused unchanged by every get().
     */
    private final RegistrationPresentModule module;

    private final Provider<AppRouter> routerProvider;

    /**
     * Second argument to the module, right after the router. Unlike the Lazy argument, it is
     * resolved eagerly on each get().
     */
    private final Provider<IPinAuthInteractor> pinAuthInteractorProvider;

    private final Provider<IRegistrationErrorHandler> handlerProvider;

    private final Provider<IPushHandler> pushHandlerProvider;

    private final Provider<IAppStateRepository> repositoryProvider;

    private final Provider<IRegistrationInteractor> registrationInteractorProvider;

    private final Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

    /**
     * Backs the Lazy argument, which is eighth in the module call. In this class it is only
     * wrapped by DoubleCheck.lazy and never queried directly.
     */
    private final Provider lazyProvider;

    /**
     * Ninth argument, the first one resolved after the Lazy is wrapped.
     */
    private final Provider<ILogoutManager> logoutManagerProvider;

    private final Provider<IAuthEventsRecorder> authEventsRecorderProvider;

    /**
     * Resolved directly on each get(), so the holder is obtained before the presenter exists,
     * while the Lazy argument waits until the presenter asks for it.
     */
    private final Provider<ISkziLibStateHolder> skziLibStateHolderProvider;

    private final Provider<IScreenRecorder> screenRecorderProvider;

    private final Provider<IInitializationCategoryProvider> initializationCategoryProvider;

    /**
     * Last argument, so it is the final provider queried on each get(). If an earlier provider
     * throws, it is never reached.
     */
    private final Provider<ITimeLogger> timeLoggerProvider;

    /**
     * Only stores references. lazyProvider is raw, so the compiler accepts any Provider there, and
     * the type of what it yields is not checked here.
     */
    public RegistrationPresentModule_ProvidePinCodeInputPresenterFactory(
            RegistrationPresentModule module, Provider<AppRouter> routerProvider,
            Provider<IPinAuthInteractor> pinAuthInteractorProvider,
            Provider<IRegistrationErrorHandler> handlerProvider,
            Provider<IPushHandler> pushHandlerProvider,
            Provider<IAppStateRepository> repositoryProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
            Provider lazyProvider,
            Provider<ILogoutManager> logoutManagerProvider,
            Provider<IAuthEventsRecorder> authEventsRecorderProvider,
            Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IInitializationCategoryProvider> initializationCategoryProvider,
            Provider<ITimeLogger> timeLoggerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.pinAuthInteractorProvider = pinAuthInteractorProvider;
        this.handlerProvider = handlerProvider;
        this.pushHandlerProvider = pushHandlerProvider;
        this.repositoryProvider = repositoryProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
        this.lazyProvider = lazyProvider;
        this.logoutManagerProvider = logoutManagerProvider;
        this.authEventsRecorderProvider = authEventsRecorderProvider;
        this.skziLibStateHolderProvider = skziLibStateHolderProvider;
        this.screenRecorderProvider = screenRecorderProvider;
        this.initializationCategoryProvider = initializationCategoryProvider;
        this.timeLoggerProvider = timeLoggerProvider;
    }

    @Override
    public PinCodeInputPresenter get() {
        // Thirteen providers are resolved here, left to right, each time get() runs.
        // DoubleCheck.lazy defers lazyProvider until the presenter first calls get() on the Lazy,
        // and then keeps returning that first value.
        return providePinCodeInputPresenter(module, routerProvider.get(), pinAuthInteractorProvider.get(), handlerProvider.get(), pushHandlerProvider.get(), repositoryProvider.get(), registrationInteractorProvider.get(), externalAgreementInteractorProvider.get(), DoubleCheck.lazy(lazyProvider), logoutManagerProvider.get(), authEventsRecorderProvider.get(), skziLibStateHolderProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get(), timeLoggerProvider.get());
    }

    /**
     * Static, so resolved values can be passed without providers. It forwards the fourteen values
     * in the positions the module method declares.
     */
    public static PinCodeInputPresenter providePinCodeInputPresenter(
            RegistrationPresentModule instance, AppRouter appRouter,
            IPinAuthInteractor pinAuthInteractor, IRegistrationErrorHandler errorHandler,
            IPushHandler pushHandler, IAppStateRepository appStateRepository,
            IRegistrationInteractor registrationInteractor,
            IExternalAgreementInteractor externalAgreementInteractor,
            Lazy appInteractor, ILogoutManager logoutManager,
            IAuthEventsRecorder authEventsRecorder,
            ISkziLibStateHolder skziLibStateHolder, IScreenRecorder screenRecorder,
            IInitializationCategoryProvider initializationCategoryProvider,
            ITimeLogger timeLogger) {
        // checkNotNullFromProvides converts a null presenter from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePinCodeInputPresenter(appRouter, pinAuthInteractor, errorHandler, pushHandler, appStateRepository, registrationInteractor, externalAgreementInteractor, appInteractor, logoutManager, authEventsRecorder, skziLibStateHolder, screenRecorder, initializationCategoryProvider, timeLogger));
    }
}
