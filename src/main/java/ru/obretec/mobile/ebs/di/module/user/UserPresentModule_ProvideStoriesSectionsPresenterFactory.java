/*
 * Supplies a StoriesSectionsPresenter from a UserPresentModule and providers for an AppRouter, an
 * IStoriesInteractor and an IUserErrorHandler. create stores them. Each get() resolves the three
 * providers and passes them to the static provideStoriesSectionsPresenter, which asks the module
 * for the presenter and refuses null.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.stories.IStoriesInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;
import ru.obretec.mobile.ebs.presentation.stories.StoriesSectionsPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideStoriesSectionsPresenterFactory implements Factory<StoriesSectionsPresenter> {
    /**
     * Shared by every get(); the module method decides how each presenter is built.
     */
    private UserPresentModule module;

    private Provider<AppRouter> routerProvider;

    private Provider<IStoriesInteractor> interactorProvider;

    private Provider<IUserErrorHandler> errorHandlerProvider;

    /**
     * Private, so create is the only way in; only the four references are stored.
     */
    private UserPresentModule_ProvideStoriesSectionsPresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IStoriesInteractor> interactorProvider,
            Provider<IUserErrorHandler> errorHandlerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Keeps providers unresolved until get() is called.
     */
    public static UserPresentModule_ProvideStoriesSectionsPresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IStoriesInteractor> interactorProvider,
            Provider<IUserErrorHandler> errorHandlerProvider) {
        return new UserPresentModule_ProvideStoriesSectionsPresenterFactory(module, routerProvider, interactorProvider, errorHandlerProvider);
    }

    @Override
    public StoriesSectionsPresenter get() {
        // Router, interactor and error handler are fetched again on every call in that order.
        return provideStoriesSectionsPresenter(module, routerProvider.get(), interactorProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Static entry point for callers that already hold the three dependencies.
     */
    public static StoriesSectionsPresenter provideStoriesSectionsPresenter(UserPresentModule instance,
                                                                           AppRouter router, IStoriesInteractor interactor,
                                                                           IUserErrorHandler errorHandler) {
        // Throws a NullPointerException if the module method yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideStoriesSectionsPresenter(router, interactor, errorHandler));
    }
}
