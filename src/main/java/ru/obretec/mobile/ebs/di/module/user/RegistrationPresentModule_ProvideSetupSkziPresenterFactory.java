/*
 * Builds a SetupSkziPresenter by passing twelve dependencies to the module's
 * provideSetupSkziPresenter. Unlike the certificate, personal-data and PIN factories, it depends
 * on IErrorHandlerV2 rather than IRegistrationErrorHandler. It also takes an IAppInteractor
 * directly as well as a separate dagger.Lazy. The constructor stores providers only. get()
 * resolves eleven of them in argument order and wraps the one in fifth position with
 * DoubleCheck.lazy, and the static method calls the module and rejects null.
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
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher;
import ru.obretec.mobile.ebs.presentation.skzi.SetupSkziPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvideSetupSkziPresenterFactory implements Factory<SetupSkziPresenter> {
    /**
     * Module on which the final call is made; the same instance serves every get().
     */
    private final RegistrationPresentModule module;

    private final Provider<AppRouter> routerProvider;

    /**
     * Resolved eagerly on each get(), so an IAppInteractor exists before the presenter is built.
     * The Lazy argument is resolved later, if at all.
     */
    private final Provider<IAppInteractor> appInteractorProvider;

    /**
     * Third argument. Its type is IErrorHandlerV2, so it is resolved from a different binding than
     * the handlerProvider fields typed IRegistrationErrorHandler.
     */
    private final Provider<IErrorHandlerV2> errorHandlerProvider;

    private final Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

    /**
     * Backs the Lazy argument. Unlike appInteractorProvider, it is never queried in this class; it
     * is only passed to DoubleCheck.lazy.
     */
    private final Provider lazyProvider;

    private final Provider<ILogoutManager> logoutManagerProvider;

    private final Provider<IInfotecsInitLauncher> infotecsInitLauncherProvider;

    private final Provider<ISkziLibStateHolder> skziLibStateHolderProvider;

    /**
     * The app state repository comes ninth here, after the skziLibStateHolder; its position
     * follows this module method.
     */
    private final Provider<IAppStateRepository> repositoryProvider;

    private final Provider<IScreenRecorder> screenRecorderProvider;

    private final Provider<IInitializationCategoryProvider> initializationCategoryProvider;

    /**
     * Last argument, and so the final provider queried on each get().
     */
    private final Provider<ITimeLogger> timeLoggerProvider;

    /**
     * No provider is called here. lazyProvider is raw, so the compiler accepts any Provider in
     * that position.
     */
    public RegistrationPresentModule_ProvideSetupSkziPresenterFactory(
            RegistrationPresentModule module, Provider<AppRouter> routerProvider,
            Provider<IAppInteractor> appInteractorProvider,
            Provider<IErrorHandlerV2> errorHandlerProvider,
            Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
            Provider lazyProvider,
            Provider<ILogoutManager> logoutManagerProvider,
            Provider<IInfotecsInitLauncher> infotecsInitLauncherProvider,
            Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
            Provider<IAppStateRepository> repositoryProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IInitializationCategoryProvider> initializationCategoryProvider,
            Provider<ITimeLogger> timeLoggerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.appInteractorProvider = appInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
        this.lazyProvider = lazyProvider;
        this.logoutManagerProvider = logoutManagerProvider;
        this.infotecsInitLauncherProvider = infotecsInitLauncherProvider;
        this.skziLibStateHolderProvider = skziLibStateHolderProvider;
        this.repositoryProvider = repositoryProvider;
        this.screenRecorderProvider = screenRecorderProvider;
        this.initializationCategoryProvider = initializationCategoryProvider;
        this.timeLoggerProvider = timeLoggerProvider;
    }

    @Override
    public SetupSkziPresenter get() {
        // Providers run left to right, so the router and app interactor are resolved before the
        // Lazy is wrapped and the remaining providers after it. The Lazy's own value is produced
        // on its first get() and reused after that.
        return provideSetupSkziPresenter(module, routerProvider.get(), appInteractorProvider.get(), errorHandlerProvider.get(), externalAgreementInteractorProvider.get(), DoubleCheck.lazy(lazyProvider), logoutManagerProvider.get(), infotecsInitLauncherProvider.get(), skziLibStateHolderProvider.get(), repositoryProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get(), timeLoggerProvider.get());
    }

    /**
     * The Lazy is named lazy here and is raw, so this class does not check what it yields. The
     * values reach the module in the positions it declares.
     */
    public static SetupSkziPresenter provideSetupSkziPresenter(
            RegistrationPresentModule instance, AppRouter appRouter,
            IAppInteractor appInteractor, IErrorHandlerV2 errorHandler,
            IExternalAgreementInteractor externalAgreementInteractor,
            Lazy lazy, ILogoutManager logoutManager,
            IInfotecsInitLauncher infotecsInitLauncher,
            ISkziLibStateHolder skziLibStateHolder,
            IAppStateRepository appStateRepository, IScreenRecorder screenRecorder,
            IInitializationCategoryProvider initializationCategoryProvider,
            ITimeLogger timeLogger) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSetupSkziPresenter(appRouter, appInteractor, errorHandler, externalAgreementInteractor, lazy, logoutManager, infotecsInitLauncher, skziLibStateHolder, appStateRepository, screenRecorder, initializationCategoryProvider, timeLogger));
    }
}
