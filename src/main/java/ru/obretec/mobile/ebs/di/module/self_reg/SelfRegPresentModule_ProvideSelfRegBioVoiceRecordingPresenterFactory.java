/*
 * Builds the voice-recording presenter of the biometric self-registration flow on demand for
 * Dagger. The constructor only stores the module and nine providers, and nothing is resolved until
 * get() runs. get() then pulls one instance from each provider and passes them to the static
 * proxy, which calls the module's provide method and rejects a null result. Code that already
 * holds the resolved dependencies can call the proxy directly and skip the providers.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider;
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegAudioInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioVoiceRecordingPresenter;

/**
 * The empty scope and qualifier metadata mark this binding as unscoped and unqualified, and the
 * class keeps no instance field for the presenter, so each get() asks the module again.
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
public final class SelfRegPresentModule_ProvideSelfRegBioVoiceRecordingPresenterFactory implements Factory<SelfRegBioVoiceRecordingPresenter> {
  // The module does the actual construction; one module instance serves every get() call of this
  // factory.
  private final SelfRegPresentModule module;

  // Provider fields are resolved afresh on each get(), so whether a dependency is reused depends
  // on that provider's own binding.
  private final Provider<AppRouter> routerProvider;

  private final Provider<IBioSelfRegAudioInteractor> audioInteractorProvider;

  private final Provider<IBioSelfRegInteractor> interactorProvider;

  private final Provider<IErrorHandlerV2> errorHandlerProvider;

  private final Provider<ITerminateSelfRegInteractor> terminateInteractorProvider;

  private final Provider<IRingingInteractor> ringingInteractorProvider;

  private final Provider<IScreenRecorder> screenRecorderProvider;

  private final Provider<ISelfRegCategoryProvider> categoryProvider;

  private final Provider<ISelfRegBioResponseHandler> responseHandlerProvider;

  // Only stores references: no provider is called and no argument is null-checked here, so a null
  // provider surfaces later as a NullPointerException inside get().
  public SelfRegPresentModule_ProvideSelfRegBioVoiceRecordingPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegAudioInteractor> audioInteractorProvider,
      Provider<IBioSelfRegInteractor> interactorProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ITerminateSelfRegInteractor> terminateInteractorProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<ISelfRegCategoryProvider> categoryProvider,
      Provider<ISelfRegBioResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.audioInteractorProvider = audioInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.terminateInteractorProvider = terminateInteractorProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.categoryProvider = categoryProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  // Each call makes nine provider calls, evaluated left to right in argument order, then one
  // module call; two get() calls therefore make eighteen provider calls.
  @Override
  public SelfRegBioVoiceRecordingPresenter get() {
    return proxyProvideBioVoiceRecordingPresenter(module, routerProvider.get(), audioInteractorProvider.get(), interactorProvider.get(), errorHandlerProvider.get(), terminateInteractorProvider.get(), ringingInteractorProvider.get(), screenRecorderProvider.get(), categoryProvider.get(), responseHandlerProvider.get());
  }

  // Static entry point taking already-resolved dependencies, so the presenter can be built without
  // an instance of this factory.
  public static SelfRegBioVoiceRecordingPresenter proxyProvideBioVoiceRecordingPresenter(
      SelfRegPresentModule instance, AppRouter router, IBioSelfRegAudioInteractor audioInteractor,
      IBioSelfRegInteractor interactor, IErrorHandlerV2 errorHandler,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IScreenRecorder screenRecorder, ISelfRegCategoryProvider categoryProvider,
      ISelfRegBioResponseHandler responseHandler) {
    // A null from the module method makes checkNotNullFromProvides throw here instead of handing
    // null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioVoiceRecordingPresenter(router, audioInteractor, interactor, errorHandler, terminateInteractor, ringingInteractor, screenRecorder, categoryProvider, responseHandler));
  }
}
