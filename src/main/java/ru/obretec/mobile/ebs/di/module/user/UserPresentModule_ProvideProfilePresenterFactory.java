/*
 * Supplies a ProfilePresenter to the dependency graph by passing five resolved dependencies to
 * UserPresentModule.provideProfilePresenter. The graph calls create once with the module and one
 * Provider per dependency. Each later get() resolves every Provider at that moment and routes the
 * values through the static provideProfilePresenter, which rejects a null result. The module and
 * the five providers are the only state, and only the constructor sets them.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;
import ru.obretec.mobile.ebs.presentation.profile.ProfilePresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
    /**
     * The module whose provideProfilePresenter builds the presenter; every get() delegates to this
     * same object.
     */
    private UserPresentModule module;

    private Provider<AppRouter> routerProvider;

    private Provider<IUserErrorHandler> errorHandlerProvider;

    private Provider<IAppStateRepository> appStateRepositoryProvider;

    private Provider<ILogoutManager> logoutManagerProvider;

    private Provider<IScreenRecorder> screenRecorderProvider;

    /**
     * Private, so instances come only through create; it stores its arguments and resolves
     * nothing.
     */
    private UserPresentModule_ProvideProfilePresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider,
            Provider<ILogoutManager> logoutManagerProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appStateRepositoryProvider = appStateRepositoryProvider;
        this.logoutManagerProvider = logoutManagerProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    /**
     * Takes providers rather than ready objects, so no dependency is built until get() is called.
     */
    public static UserPresentModule_ProvideProfilePresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<IAppStateRepository> appStateRepositoryProvider,
            Provider<ILogoutManager> logoutManagerProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        return new UserPresentModule_ProvideProfilePresenterFactory(module, routerProvider, errorHandlerProvider, appStateRepositoryProvider, logoutManagerProvider, screenRecorderProvider);
    }

    @Override
    public ProfilePresenter get() {
        // Each call resolves all five providers in parameter order and then asks the module, so
        // this factory caches no presenter; whether two calls share anything depends on the module
        // method and the providers.
        return provideProfilePresenter(module, routerProvider.get(), errorHandlerProvider.get(), appStateRepositoryProvider.get(), logoutManagerProvider.get(), screenRecorderProvider.get());
    }

    /**
     * Static, so a caller that already holds the router, error handler, state repository, logout
     * manager and recorder can build the presenter without a factory instance.
     */
    public static ProfilePresenter provideProfilePresenter(UserPresentModule instance,
                                                           AppRouter router, IUserErrorHandler errorHandler, IAppStateRepository appStateRepository,
                                                           ILogoutManager logoutManager, IScreenRecorder screenRecorder) {
        // If the module method returns null, Dagger's checkNotNullFromProvides throws a
        // NullPointerException rather than letting null reach the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideProfilePresenter(router, errorHandler, appStateRepository, logoutManager, screenRecorder));
    }
}
