/*
 * Builds a SelfRegBioStartVoiceRecordingPresenter by resolving eight dependencies and passing them
 * to the module's provideSelfRegBioStartVoiceRecordingPresenter method. Unlike the
 * passport-related factories, it takes no passport interactor. Instead it adds a self-registration
 * category provider and a bio response handler. get() resolves the providers in field order and
 * routes them through the static create method, which null-checks what the module returns.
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
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartVoiceRecordingPresenter;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioStartVoiceRecordingPresenterFactory implements Factory<SelfRegBioStartVoiceRecordingPresenter> {
  private final SelfRegPresentModule a;

  private final Provider<AppRouter> b;

  private final Provider<IErrorHandlerV2> c;

  private final Provider<IBioSelfRegInteractor> d;

  private final Provider<ITerminateSelfRegInteractor> e;

  private final Provider<IRingingInteractor> f;

  private final Provider<IScreenRecorder> g;

  /**
   * The category provider and the response handler come last, after the screen recorder. Their
   * position in the constructor, in get() and in the create method must stay aligned.
   */
  private final Provider<ISelfRegCategoryProvider> h;

  private final Provider<ISelfRegBioResponseHandler> i;

  public SelfRegPresentModule_ProvideSelfRegBioStartVoiceRecordingPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> router,
      Provider<IErrorHandlerV2> errorHandler, Provider<IBioSelfRegInteractor> bioInteractor,
      Provider<ITerminateSelfRegInteractor> terminateInteractor,
      Provider<IRingingInteractor> ringingInteractor,
      Provider<IScreenRecorder> screenRecorder,
      Provider<ISelfRegCategoryProvider> categoryProvider,
      Provider<ISelfRegBioResponseHandler> responseHandler) {
    this.a = module;
    this.b = router;
    this.c = errorHandler;
    this.d = bioInteractor;
    this.e = terminateInteractor;
    this.f = ringingInteractor;
    this.g = screenRecorder;
    this.h = categoryProvider;
    this.i = responseHandler;
  }

  @Override
  public SelfRegBioStartVoiceRecordingPresenter get() {
    // Every call queries all eight providers, router first and response handler last, before the
    // module is invoked. Nothing is reused from an earlier call, and a throwing provider prevents
    // the presenter from being built.
    return createBioStartVoiceRecordingPresenter(a, b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get());
  }

  public static SelfRegBioStartVoiceRecordingPresenter createBioStartVoiceRecordingPresenter(
      SelfRegPresentModule instance, AppRouter router, IErrorHandlerV2 errorHandler,
      IBioSelfRegInteractor bioInteractor, ITerminateSelfRegInteractor terminateInteractor,
      IRingingInteractor ringingInteractor, IScreenRecorder screenRecorder,
      ISelfRegCategoryProvider categoryProvider, ISelfRegBioResponseHandler responseHandler) {
    // The module result goes through checkNotNullFromProvides, so a null presenter surfaces as a
    // NullPointerException at injection time rather than later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioStartVoiceRecordingPresenter(router, errorHandler, bioInteractor, terminateInteractor, ringingInteractor, screenRecorder, categoryProvider, responseHandler));
  }
}
