/*
 * Builds the simplified start-flow presenter of self-registration for Dagger on request. The
 * constructor stores the module and seven providers, including the screen recorder and the
 * environment checker feature, without resolving any. get() queries each provider once and passes
 * the instances to the static proxy. The proxy calls the module's provide method and rejects a
 * null result with an exception.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified.SelfRegSimplifiedStartFlowPresenter;

/**
 * No scope or qualifier metadata and no presenter field, so the factory keeps nothing between
 * get() calls.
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
public final class SelfRegPresentModule_ProvideSelfRegSimplifiedStartFlowPresenterFactory implements Factory<SelfRegSimplifiedStartFlowPresenter> {
  // The module does the construction and is shared by every get() call.
  private final SelfRegPresentModule module;

  private final Provider<AppRouter> routerProvider;

  private final Provider<IBioSelfRegInteractor> interactorProvider;

  private final Provider<IErrorHandlerV2> errorHandlerProvider;

  private final Provider<ITerminateSelfRegInteractor> terminateInteractorProvider;

  private final Provider<IRingingInteractor> ringingInteractorProvider;

  private final Provider<IScreenRecorder> screenRecorderProvider;

  // Environment checker dependency; like the others it is obtained from its provider only inside
  // get().
  private final Provider<EnvCheckerFeature> envCheckerProvider;

  // Only assigns fields; no provider is called and no null check is done, so a missing provider
  // shows up as a NullPointerException in get().
  public SelfRegPresentModule_ProvideSelfRegSimplifiedStartFlowPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegInteractor> interactorProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ITerminateSelfRegInteractor> terminateInteractorProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<EnvCheckerFeature> envCheckerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.terminateInteractorProvider = terminateInteractorProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.envCheckerProvider = envCheckerProvider;
  }

  // Seven provider calls run left to right in argument order, then one module call; two presenters
  // cost fourteen provider calls.
  @Override
  public SelfRegSimplifiedStartFlowPresenter get() {
    return proxyProvideSimplifiedStartFlowPresenter(module, routerProvider.get(), interactorProvider.get(), errorHandlerProvider.get(), terminateInteractorProvider.get(), ringingInteractorProvider.get(), screenRecorderProvider.get(), envCheckerProvider.get());
  }

  // Static entry point taking resolved dependencies, usable without an instance of this factory.
  public static SelfRegSimplifiedStartFlowPresenter proxyProvideSimplifiedStartFlowPresenter(
      SelfRegPresentModule instance, AppRouter router, IBioSelfRegInteractor interactor,
      IErrorHandlerV2 errorHandler, ITerminateSelfRegInteractor terminateInteractor,
      IRingingInteractor ringingInteractor, IScreenRecorder screenRecorder,
      EnvCheckerFeature envChecker) {
    // If the module method returns null, checkNotNullFromProvides throws here, so the result is
    // always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegSimplifiedStartFlowPresenter(router, interactor, errorHandler, terminateInteractor, ringingInteractor, screenRecorder, envChecker));
  }
}
