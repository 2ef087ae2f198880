/*
 * Builds BioStartEbsPresenter instances for Dagger's Factory interface from four providers. They
 * cover the verification flow, the start router, the EnvCheckerFeature and a screen recorder.
 * get() resolves each provider once per call and passes the values through newInstance to the
 * presenter constructor in field order.
 */
package ru.obretec.mobile.ebs.presentation.ebs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IStartEbsVerificationRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BioStartEbsPresenter_Factory implements Factory<BioStartEbsPresenter> {
  private final Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private final Provider<IStartEbsVerificationRouter> startEbsVerificationRouterProvider;

  private final Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  private final Provider<IScreenRecorder> screenRecorderProvider;

  // Keeps the providers without calling them.
  public BioStartEbsPresenter_Factory(
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IStartEbsVerificationRouter> startEbsVerificationRouterProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.startEbsVerificationRouterProvider = startEbsVerificationRouterProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  // Returns a new presenter on every call. Resolution runs left to right, so an exception from an
  // earlier provider leaves the later ones uncalled.
  @Override
  public BioStartEbsPresenter get() {
    return newInstance(verificationFlowInteractorProvider.get(), startEbsVerificationRouterProvider.get(), envCheckerFeatureProvider.get(), screenRecorderProvider.get());
  }

  // Forwards its four arguments unchanged to the presenter constructor, so callers that already
  // hold the dependencies can skip the providers.
  public static BioStartEbsPresenter newInstance(
      IVerificationFlowInteractor verificationFlowInteractor,
      IStartEbsVerificationRouter startEbsVerificationRouter,
      EnvCheckerFeature envCheckerFeature, IScreenRecorder screenRecorder) {
    return new BioStartEbsPresenter(verificationFlowInteractor, startEbsVerificationRouter, envCheckerFeature, screenRecorder);
  }
}
