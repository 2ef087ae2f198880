/*
 * Creates EsiaAuthEbsPresenter instances for Dagger's Factory interface from five providers. They
 * supply the verification flow interactor, an IEsiaVerificationRouter, an IGostRequestInteractor,
 * an IAuthTwoFactorInteractor and a screen recorder. The constructor stores them. get() resolves
 * each one once per call and hands the results through newInstance to the presenter constructor.
 */
package ru.obretec.mobile.ebs.presentation.ebs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IEsiaVerificationRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsiaAuthEbsPresenter_Factory implements Factory<EsiaAuthEbsPresenter> {
  private final Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private final Provider<IEsiaVerificationRouter> esiaVerificationRouterProvider;

  private final Provider<IGostRequestInteractor> gostRequestInteractorProvider;

  private final Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider;

  private final Provider<IScreenRecorder> screenRecorderProvider;

  // Stores the providers only and leaves resolution to get(), so each presenter gets whatever the
  // providers return at that moment.
  public EsiaAuthEbsPresenter_Factory(
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IEsiaVerificationRouter> esiaVerificationRouterProvider,
      Provider<IGostRequestInteractor> gostRequestInteractorProvider,
      Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.esiaVerificationRouterProvider = esiaVerificationRouterProvider;
    this.gostRequestInteractorProvider = gostRequestInteractorProvider;
    this.authTwoFactorInteractorProvider = authTwoFactorInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  // Builds a new presenter on each call. Providers run left to right, and one that throws stops
  // the rest and the construction.
  @Override
  public EsiaAuthEbsPresenter get() {
    return newInstance(verificationFlowInteractorProvider.get(), esiaVerificationRouterProvider.get(), gostRequestInteractorProvider.get(), authTwoFactorInteractorProvider.get(), screenRecorderProvider.get());
  }

  // Passes its five arguments straight to the presenter constructor in the same order, for callers
  // that already hold resolved dependencies.
  public static EsiaAuthEbsPresenter newInstance(
      IVerificationFlowInteractor verificationFlowInteractor,
      IEsiaVerificationRouter esiaVerificationRouter,
      IGostRequestInteractor gostRequestInteractor,
      IAuthTwoFactorInteractor authTwoFactorInteractor, IScreenRecorder screenRecorder) {
    return new EsiaAuthEbsPresenter(verificationFlowInteractor, esiaVerificationRouter, gostRequestInteractor, authTwoFactorInteractor, screenRecorder);
  }
}
