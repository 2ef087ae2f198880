/*
 * Supplies a BioRecordEbsPresenter by resolving seven collaborators, including two separate
 * IVerificationRouter instances, and passing them to the module's provideBioRecordEbsPresenter.
 * Providers are stored at construction and resolved anew, in parameter order, on every get(). The
 * static method lets callers with resolved values take the same path, and a null result from the
 * module is rejected.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter;
import ru.obretec.mobile.ebs.presentation.ebs.BioRecordEbsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationPresentModule_ProvideBioRecordEbsPresenterFactory implements Factory<BioRecordEbsPresenter> {
  private VerificationPresentModule module;

  private Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<IVerificationRouter> verificationRouterProvider;

  /**
   * Has the same type as verificationRouterProvider, so only its position in the constructor and
   * in the calls below tells the two routers apart. Swapping them still compiles but hands the
   * presenter the routers in each other's roles.
   */
  private Provider<IVerificationRouter> otherVerificationRouterProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  public VerificationPresentModule_ProvideBioRecordEbsPresenterFactory(
      VerificationPresentModule module,
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IVerificationRouter> verificationRouterProvider,
      Provider<IVerificationRouter> otherVerificationRouterProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
    this.module = module;
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.verificationRouterProvider = verificationRouterProvider;
    this.otherVerificationRouterProvider = otherVerificationRouterProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
  }

  /**
   * Each call resolves all seven providers, both routers included, before the module method runs,
   * so a failure in any provider leaves the module untouched.
   */
  @Override
  public BioRecordEbsPresenter get() {
    return provideBioRecordEbsPresenter(module, verificationFlowInteractorProvider.get(), registrationInteractorProvider.get(), verificationRouterProvider.get(), otherVerificationRouterProvider.get(), resourceManagerProvider.get(), screenRecorderProvider.get(), envCheckerFeatureProvider.get());
  }

  /**
   * Argument order matters: verificationRouter precedes otherVerificationRouter here and in the
   * module call. The returned presenter goes through checkNotNullFromProvides, which throws a
   * NullPointerException if the module returned null.
   */
  public static BioRecordEbsPresenter provideBioRecordEbsPresenter(
      VerificationPresentModule instance,
      IVerificationFlowInteractor verificationFlowInteractor,
      IRegistrationInteractor registrationInteractor, IVerificationRouter verificationRouter,
      IVerificationRouter otherVerificationRouter, IResourceManager resourceManager,
      IScreenRecorder screenRecorder, EnvCheckerFeature envCheckerFeature) {
    return Preconditions.checkNotNullFromProvides(instance.provideBioRecordEbsPresenter(verificationFlowInteractor, registrationInteractor, verificationRouter, otherVerificationRouter, resourceManager, screenRecorder, envCheckerFeature));
  }
}
