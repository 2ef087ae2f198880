/*
 * Builds a SelfRegSimplifiedOnboardingPresenter for Dagger from five providers: router,
 * self-registration interactor, error handler, ringing interactor and screen recorder. create and
 * the public constructor both take the providers in the same order and only store them, so nothing
 * is resolved until get. get asks each provider for a value and passes the five values to
 * newInstance, the one place that calls the presenter constructor. A change to that constructor's
 * parameters must therefore be mirrored in newInstance, get, create and the constructor here.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.onboarding.simplified;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfRegSimplifiedOnboardingPresenter_Factory implements Factory<SelfRegSimplifiedOnboardingPresenter> {
  private Provider<AppRouter> routerProvider;

  private Provider<IBioSelfRegInteractor> interactorProvider;

  private Provider<IErrorHandlerV2> errorHandlerProvider;

  private Provider<IRingingInteractor> ringingInteractorProvider;

  private Provider<IScreenRecorder> recorderProvider;

  // Only stores references, so a provider that fails shows that failure when get runs, not here.
  public SelfRegSimplifiedOnboardingPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegInteractor> interactorProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IScreenRecorder> recorderProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
    this.recorderProvider = recorderProvider;
  }

  public static SelfRegSimplifiedOnboardingPresenter_Factory create(
      Provider<AppRouter> routerProvider, Provider<IBioSelfRegInteractor> interactorProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IScreenRecorder> recorderProvider) {
    return new SelfRegSimplifiedOnboardingPresenter_Factory(routerProvider, interactorProvider, errorHandlerProvider, ringingInteractorProvider, recorderProvider);
  }

  @Override
  public SelfRegSimplifiedOnboardingPresenter get() {
    // Values are requested left to right, router first and recorder last, matching the presenter's
    // parameter order. If one provider throws, the later ones are not called and no presenter is
    // made.
    return newInstance(routerProvider.get(), interactorProvider.get(), errorHandlerProvider.get(), ringingInteractorProvider.get(), recorderProvider.get());
  }

  public static SelfRegSimplifiedOnboardingPresenter newInstance(AppRouter router,
      IBioSelfRegInteractor interactor, IErrorHandlerV2 errorHandler,
      IRingingInteractor ringingInteractor, IScreenRecorder recorder) {
    return new SelfRegSimplifiedOnboardingPresenter(router, interactor, errorHandler, ringingInteractor, recorder);
  }
}
