/*
 * Supplies StartEbsPresenter instances for Dagger's Factory interface from three providers: the
 * verification flow interactor, the start verification router and the EnvCheckerFeature. get()
 * resolves all three on each call and passes them through newInstance to the presenter
 * constructor.
 */
package ru.obretec.mobile.ebs.presentation.ebs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IStartVerificationRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartEbsPresenter_Factory implements Factory<StartEbsPresenter> {
  private final Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private final Provider<IStartVerificationRouter> startVerificationRouterProvider;

  private final Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  public StartEbsPresenter_Factory(
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IStartVerificationRouter> startVerificationRouterProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.startVerificationRouterProvider = startVerificationRouterProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
  }

  // Each call returns a new presenter. The three providers are called left to right, and an
  // exception from one leaves the later ones uncalled.
  @Override
  public StartEbsPresenter get() {
    return newInstance(verificationFlowInteractorProvider.get(), startVerificationRouterProvider.get(), envCheckerFeatureProvider.get());
  }

  // Forwards its arguments unchanged, so a caller holding the three dependencies can build the
  // presenter without providers.
  public static StartEbsPresenter newInstance(
      IVerificationFlowInteractor verificationFlowInteractor,
      IStartVerificationRouter startVerificationRouter,
      EnvCheckerFeature envCheckerFeature) {
    return new StartEbsPresenter(verificationFlowInteractor, startVerificationRouter, envCheckerFeature);
  }
}
