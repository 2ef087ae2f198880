/*
 * Supplies AuthEbsPresenter instances through Dagger's Factory interface from ten providers kept
 * in final fields. The constructor only stores them. get() resolves nine of them at once and wraps
 * the tenth in a Lazy. It then passes all ten to newInstance, which calls the presenter
 * constructor in the same order. newInstance can also be called directly with dependencies that
 * are already resolved.
 */
package ru.obretec.mobile.ebs.presentation.ebs;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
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
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IRootVerificationRouter;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthEbsPresenter_Factory implements Factory<AuthEbsPresenter> {
  private final Provider<IVerificationEventInteractor> verificationEventInteractorProvider;

  private final Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider;

  private final Provider<IRootVerificationRouter> rootVerificationRouterProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ISkziLibStateHolder> skziLibStateHolderProvider;

  private final Provider<IDisclaimerInteractor> disclaimerInteractorProvider;

  private final Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider;

  private final Provider<IMfoVerificationInteractor> mfoVerificationInteractorProvider;

  // Held as a raw Provider, so the type it yields is not checked here; the class-level
  // SuppressWarnings covers this raw use. get() never calls it directly, only through the Lazy
  // built from it.
  private final Provider lazyProvider;

  private final Provider<IVerificationEventRecorder> verificationEventRecorderProvider;

  public AuthEbsPresenter_Factory(
      Provider<IVerificationEventInteractor> verificationEventInteractorProvider,
      Provider<IVerificationFlowInteractor> verificationFlowInteractorProvider,
      Provider<IRootVerificationRouter> rootVerificationRouterProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
      Provider<IDisclaimerInteractor> disclaimerInteractorProvider,
      Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider,
      Provider<IMfoVerificationInteractor> mfoVerificationInteractorProvider,
      Provider lazyProvider,
      Provider<IVerificationEventRecorder> verificationEventRecorderProvider) {
    this.verificationEventInteractorProvider = verificationEventInteractorProvider;
    this.verificationFlowInteractorProvider = verificationFlowInteractorProvider;
    this.rootVerificationRouterProvider = rootVerificationRouterProvider;
    this.appRouterProvider = appRouterProvider;
    this.skziLibStateHolderProvider = skziLibStateHolderProvider;
    this.disclaimerInteractorProvider = disclaimerInteractorProvider;
    this.deeplinkEventRecorderProvider = deeplinkEventRecorderProvider;
    this.mfoVerificationInteractorProvider = mfoVerificationInteractorProvider;
    this.lazyProvider = lazyProvider;
    this.verificationEventRecorderProvider = verificationEventRecorderProvider;
  }

  // Builds a new presenter on each call. Java evaluates arguments left to right, so if one
  // provider throws, the ones after it are not called and no presenter is built. DoubleCheck.lazy
  // holds off calling lazyProvider until the presenter first calls get() on the Lazy, then keeps
  // that first result. Unless lazyProvider is already a Lazy, each call wraps it anew, so each
  // presenter caches its own value.
  @Override
  public AuthEbsPresenter get() {
    return newInstance(verificationEventInteractorProvider.get(), verificationFlowInteractorProvider.get(), rootVerificationRouterProvider.get(), appRouterProvider.get(), skziLibStateHolderProvider.get(), disclaimerInteractorProvider.get(), deeplinkEventRecorderProvider.get(), mfoVerificationInteractorProvider.get(), DoubleCheck.lazy(lazyProvider), verificationEventRecorderProvider.get());
  }

  // Argument positions must match the presenter constructor's parameters one to one. The Lazy is
  // passed through as given, so a caller that bypasses get() decides how and when its value is
  // produced.
  public static AuthEbsPresenter newInstance(
      IVerificationEventInteractor verificationEventInteractor,
      IVerificationFlowInteractor verificationFlowInteractor,
      IRootVerificationRouter rootVerificationRouter, AppRouter appRouter,
      ISkziLibStateHolder skziLibStateHolder, IDisclaimerInteractor disclaimerInteractor,
      IDeeplinkEventRecorder deeplinkEventRecorder,
      IMfoVerificationInteractor mfoVerificationInteractor,
      Lazy lazy,
      IVerificationEventRecorder verificationEventRecorder) {
    return new AuthEbsPresenter(verificationEventInteractor, verificationFlowInteractor, rootVerificationRouter, appRouter, skziLibStateHolder, disclaimerInteractor, deeplinkEventRecorder, mfoVerificationInteractor, lazy, verificationEventRecorder);
  }
}
