/*
 * Supplies a StartEbsPresenter from three collaborators, the verification flow interactor,
 * verification router and environment checker feature, which are passed to the module's
 * provideStartEbsPresenter. get() resolves the providers on each call and delegates to the static
 * method, which performs the module call and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter;
import ru.obretec.mobile.ebs.presentation.ebs.StartEbsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationPresentModule_ProvideStartEbsPresenterFactory implements Factory<StartEbsPresenter> {
  private VerificationPresentModule module;

  private Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private Provider<IVerificationRouter> verificationRouterProvider;

  private Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  /**
   * Stores the providers unresolved, so a null provider shows up only when get() calls it.
   */
  public VerificationPresentModule_ProvideStartEbsPresenterFactory(
      VerificationPresentModule module,
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IVerificationRouter> verificationRouterProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
    this.module = module;
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.verificationRouterProvider = verificationRouterProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
  }

  /**
   * Resolves the three providers in order on every call, so any failure among them stops
   * construction before the module is reached.
   */
  @Override
  public StartEbsPresenter get() {
    return provideStartEbsPresenter(module, verificationFlowInteractorProvider.get(), verificationRouterProvider.get(), envCheckerFeatureProvider.get());
  }

  /**
   * Plain-value entry point for callers that already hold the dependencies;
   * checkNotNullFromProvides throws a NullPointerException on a null module result.
   */
  public static StartEbsPresenter provideStartEbsPresenter(VerificationPresentModule instance,
      IVerificationFlowInteractor verificationFlowInteractor,
      IVerificationRouter verificationRouter, EnvCheckerFeature envCheckerFeature) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartEbsPresenter(verificationFlowInteractor, verificationRouter, envCheckerFeature));
  }
}
