/*
 * Builds an AuthEbsPresenter by resolving ten collaborators and handing them, with the module, to
 * the module's provideAuthEbsPresenter method. The constructor only stores the providers, and
 * nothing is resolved until get() runs. Each get() resolves every eager provider again but wraps
 * the picker provider in a Lazy, so the picker screen is not built until the presenter asks for
 * it. The static provideAuthEbsPresenter does the same work for callers that already hold the
 * values, and both paths reject a null result.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder;
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor;
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.ebs.AuthEbsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationPresentModule_ProvideAuthEbsPresenterFactory implements Factory<AuthEbsPresenter> {
  /**
   * Module instance whose provideAuthEbsPresenter does the actual construction; the static method
   * calls it directly, so it must be non-null.
   */
  private VerificationPresentModule module;

  private Provider<IVerificationEventInteractor> verificationEventInteractorProvider;

  private Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private Provider<IVerificationRouter> verificationRouterProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<ISkziLibStateHolder> skziLibStateHolderProvider;

  private Provider<IDisclaimerInteractor> disclaimerInteractorProvider;

  private Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider;

  private Provider<IMfoVerificationInteractor> mfoVerificationInteractorProvider;

  /**
   * This provider is kept untyped and is never called directly here. get() passes it on only
   * through DoubleCheck.lazy.
   */
  private Provider verificationPickerScreenLazyProvider;

  private Provider<IVerificationEventRecorder> verificationEventRecorderProvider;

  /**
   * Parameter order must match the field assignments below and the argument order in get(). The
   * providers are stored as given with no null check here, so a null provider fails only when
   * get() first reaches it.
   */
  public VerificationPresentModule_ProvideAuthEbsPresenterFactory(
      VerificationPresentModule module,
      Provider<IVerificationEventInteractor> verificationEventInteractorProvider,
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IVerificationRouter> verificationRouterProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
      Provider<IDisclaimerInteractor> disclaimerInteractorProvider,
      Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider,
      Provider<IMfoVerificationInteractor> mfoVerificationInteractorProvider,
      Provider verificationPickerScreenLazyProvider,
      Provider<IVerificationEventRecorder> verificationEventRecorderProvider) {
    this.module = module;
    this.verificationEventInteractorProvider = verificationEventInteractorProvider;
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.verificationRouterProvider = verificationRouterProvider;
    this.appRouterProvider = appRouterProvider;
    this.skziLibStateHolderProvider = skziLibStateHolderProvider;
    this.disclaimerInteractorProvider = disclaimerInteractorProvider;
    this.deeplinkEventRecorderProvider = deeplinkEventRecorderProvider;
    this.mfoVerificationInteractorProvider = mfoVerificationInteractorProvider;
    this.verificationPickerScreenLazyProvider = verificationPickerScreenLazyProvider;
    this.verificationEventRecorderProvider = verificationEventRecorderProvider;
  }

  /**
   * Java evaluates arguments left to right, so providers resolve in parameter order, and a
   * provider that throws stops the module method from running. DoubleCheck.lazy defers the picker
   * provider's get() until the presenter's first Lazy.get(), then keeps that value for later calls
   * on the same Lazy.
   */
  @Override
  public AuthEbsPresenter get() {
    // the picker dependency is handed over as a lazy wrapper around its provider
    return provideAuthEbsPresenter(module, verificationEventInteractorProvider.get(), verificationFlowInteractorProvider.get(), verificationRouterProvider.get(), appRouterProvider.get(), skziLibStateHolderProvider.get(), disclaimerInteractorProvider.get(), deeplinkEventRecorderProvider.get(), mfoVerificationInteractorProvider.get(), DoubleCheck.lazy(verificationPickerScreenLazyProvider), verificationEventRecorderProvider.get());
  }

  /**
   * Takes resolved values rather than providers, so the picker arrives already wrapped as a Lazy.
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so a caller never receives a null presenter.
   */
  public static AuthEbsPresenter provideAuthEbsPresenter(VerificationPresentModule instance,
      IVerificationEventInteractor verificationEventInteractor,
      IVerificationFlowInteractor verificationFlowInteractor,
      IVerificationRouter verificationRouter, AppRouter appRouter,
      ISkziLibStateHolder skziLibStateHolder, IDisclaimerInteractor disclaimerInteractor,
      IDeeplinkEventRecorder deeplinkEventRecorder,
      IMfoVerificationInteractor mfoVerificationInteractor,
      Lazy verificationPickerScreenLazy,
      IVerificationEventRecorder verificationEventRecorder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthEbsPresenter(verificationEventInteractor, verificationFlowInteractor, verificationRouter, appRouter, skziLibStateHolder, disclaimerInteractor, deeplinkEventRecorder, mfoVerificationInteractor, verificationPickerScreenLazy, verificationEventRecorder));
  }
}
