/*
 * Produces BioSendEbsPresenter instances for Dagger's Factory interface from five providers. They
 * cover the verification flow, registration, the send router, the EnvCheckerFeature and a screen
 * recorder. The constructor keeps the providers. get() resolves them and passes the results
 * through newInstance to the presenter constructor, in the order the fields are declared.
 */
package ru.obretec.mobile.ebs.presentation.ebs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.ISendEbsVerificationRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BioSendEbsPresenter_Factory implements Factory<BioSendEbsPresenter> {
  private final Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  private final Provider<ISendEbsVerificationRouter> sendEbsVerificationRouterProvider;

  private final Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  private final Provider<IScreenRecorder> screenRecorderProvider;

  // Only stores the providers; none is called until get(). A dependency that fails to resolve
  // therefore surfaces there, not at construction.
  public BioSendEbsPresenter_Factory(
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<ISendEbsVerificationRouter> sendEbsVerificationRouterProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.sendEbsVerificationRouterProvider = sendEbsVerificationRouterProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  // Each call yields a separate presenter. Providers are called left to right, and the first one
  // to throw ends the call before later ones run or the presenter is built.
  @Override
  public BioSendEbsPresenter get() {
    return newInstance(verificationFlowInteractorProvider.get(), registrationInteractorProvider.get(), sendEbsVerificationRouterProvider.get(), envCheckerFeatureProvider.get(), screenRecorderProvider.get());
  }

  // Usable without providers when the caller already has all five values. Nothing is checked or
  // changed before they reach the constructor.
  public static BioSendEbsPresenter newInstance(
      IVerificationFlowInteractor verificationFlowInteractor,
      IRegistrationInteractor registrationInteractor,
      ISendEbsVerificationRouter sendEbsVerificationRouter,
      EnvCheckerFeature envCheckerFeature, IScreenRecorder screenRecorder) {
    return new BioSendEbsPresenter(verificationFlowInteractor, registrationInteractor, sendEbsVerificationRouter, envCheckerFeature, screenRecorder);
  }
}
