/*
 * Builds a SelfRegBioRecognitionPassportPresenter for injection by passing seven resolved
 * dependencies to the module's provideSelfRegBioRecognitionPassportPresenter method. The
 * constructor stores the module and seven providers. get() resolves every provider and sends the
 * values through the static create method. That method makes the module call and rejects a null
 * result. The scope and qualifier metadata annotations carry no values.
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
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioRecognitionPassportPresenter;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioRecognitionPassportPresenterFactory implements Factory<SelfRegBioRecognitionPassportPresenter> {
  /**
   * The module is held directly rather than behind a Provider, so every presenter this factory
   * returns comes from the same module object.
   */
  private final SelfRegPresentModule a;

  private final Provider<AppRouter> b;

  private final Provider<IBioSelfRegPassportInteractor> c;

  private final Provider<IErrorHandlerV2> d;

  private final Provider<ITerminateSelfRegInteractor> e;

  private final Provider<IRingingInteractor> f;

  private final Provider<IBioSelfRegInteractor> g;

  private final Provider<IScreenRecorder> h;

  public SelfRegPresentModule_ProvideSelfRegBioRecognitionPassportPresenterFactory(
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
  public SelfRegBioRecognitionPassportPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order b
    // through h before the module method runs. If one of them throws, the later ones and the
    // module method are never reached. Nothing is cached here, so each get() call resolves all
    // seven again and calls the module again.
    return createBioRecognitionPassportPresenter(a, b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get());
  }

  public static SelfRegBioRecognitionPassportPresenter createBioRecognitionPassportPresenter(
      SelfRegPresentModule instance, AppRouter router,
      IBioSelfRegPassportInteractor passportInteractor, IErrorHandlerV2 errorHandler,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IBioSelfRegInteractor bioInteractor, IScreenRecorder screenRecorder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null. Code that already holds all seven dependencies can call this
    // static method directly and skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioRecognitionPassportPresenter(router, passportInteractor, errorHandler, terminateInteractor, ringingInteractor, bioInteractor, screenRecorder));
  }
}
