/*
 * Supplies a SplashScreenPresenter, the widest of these presenter factories, from a
 * UserPresentModule and seven providers. They cover the splash interactor, router, schedulers,
 * error handler, network manager, screen recorder and an initialization category provider. create
 * stores the module and providers. Each get() resolves all seven in declaration order and passes
 * the values to the static provideSplashScreenPresenter, which calls the module and rejects a null
 * result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.network.INetworkManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.splash.ISplashInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;
import ru.obretec.mobile.ebs.presentation.splash.SplashScreenPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideSplashScreenPresenterFactory implements Factory<SplashScreenPresenter> {
    /**
     * Every get() delegates to this module's provideSplashScreenPresenter.
     */
    private UserPresentModule module;

    /**
     * Resolved first on each get(), since the interactor is the module method's first parameter.
     */
    private Provider<ISplashInteractor> interactorProvider;

    private Provider<AppRouter> routerProvider;

    /**
     * Wraps an ISchedulersProvider in a Provider, so get() must call it once to obtain the
     * schedulers object itself.
     */
    private Provider<ISchedulersProvider> schedulersProvider;

    private Provider<IUserErrorHandler> errorHandlerProvider;

    /**
     * The network manager is passed straight to the module; this factory does not inspect it.
     */
    private Provider<INetworkManager> networkManagerProvider;

    /**
     * Screen recorder provider, resolved on every get() like the others.
     */
    private Provider<IScreenRecorder> screenRecorderProvider;

    /**
     * Wraps an IInitializationCategoryProvider; get() unwraps it once before handing it to the
     * module.
     */
    private Provider<IInitializationCategoryProvider> categoryProvider;

    /**
     * Private; it only stores the eight references, so a null argument is not caught until get().
     */
    private UserPresentModule_ProvideSplashScreenPresenterFactory(UserPresentModule module,
            Provider<ISplashInteractor> interactorProvider,
            Provider<AppRouter> routerProvider,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<INetworkManager> networkManagerProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IInitializationCategoryProvider> categoryProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.screenRecorderProvider = screenRecorderProvider;
        this.categoryProvider = categoryProvider;
    }

    /**
     * Creates the factory without resolving any of the seven dependencies.
     */
    public static UserPresentModule_ProvideSplashScreenPresenterFactory create(UserPresentModule module,
            Provider<ISplashInteractor> interactorProvider,
            Provider<AppRouter> routerProvider,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<INetworkManager> networkManagerProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IInitializationCategoryProvider> categoryProvider) {
        return new UserPresentModule_ProvideSplashScreenPresenterFactory(module, interactorProvider, routerProvider, schedulersProvider, errorHandlerProvider, networkManagerProvider, screenRecorderProvider, categoryProvider);
    }

    @Override
    public SplashScreenPresenter get() {
        // Resolves interactor, router, schedulers, error handler, network manager, recorder and
        // category provider in that order, each once per call, and caches no presenter.
        return provideSplashScreenPresenter(module, interactorProvider.get(), routerProvider.get(), schedulersProvider.get(), errorHandlerProvider.get(), networkManagerProvider.get(), screenRecorderProvider.get(), categoryProvider.get());
    }

    /**
     * Here schedulersProvider and categoryProvider are already-resolved objects, not Dagger
     * Providers, even though they share names with the factory's fields.
     */
    public static SplashScreenPresenter provideSplashScreenPresenter(UserPresentModule instance,
                                                                     ISplashInteractor interactor, AppRouter router, ISchedulersProvider schedulersProvider,
                                                                     IUserErrorHandler errorHandler, INetworkManager networkManager,
                                                                     IScreenRecorder screenRecorder,
                                                                     IInitializationCategoryProvider categoryProvider) {
        // A null result from the module method becomes a NullPointerException from
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideSplashScreenPresenter(interactor, router, schedulersProvider, errorHandler, networkManager, screenRecorder, categoryProvider));
    }
}
