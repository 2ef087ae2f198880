/*
 * Builds a SelfRegBioStartScanChipPresenter by resolving seven dependencies and handing them to
 * the module's provideSelfRegBioStartScanChipPresenter method. It uses the same dependency types
 * in the same order as the recognition-passport presenter factory. get() pulls each provider and
 * forwards the values to the static create method, which wraps the module call in a null check.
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
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartScanChipPresenter;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioStartScanChipPresenterFactory implements Factory<SelfRegBioStartScanChipPresenter> {
  private final SelfRegPresentModule a;

  private final Provider<AppRouter> b;

  private final Provider<IBioSelfRegPassportInteractor> c;

  private final Provider<IErrorHandlerV2> d;

  private final Provider<ITerminateSelfRegInteractor> e;

  private final Provider<IRingingInteractor> f;

  private final Provider<IBioSelfRegInteractor> g;

  private final Provider<IScreenRecorder> h;

  /**
   * The parameter order here fixes the field order, and get() reads the fields in that same order.
   * Every provider type is distinct, so passing two of them in swapped positions fails to compile
   * rather than mixing up dependencies.
   */
  public SelfRegPresentModule_ProvideSelfRegBioStartScanChipPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> router,
      Provider<IBioSelfRegPassportInteractor> passportInteractor,
      Provider<IErrorHandlerV2> errorHandler,
      Provider<ITerminateSelfRegInteractor> terminateInteractor,
      Provider<IRingingInteractor> ringingInteractor,
      Provider<IBioSelfRegInteractor> bioInteractor,
      Provider<IScreenRecorder> screenRecorder) {
    this.a = module;
    this.b = router;
    this.c = passportInteractor;
    this.d = errorHandler;
    this.e = terminateInteractor;
    this.f = ringingInteractor;
    this.g = bioInteractor;
    this.h = screenRecorder;
  }

  @Override
  public SelfRegBioStartScanChipPresenter get() {
    // Each call queries all seven providers afresh, router first and screen recorder last, then
    // calls the module method. This factory keeps no presenter between calls.
    return createBioStartScanChipPresenter(a, b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get());
  }

  public static SelfRegBioStartScanChipPresenter createBioStartScanChipPresenter(
      SelfRegPresentModule instance, AppRouter router,
      IBioSelfRegPassportInteractor passportInteractor, IErrorHandlerV2 errorHandler,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IBioSelfRegInteractor bioInteractor, IScreenRecorder screenRecorder) {
    // A null from provideSelfRegBioStartScanChipPresenter becomes a NullPointerException here
    // instead of being injected. This static form needs all seven values already in hand.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioStartScanChipPresenter(router, passportInteractor, errorHandler, terminateInteractor, ringingInteractor, bioInteractor, screenRecorder));
  }
}
