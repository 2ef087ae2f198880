/*
 * Supplies an EbsTwoFactorAuthPhotoPresenter by resolving seven collaborators: the flow
 * interactor, error handler, image processor, app router, auth event recorder, screen recorder and
 * initialization category provider. These are passed to the module's
 * provideEbsTwoFactorAuthPhotoPresenter. The constructor stores the providers, and get() resolves
 * them in parameter order on every call. The static method performs the null-checked module call
 * for callers holding plain values.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.image_processor.IImageProcessor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationPresentModule_ProvideEbsTwoFactorAuthPhotoPresenterFactory implements Factory<EbsTwoFactorAuthPhotoPresenter> {
  private VerificationPresentModule module;

  private Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private Provider<IErrorHandlerV2> errorHandlerProvider;

  private Provider<IImageProcessor> imageProcessorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAuthEventsRecorder> authEventsRecorderProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * Holds a Provider of an IInitializationCategoryProvider, so get() must call get() on it once to
   * obtain the category provider that the module receives.
   */
  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  public VerificationPresentModule_ProvideEbsTwoFactorAuthPhotoPresenterFactory(
      VerificationPresentModule module,
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IImageProcessor> imageProcessorProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    this.module = module;
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.appRouterProvider = appRouterProvider;
    this.authEventsRecorderProvider = authEventsRecorderProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.initializationCategoryProvider = initializationCategoryProvider;
  }

  /**
   * Resolves all seven providers anew on each call in the order listed, so any provider failure
   * stops construction before the module method is reached.
   */
  @Override
  public EbsTwoFactorAuthPhotoPresenter get() {
    return provideEbsTwoFactorAuthPhotoPresenter(module, verificationFlowInteractorProvider.get(), errorHandlerProvider.get(), imageProcessorProvider.get(), appRouterProvider.get(), authEventsRecorderProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get());
  }

  /**
   * Takes already-resolved values, so callers can build the presenter without providers.
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static EbsTwoFactorAuthPhotoPresenter provideEbsTwoFactorAuthPhotoPresenter(
      VerificationPresentModule instance,
      IVerificationFlowInteractor verificationFlowInteractor, IErrorHandlerV2 errorHandler,
      IImageProcessor imageProcessor, AppRouter appRouter,
      IAuthEventsRecorder authEventsRecorder, IScreenRecorder screenRecorder,
      IInitializationCategoryProvider initializationCategoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEbsTwoFactorAuthPhotoPresenter(verificationFlowInteractor, errorHandler, imageProcessor, appRouter, authEventsRecorder, screenRecorder, initializationCategoryProvider));
  }
}
