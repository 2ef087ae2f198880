/*
 * Builds the standard start-flow presenter of self-registration for Dagger on demand. It stores
 * the module and eight providers, among them the remote passport reading interactor, the screen
 * recorder and the environment checker feature, and resolves none of them at construction. get()
 * queries every provider once, in argument order, and passes the results to the static proxy. The
 * proxy calls the module's provide method and throws if that returns null, so only non-null
 * presenters leave this factory.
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
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IRemotePassportReadingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard.SelfRegStandardStartFlowPresenter;

/**
 * With no scope or qualifier recorded and no presenter field, every get() asks the module afresh.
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
public final class SelfRegPresentModule_ProvideSelfRegStandardStartFlowPresenterFactory implements Factory<SelfRegStandardStartFlowPresenter> {
  // The module carries out construction and is the same instance for each get().
  private final SelfRegPresentModule module;

  private final Provider<AppRouter> routerProvider;

  private final Provider<IBioSelfRegInteractor> interactorProvider;

  private final Provider<IErrorHandlerV2> errorHandlerProvider;

  private final Provider<ITerminateSelfRegInteractor> terminateInteractorProvider;

  private final Provider<IRingingInteractor> ringingInteractorProvider;

  // Remote passport reading dependency, fetched from its provider only when get() runs.
  private final Provider<IRemotePassportReadingInteractor> remotePassportProvider;

  private final Provider<IScreenRecorder> screenRecorderProvider;

  // Environment checker dependency, also resolved lazily inside get().
  private final Provider<EnvCheckerFeature> envCheckerProvider;

  // Assigns fields only; providers are not invoked and not null-checked here, so a null provider
  // fails later with a NullPointerException in get().
  public SelfRegPresentModule_ProvideSelfRegStandardStartFlowPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegInteractor> interactorProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ITerminateSelfRegInteractor> terminateInteractorProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IRemotePassportReadingInteractor> remotePassportProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<EnvCheckerFeature> envCheckerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.terminateInteractorProvider = terminateInteractorProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
    this.remotePassportProvider = remotePassportProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.envCheckerProvider = envCheckerProvider;
  }

  // Eight provider calls run left to right in the written argument order, then one module call;
  // two get() calls therefore make sixteen provider calls.
  @Override
  public SelfRegStandardStartFlowPresenter get() {
    return proxyProvideStandardStartFlowPresenter(module, routerProvider.get(), interactorProvider.get(), errorHandlerProvider.get(), terminateInteractorProvider.get(), ringingInteractorProvider.get(), remotePassportProvider.get(), screenRecorderProvider.get(), envCheckerProvider.get());
  }

  // Static entry point that builds the presenter from already-resolved dependencies without a
  // factory instance.
  public static SelfRegStandardStartFlowPresenter proxyProvideStandardStartFlowPresenter(
      SelfRegPresentModule instance, AppRouter router, IBioSelfRegInteractor interactor,
      IErrorHandlerV2 errorHandler, ITerminateSelfRegInteractor terminateInteractor,
      IRingingInteractor ringingInteractor, IRemotePassportReadingInteractor remotePassport,
      IScreenRecorder screenRecorder, EnvCheckerFeature envChecker) {
    // Throws a NullPointerException when the module method returns null instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegStandardStartFlowPresenter(router, interactor, errorHandler, terminateInteractor, ringingInteractor, remotePassport, screenRecorder, envChecker));
  }
}
