/*
 * Supplies a StoriesPresenter from a UserPresentModule and providers for an AppRouter, an
 * IStoriesInteractor, an IUserErrorHandler and an IRegistrationInteractor. create stores them.
 * Each get() resolves all four and forwards them to the static provideStoriesPresenter, which
 * calls the module and rejects null. It is the only stories factory here that also depends on the
 * registration interactor.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.stories.IStoriesInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;
import ru.obretec.mobile.ebs.presentation.stories.StoriesPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideStoriesPresenterFactory implements Factory<StoriesPresenter> {
    /**
     * The module that builds each presenter; the same object is used for every get().
     */
    private UserPresentModule module;

    /**
     * Router provider, resolved first on each get() to match the module method's parameter order.
     */
    private Provider<AppRouter> routerProvider;

    /**
     * Stories interactor provider, the main data source passed to the presenter.
     */
    private Provider<IStoriesInteractor> interactorProvider;

    /**
     * Error handler provider of type IUserErrorHandler.
     */
    private Provider<IUserErrorHandler> errorHandlerProvider;

    /**
     * Extra dependency that UserPresentModule_ProvideStoriesSectionsPresenterFactory does not
     * take.
     */
    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    /**
     * Private; it only keeps the five references given to create.
     */
    private UserPresentModule_ProvideStoriesPresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IStoriesInteractor> interactorProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
    }

    /**
     * Entry point for building the factory; nothing is resolved until get().
     */
    public static UserPresentModule_ProvideStoriesPresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IStoriesInteractor> interactorProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider) {
        return new UserPresentModule_ProvideStoriesPresenterFactory(module, routerProvider, interactorProvider, errorHandlerProvider, registrationInteractorProvider);
    }

    @Override
    public StoriesPresenter get() {
        // Each call draws fresh values from all four providers, so no presenter is kept between
        // calls.
        return provideStoriesPresenter(module, routerProvider.get(), interactorProvider.get(), errorHandlerProvider.get(), registrationInteractorProvider.get());
    }

    /**
     * Static variant that accepts resolved dependencies directly.
     */
    public static StoriesPresenter provideStoriesPresenter(UserPresentModule instance,
                                                           AppRouter router, IStoriesInteractor interactor, IUserErrorHandler errorHandler,
                                                           IRegistrationInteractor registrationInteractor) {
        // Null from the module ends in a NullPointerException, not a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideStoriesPresenter(router, interactor, errorHandler, registrationInteractor));
    }
}
