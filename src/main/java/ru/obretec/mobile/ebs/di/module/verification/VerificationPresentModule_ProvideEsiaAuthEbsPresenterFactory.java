/*
 * Supplies an EsiaAuthEbsPresenter by resolving the verification flow interactor, verification
 * router, IGostRequestInteractor, IAuthTwoFactorInteractor and screen recorder, then handing them
 * to the module's provideEsiaAuthEbsPresenter. Construction only stores the providers. Each get()
 * resolves all five in parameter order and delegates to the static method. Callers holding
 * resolved values can also use that method, and it rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter;
import ru.obretec.mobile.ebs.presentation.ebs.EsiaAuthEbsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationPresentModule_ProvideEsiaAuthEbsPresenterFactory implements Factory<EsiaAuthEbsPresenter> {
  /**
   * Module whose provideEsiaAuthEbsPresenter builds the presenter; it is called directly, so a
   * null module fails on the first get().
   */
  private VerificationPresentModule module;

  private Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private Provider<IVerificationRouter> verificationRouterProvider;

  private Provider<IGostRequestInteractor> gostRequestInteractorProvider;

  private Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * No provider is resolved or validated here.
   */
  public VerificationPresentModule_ProvideEsiaAuthEbsPresenterFactory(
      VerificationPresentModule module,
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IVerificationRouter> verificationRouterProvider,
      Provider<IGostRequestInteractor> gostRequestInteractorProvider,
      Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.module = module;
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.verificationRouterProvider = verificationRouterProvider;
    this.gostRequestInteractorProvider = gostRequestInteractorProvider;
    this.authTwoFactorInteractorProvider = authTwoFactorInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  /**
   * Arguments are evaluated left to right, so the flow interactor is resolved first and the screen
   * recorder last, and an exception from any provider prevents the module call.
   */
  @Override
  public EsiaAuthEbsPresenter get() {
    return provideEsiaAuthEbsPresenter(module, verificationFlowInteractorProvider.get(), verificationRouterProvider.get(), gostRequestInteractorProvider.get(), authTwoFactorInteractorProvider.get(), screenRecorderProvider.get());
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so
   * callers never see a null presenter.
   */
  public static EsiaAuthEbsPresenter provideEsiaAuthEbsPresenter(VerificationPresentModule instance,
      IVerificationFlowInteractor verificationFlowInteractor,
      IVerificationRouter verificationRouter, IGostRequestInteractor gostRequestInteractor,
      IAuthTwoFactorInteractor authTwoFactorInteractor, IScreenRecorder screenRecorder) {
    return Preconditions.checkNotNullFromProvides(instance.provideEsiaAuthEbsPresenter(verificationFlowInteractor, verificationRouter, gostRequestInteractor, authTwoFactorInteractor, screenRecorder));
  }
}
