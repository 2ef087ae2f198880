/*
 * Creates BioRecordEbsPresenter instances for Dagger's Factory interface from seven providers.
 * They cover the verification flow, registration, a record router and a send router, resources,
 * the EnvCheckerFeature and a screen recorder. The constructor only stores the providers. Each
 * get() resolves all seven and passes them to newInstance, which hands them unchanged, in the same
 * order, to the presenter constructor.
 */
package ru.obretec.mobile.ebs.presentation.ebs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IRecordEbsVerificationRouter;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.ISendEbsVerificationRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BioRecordEbsPresenter_Factory implements Factory<BioRecordEbsPresenter> {
  private final Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  private final Provider<IRecordEbsVerificationRouter> recordEbsVerificationRouterProvider;

  private final Provider<ISendEbsVerificationRouter> sendEbsVerificationRouterProvider;

  private final Provider<IResourceManager> resourceManagerProvider;

  private final Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  private final Provider<IScreenRecorder> screenRecorderProvider;

  // Stores the providers without calling them, so nothing is resolved until get() runs. Building
  // the factory therefore cannot fail because of a dependency that would fail when resolved.
  public BioRecordEbsPresenter_Factory(
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IRecordEbsVerificationRouter> recordEbsVerificationRouterProvider,
      Provider<ISendEbsVerificationRouter> sendEbsVerificationRouterProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.recordEbsVerificationRouterProvider = recordEbsVerificationRouterProvider;
    this.sendEbsVerificationRouterProvider = sendEbsVerificationRouterProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  // Resolves the seven providers left to right and returns a new presenter on each call. An
  // exception from one provider stops the rest from being resolved, and no presenter is built.
  // Whether two presenters share a dependency depends on what that provider returns, not on this
  // factory.
  @Override
  public BioRecordEbsPresenter get() {
    return newInstance(verificationFlowInteractorProvider.get(), registrationInteractorProvider.get(), recordEbsVerificationRouterProvider.get(), sendEbsVerificationRouterProvider.get(), resourceManagerProvider.get(), envCheckerFeatureProvider.get(), screenRecorderProvider.get());
  }

  // Static entry that skips the providers entirely, so a caller can build the presenter from
  // values it already holds. The parameter order mirrors the presenter constructor.
  public static BioRecordEbsPresenter newInstance(
      IVerificationFlowInteractor verificationFlowInteractor,
      IRegistrationInteractor registrationInteractor,
      IRecordEbsVerificationRouter recordEbsVerificationRouter,
      ISendEbsVerificationRouter sendEbsVerificationRouter, IResourceManager resourceManager,
      EnvCheckerFeature envCheckerFeature, IScreenRecorder screenRecorder) {
    return new BioRecordEbsPresenter(verificationFlowInteractor, registrationInteractor, recordEbsVerificationRouter, sendEbsVerificationRouter, resourceManager, envCheckerFeature, screenRecorder);
  }
}
