/*
 * Supplies a RandomNumberCheckPresenter by pairing a UserPresentModule with providers for an
 * IRandomNumberCheckInteractor, an IUserErrorHandler and an IScreenRecorder. create records them,
 * and each get() resolves the three providers and passes the values, with the module, to the
 * static provideRandomNumberCheckPresenter. That method calls the module and refuses a null
 * result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.random_number_check.IRandomNumberCheckInteractor;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;
import ru.obretec.mobile.ebs.presentation.random_number_check.RandomNumberCheckPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideRandomNumberCheckPresenterFactory implements Factory<RandomNumberCheckPresenter> {
    /**
     * Kept for the factory's lifetime; all presenters from this factory come from this one module
     * object.
     */
    private UserPresentModule module;

    private Provider<IRandomNumberCheckInteractor> interactorProvider;

    private Provider<IUserErrorHandler> errorHandlerProvider;

    private Provider<IScreenRecorder> screenRecorderProvider;

    /**
     * Only stores the references; a null provider would not fail here but at the first get().
     */
    private UserPresentModule_ProvideRandomNumberCheckPresenterFactory(UserPresentModule module,
            Provider<IRandomNumberCheckInteractor> interactorProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    public static UserPresentModule_ProvideRandomNumberCheckPresenterFactory create(UserPresentModule module,
            Provider<IRandomNumberCheckInteractor> interactorProvider,
            Provider<IUserErrorHandler> errorHandlerProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        return new UserPresentModule_ProvideRandomNumberCheckPresenterFactory(module, interactorProvider, errorHandlerProvider, screenRecorderProvider);
    }

    @Override
    public RandomNumberCheckPresenter get() {
        // The three dependencies are fetched again on every call, so each presenter receives
        // whatever the providers hand out at that moment.
        return provideRandomNumberCheckPresenter(module, interactorProvider.get(), errorHandlerProvider.get(), screenRecorderProvider.get());
    }

    /**
     * Usable without a factory when the interactor, error handler and recorder are already at
     * hand.
     */
    public static RandomNumberCheckPresenter provideRandomNumberCheckPresenter(
            UserPresentModule instance, IRandomNumberCheckInteractor interactor,
            IUserErrorHandler errorHandler, IScreenRecorder screenRecorder) {
        // A null from the module method ends in a NullPointerException instead of a null
        // presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideRandomNumberCheckPresenter(interactor, errorHandler, screenRecorder));
    }
}
