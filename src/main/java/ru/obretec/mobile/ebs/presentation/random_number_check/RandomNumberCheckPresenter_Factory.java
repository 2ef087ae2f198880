/*
 * Creates RandomNumberCheckPresenter instances from three providers. create records them, and get
 * resolves the interactor, the user error handler and the screen recorder in that order.
 * newInstance then calls the presenter constructor with the results, so each get returns a new
 * presenter.
 */
package ru.obretec.mobile.ebs.presentation.random_number_check;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.random_number_check.IRandomNumberCheckInteractor;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RandomNumberCheckPresenter_Factory implements Factory<RandomNumberCheckPresenter> {
  /**
   * The providers are kept unresolved until get, and each is asked for a value once per get call.
   */
  private Provider<IRandomNumberCheckInteractor> randomNumberCheckInteractorProvider;

  private Provider<IUserErrorHandler> userErrorHandlerProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * This constructor is private, unlike the constructors of the other factories in this package,
   * so outside code must go through create to obtain the factory.
   */
  private RandomNumberCheckPresenter_Factory(
      Provider<IRandomNumberCheckInteractor> randomNumberCheckInteractorProvider,
      Provider<IUserErrorHandler> userErrorHandlerProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.randomNumberCheckInteractorProvider = randomNumberCheckInteractorProvider;
    this.userErrorHandlerProvider = userErrorHandlerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  public static RandomNumberCheckPresenter_Factory create(
      Provider<IRandomNumberCheckInteractor> randomNumberCheckInteractorProvider,
      Provider<IUserErrorHandler> userErrorHandlerProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    return new RandomNumberCheckPresenter_Factory(randomNumberCheckInteractorProvider, userErrorHandlerProvider, screenRecorderProvider);
  }

  /**
   * An exception from any provider stops the sequence, leaving later providers uncalled and no
   * presenter built.
   */
  @Override
  public RandomNumberCheckPresenter get() {
    return newInstance(randomNumberCheckInteractorProvider.get(), userErrorHandlerProvider.get(), screenRecorderProvider.get());
  }

  /**
   * Public path for building the presenter from values already in hand, skipping the providers
   * entirely.
   */
  public static RandomNumberCheckPresenter newInstance(
      IRandomNumberCheckInteractor randomNumberCheckInteractor,
      IUserErrorHandler userErrorHandler, IScreenRecorder screenRecorder) {
    return new RandomNumberCheckPresenter(randomNumberCheckInteractor, userErrorHandler, screenRecorder);
  }
}
