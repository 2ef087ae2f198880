/*
 * Builds a SelfRegBioStartTakePhotoOfPassportFlowPresenter for injection by calling the module's
 * provideSelfRegBioStartTakePhotoOfPassportFlowPresenter with seven resolved dependencies. The
 * factory's own name speaks of a scan-passport flow, but the type it produces is the
 * take-photo-of-passport flow presenter. get() resolves the providers in field order and routes
 * the values through the static create method, which null-checks the module's result.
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
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePhotoOfPassportFlowPresenter;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioStartScanPassportFlowPresenterFactory implements Factory<SelfRegBioStartTakePhotoOfPassportFlowPresenter> {
  private final SelfRegPresentModule a;

  private final Provider<AppRouter> b;

  private final Provider<IBioSelfRegPassportInteractor> c;

  /**
   * Here the terminate interactor comes before the error handler, the reverse of the chip and
   * recognition factories. The constructor, get() and the create method all keep this order, so
   * each value lands in the matching position of the module method.
   */
  private final Provider<ITerminateSelfRegInteractor> d;

  private final Provider<IErrorHandlerV2> e;

  private final Provider<IRingingInteractor> f;

  private final Provider<IBioSelfRegInteractor> g;

  private final Provider<IScreenRecorder> h;

  public SelfRegPresentModule_ProvideSelfRegBioStartScanPassportFlowPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> router,
      Provider<IBioSelfRegPassportInteractor> passportInteractor,
      Provider<ITerminateSelfRegInteractor> terminateInteractor,
      Provider<IErrorHandlerV2> errorHandler, Provider<IRingingInteractor> ringingInteractor,
      Provider<IBioSelfRegInteractor> bioInteractor,
      Provider<IScreenRecorder> screenRecorder) {
    this.a = module;
    this.b = router;
    this.c = passportInteractor;
    this.d = terminateInteractor;
    this.e = errorHandler;
    this.f = ringingInteractor;
    this.g = bioInteractor;
    this.h = screenRecorder;
  }

  @Override
  public SelfRegBioStartTakePhotoOfPassportFlowPresenter get() {
    // The seven providers are queried left to right: router, passport interactor, terminate
    // interactor, error handler, ringing, bio interactor, screen recorder. A fresh module call
    // follows on every invocation.
    return createBioStartScanPassportFlowPresenter(a, b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get());
  }

  public static SelfRegBioStartTakePhotoOfPassportFlowPresenter createBioStartScanPassportFlowPresenter(
      SelfRegPresentModule instance, AppRouter router,
      IBioSelfRegPassportInteractor passportInteractor,
      ITerminateSelfRegInteractor terminateInteractor, IErrorHandlerV2 errorHandler,
      IRingingInteractor ringingInteractor, IBioSelfRegInteractor bioInteractor,
      IScreenRecorder screenRecorder) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException. A
    // non-null presenter is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioStartTakePhotoOfPassportFlowPresenter(router, passportInteractor, terminateInteractor, errorHandler, ringingInteractor, bioInteractor, screenRecorder));
  }
}
