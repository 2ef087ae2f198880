/*
 * Supplies a UserNotRegisteredPresenter from a UserPresentModule and six providers: an AppRouter,
 * an IUserErrorHandler, an IUserNotRegisteredValidator, an IRegistrationInteractor, an
 * IUserNotRegisteredInteractor and an IScreenRecorder. create stores them. Each get() resolves all
 * six in declaration order and passes them to the static provideUserNotRegisteredPresenter, which
 * delegates to the module and rejects null. The validator type is the same one that
 * UserPresentModule_ProvideUserNotRegisteredValidatorFactory produces.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.user_not_registered.IUserNotRegisteredInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.model.validation.user_not_registered.IUserNotRegisteredValidator;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;
import ru.obretec.mobile.ebs.presentation.partners.UserNotRegisteredPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideUserNotRegisteredPresenterFactory implements Factory<UserNotRegisteredPresenter> {
    /**
     * The module that builds each presenter; held for the factory's lifetime.
     */
    private UserPresentModule module;

    private Provider<AppRouter> routerProvider;

    private Provider<IUserErrorHandler> errorHandlerProvider;

    /**
     * Validator provider; its value is resolved on every get() together with the other five.
     */
    private Provider<IUserNotRegisteredValidator> validatorProvider;

    /**
     * Registration interactor from the core registration API, kept apart from the
     * user-not-registered interactor below.
     */
    private Provider<IRegistrationInteractor> registrationInteractorProvider;

    /**
     * Second interactor, for the user-not-registered flow; the module receives both interactors as
     * separate parameters.
     */
    private Provider<IUserNotRegisteredInteractor> userNotRegisteredInteractorProvider;

    /**
     * Screen recorder provider, last in the module method's parameter list.
     */
    private Provider<IScreenRecorder> screenRecorderProvider;

    /**
     * Private; it stores the seven references and checks none of them.
     */
    private UserPresentModule_ProvideUserNotRegisteredPresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<IUserNotRegisteredValidator> validatorProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IUserNotRegisteredInteractor> userNotRegisteredInteractorProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.validatorProvider = validatorProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.userNotRegisteredInteractorProvider = userNotRegisteredInteractorProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    /**
     * Builds the factory without resolving anything; failures in a provider appear only at get().
     */
    public static UserPresentModule_ProvideUserNotRegisteredPresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<IUserNotRegisteredValidator> validatorProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<IUserNotRegisteredInteractor> userNotRegisteredInteractorProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        return new UserPresentModule_ProvideUserNotRegisteredPresenterFactory(module, routerProvider, errorHandlerProvider, validatorProvider, registrationInteractorProvider, userNotRegisteredInteractorProvider, screenRecorderProvider);
    }

    @Override
    public UserNotRegisteredPresenter get() {
        // Resolves router, error handler, validator, registration interactor, user-not-registered
        // interactor and recorder once each per call, in the order the module method expects.
        return provideUserNotRegisteredPresenter(module, routerProvider.get(), errorHandlerProvider.get(), validatorProvider.get(), registrationInteractorProvider.get(), userNotRegisteredInteractorProvider.get(), screenRecorderProvider.get());
    }

    /**
     * Static form that takes resolved dependencies directly; all six types differ, so the compiler
     * catches a misordered argument.
     */
    public static UserNotRegisteredPresenter provideUserNotRegisteredPresenter(UserPresentModule instance,
                                                                 AppRouter router, IUserErrorHandler errorHandler,
                                                                 IUserNotRegisteredValidator validator,
                                                                 IRegistrationInteractor registrationInteractor,
                                                                 IUserNotRegisteredInteractor userNotRegisteredInteractor,
                                                                 IScreenRecorder screenRecorder) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUserNotRegisteredPresenter(router, errorHandler, validator, registrationInteractor, userNotRegisteredInteractor, screenRecorder));
    }
}
