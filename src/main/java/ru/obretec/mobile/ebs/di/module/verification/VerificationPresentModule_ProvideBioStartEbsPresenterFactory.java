/*
 * Supplies a BioStartEbsPresenter from four collaborators, the verification flow interactor,
 * verification router, screen recorder and environment checker feature, by handing them to the
 * module's provideBioStartEbsPresenter. get() resolves the providers on each call and delegates to
 * the static method. That method also serves callers that already hold the values, and it rejects
 * a null result.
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
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter;
import ru.obretec.mobile.ebs.presentation.ebs.BioStartEbsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationPresentModule_ProvideBioStartEbsPresenterFactory implements Factory<BioStartEbsPresenter> {
  private VerificationPresentModule module;

  private Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private Provider<IVerificationRouter> verificationRouterProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  /**
   * Only stores references, so building the factory costs nothing and does not depend on whether
   * the dependencies can yet be created.
   */
  public VerificationPresentModule_ProvideBioStartEbsPresenterFactory(
      VerificationPresentModule module,
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IVerificationRouter> verificationRouterProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
    this.module = module;
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.verificationRouterProvider = verificationRouterProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
  }

  /**
   * A provider that throws here aborts the call before any later provider or the module method
   * runs, since Java evaluates the arguments in order.
   */
  @Override
  public BioStartEbsPresenter get() {
    return provideBioStartEbsPresenter(module, verificationFlowInteractorProvider.get(), verificationRouterProvider.get(), screenRecorderProvider.get(), envCheckerFeatureProvider.get());
  }

  /**
   * A null from the module method becomes a NullPointerException from checkNotNullFromProvides
   * rather than a null presenter.
   */
  public static BioStartEbsPresenter provideBioStartEbsPresenter(VerificationPresentModule instance,
      IVerificationFlowInteractor verificationFlowInteractor,
      IVerificationRouter verificationRouter, IScreenRecorder screenRecorder,
      EnvCheckerFeature envCheckerFeature) {
    return Preconditions.checkNotNullFromProvides(instance.provideBioStartEbsPresenter(verificationFlowInteractor, verificationRouter, screenRecorder, envCheckerFeature));
  }
}
