/*
 * Supplies a BioSendEbsPresenter by resolving the verification flow interactor, registration
 * interactor, verification router, screen recorder and environment checker feature, then passing
 * them to the module's provideBioSendEbsPresenter. Nothing is resolved at construction, and each
 * get() resolves all five providers afresh. The static method gives the same null-checked
 * construction to callers holding plain values.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter;
import ru.obretec.mobile.ebs.presentation.ebs.BioSendEbsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationPresentModule_ProvideBioSendEbsPresenterFactory implements Factory<BioSendEbsPresenter> {
  /**
   * Module that performs the construction; the static method invokes it directly, so it must not
   * be null.
   */
  private VerificationPresentModule module;

  private Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<IVerificationRouter> verificationRouterProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  /**
   * Stores the providers without resolving or null-checking them, so a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public VerificationPresentModule_ProvideBioSendEbsPresenterFactory(
      VerificationPresentModule module,
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IVerificationRouter> verificationRouterProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
    this.module = module;
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.verificationRouterProvider = verificationRouterProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
  }

  /**
   * Providers resolve left to right before the module runs. Whether repeated calls yield one
   * presenter or many depends on the module method and on how each provider is scoped.
   */
  @Override
  public BioSendEbsPresenter get() {
    return provideBioSendEbsPresenter(module, verificationFlowInteractorProvider.get(), registrationInteractorProvider.get(), verificationRouterProvider.get(), screenRecorderProvider.get(), envCheckerFeatureProvider.get());
  }

  /**
   * Wraps the module result in checkNotNullFromProvides, which throws a NullPointerException
   * instead of returning a null presenter.
   */
  public static BioSendEbsPresenter provideBioSendEbsPresenter(VerificationPresentModule instance,
      IVerificationFlowInteractor verificationFlowInteractor,
      IRegistrationInteractor registrationInteractor, IVerificationRouter verificationRouter,
      IScreenRecorder screenRecorder, EnvCheckerFeature envCheckerFeature) {
    return Preconditions.checkNotNullFromProvides(instance.provideBioSendEbsPresenter(verificationFlowInteractor, registrationInteractor, verificationRouter, screenRecorder, envCheckerFeature));
  }
}
