/*
 * Builds a SelfRegBioStartTakePassportPresenter by resolving eight dependencies, an INfcManager
 * among them, and handing them to the module's provideSelfRegBioStartTakePassportPresenter method.
 * The constructor records the module and eight providers. get() resolves them in declaration order
 * and passes the results to the static create method. That method calls the module and throws if
 * it returns null.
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
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePassportPresenter;
import ru.jalriza.nfcpassportreader.INfcManager;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioStartTakePassportPresenterFactory implements Factory<SelfRegBioStartTakePassportPresenter> {
  private final SelfRegPresentModule a;

  private final Provider<AppRouter> b;

  /**
   * The INfcManager provider sits second, right after the router. It is resolved on every get()
   * like the other providers and is not held between calls.
   */
  private final Provider<INfcManager> c;

  private final Provider<IErrorHandlerV2> d;

  private final Provider<IBioSelfRegPassportInteractor> e;

  private final Provider<ITerminateSelfRegInteractor> f;

  private final Provider<IRingingInteractor> g;

  private final Provider<IBioSelfRegInteractor> h;

  private final Provider<IScreenRecorder> i;

  /**
   * Callers must pass the providers in exactly this order, since the fields b through i and the
   * create method's parameters follow it position for position.
   */
  public SelfRegPresentModule_ProvideSelfRegBioStartTakePassportPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> router, Provider<INfcManager> nfcManager,
      Provider<IErrorHandlerV2> errorHandler,
      Provider<IBioSelfRegPassportInteractor> passportInteractor,
      Provider<ITerminateSelfRegInteractor> terminateInteractor,
      Provider<IRingingInteractor> ringingInteractor,
      Provider<IBioSelfRegInteractor> bioInteractor,
      Provider<IScreenRecorder> screenRecorder) {
    this.a = module;
    this.b = router;
    this.c = nfcManager;
    this.d = errorHandler;
    this.e = passportInteractor;
    this.f = terminateInteractor;
    this.g = ringingInteractor;
    this.h = bioInteractor;
    this.i = screenRecorder;
  }

  @Override
  public SelfRegBioStartTakePassportPresenter get() {
    // Trace: b.get() gives the router, c.get() the NFC manager, d.get() the error handler, and so
    // on until i.get() gives the screen recorder. These nine arguments, the module included, reach
    // the create method in that order. An exception from any provider stops the chain before the
    // module is called.
    return createBioStartTakePassportPresenter(a, b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get());
  }

  public static SelfRegBioStartTakePassportPresenter createBioStartTakePassportPresenter(
      SelfRegPresentModule instance, AppRouter router, INfcManager nfcManager,
      IErrorHandlerV2 errorHandler, IBioSelfRegPassportInteractor passportInteractor,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IBioSelfRegInteractor bioInteractor, IScreenRecorder screenRecorder) {
    // The module method takes eight arguments, because the module itself is the receiver and not a
    // parameter. A null result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioStartTakePassportPresenter(router, nfcManager, errorHandler, passportInteractor, terminateInteractor, ringingInteractor, bioInteractor, screenRecorder));
  }
}
