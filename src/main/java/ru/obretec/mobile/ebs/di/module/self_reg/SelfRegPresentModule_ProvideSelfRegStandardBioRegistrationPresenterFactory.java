/*
 * Supplies a SelfRegStandardOnboardingPresenter to Dagger, built by the module's
 * provideSelfRegStandardOnboardingPresenter even though the factory and proxy carry the standard
 * bio registration name. Five providers are stored at construction and resolved only in get().
 * Unlike the start-flow factories, no terminate interactor is among them. get() hands the router,
 * error handler, ringing interactor, bio interactor and screen recorder to the static proxy, which
 * throws if the module returns null.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.standard.SelfRegStandardOnboardingPresenter;

/**
 * Unscoped, unqualified binding; with no cached field, each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelfRegPresentModule_ProvideSelfRegStandardBioRegistrationPresenterFactory implements Factory<SelfRegStandardOnboardingPresenter> {
  // Module instance that constructs the presenter, shared across get() calls.
  private final SelfRegPresentModule module;

  private final Provider<AppRouter> routerProvider;

  private final Provider<IErrorHandlerV2> errorHandlerProvider;

  private final Provider<IRingingInteractor> ringingInteractorProvider;

  private final Provider<IBioSelfRegInteractor> bioInteractorProvider;

  private final Provider<IScreenRecorder> screenRecorderProvider;

  // Stores the providers as given; nulls are not rejected until get() dereferences them.
  public SelfRegPresentModule_ProvideSelfRegStandardBioRegistrationPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> routerProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IBioSelfRegInteractor> bioInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
    this.bioInteractorProvider = bioInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  // Five provider calls in argument order, then one module call; three get() calls make fifteen
  // provider calls.
  @Override
  public SelfRegStandardOnboardingPresenter get() {
    return proxyProvideStandardBioRegistrationPresenter(module, routerProvider.get(), errorHandlerProvider.get(), ringingInteractorProvider.get(), bioInteractorProvider.get(), screenRecorderProvider.get());
  }

  // Static path for callers that already hold resolved dependencies.
  public static SelfRegStandardOnboardingPresenter proxyProvideStandardBioRegistrationPresenter(
      SelfRegPresentModule instance, AppRouter router, IErrorHandlerV2 errorHandler,
      IRingingInteractor ringingInteractor, IBioSelfRegInteractor bioInteractor,
      IScreenRecorder screenRecorder) {
    // A null from the module raises a NullPointerException here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegStandardOnboardingPresenter(router, errorHandler, ringingInteractor, bioInteractor, screenRecorder));
  }
}
