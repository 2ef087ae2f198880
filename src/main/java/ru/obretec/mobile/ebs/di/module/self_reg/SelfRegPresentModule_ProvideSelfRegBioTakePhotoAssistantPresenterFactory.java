/*
 * Builds a SelfRegBioTakePhotoAssistantPresenter from fourteen dependencies by calling the
 * module's provideSelfRegBioTakePhotoAssistantPresenter. Alongside the usual router, error
 * handler, terminate, ringing and bio interactors, it needs a photo interactor, a photo assistant
 * interactor, a schedulers provider, a dev processor, a resource manager, a time logger, a
 * category provider and a response handler. The constructor fills fields a through o. get()
 * resolves the fourteen providers in field order and hands them to the static create method, which
 * null-checks the module's result.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor;
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider;
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPhotoInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoAssistantPresenter;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioTakePhotoAssistantPresenterFactory implements Factory<SelfRegBioTakePhotoAssistantPresenter> {
  /**
   * This single module reference is reused for every get(). Only the fourteen dependencies behind
   * it are re-resolved per call.
   */
  private final SelfRegPresentModule a;

  private final Provider<AppRouter> b;

  private final Provider<IBioSelfRegPhotoInteractor> c;

  private final Provider<IErrorHandlerV2> d;

  private final Provider<ITerminateSelfRegInteractor> e;

  private final Provider<IRingingInteractor> f;

  private final Provider<IBioSelfRegInteractor> g;

  private final Provider<IResourceManager> h;

  private final Provider<IPhotoAssistantInteractor> i;

  /**
   * The schedulers provider comes tenth and the time logger fourteenth. Both are resolved from
   * their providers on every call, not stored as instances.
   */
  private final Provider<ISchedulersProvider> j;

  private final Provider<IDevProcessor> k;

  private final Provider<IScreenRecorder> l;

  private final Provider<ISelfRegCategoryProvider> m;

  private final Provider<ITimeLogger> n;

  private final Provider<ISelfRegBioResponseHandler> o;

  /**
   * Fifteen arguments in all: the module plus fourteen providers. The parameter order defines
   * field order and therefore the argument order in get(), so both must be changed together.
   */
  public SelfRegPresentModule_ProvideSelfRegBioTakePhotoAssistantPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> router,
      Provider<IBioSelfRegPhotoInteractor> bioPhotoInteractor,
      Provider<IErrorHandlerV2> errorHandler,
      Provider<ITerminateSelfRegInteractor> terminateInteractor,
      Provider<IRingingInteractor> ringingInteractor,
      Provider<IBioSelfRegInteractor> bioInteractor,
      Provider<IResourceManager> resourceManager,
      Provider<IPhotoAssistantInteractor> photoAssistantInteractor,
      Provider<ISchedulersProvider> schedulersProvider, Provider<IDevProcessor> devProcessor,
      Provider<IScreenRecorder> screenRecorder,
      Provider<ISelfRegCategoryProvider> categoryProvider, Provider<ITimeLogger> timeLogger,
      Provider<ISelfRegBioResponseHandler> responseHandler) {
    this.a = module;
    this.b = router;
    this.c = bioPhotoInteractor;
    this.d = errorHandler;
    this.e = terminateInteractor;
    this.f = ringingInteractor;
    this.g = bioInteractor;
    this.h = resourceManager;
    this.i = photoAssistantInteractor;
    this.j = schedulersProvider;
    this.k = devProcessor;
    this.l = screenRecorder;
    this.m = categoryProvider;
    this.n = timeLogger;
    this.o = responseHandler;
  }

  @Override
  public SelfRegBioTakePhotoAssistantPresenter get() {
    // Fourteen provider lookups run left to right, b.get() first and o.get() last, before the
    // module method executes. If, for example, j.get() throws, the providers k through o are never
    // queried and no presenter is built.
    return createBioTakePhotoAssistantPresenter(a, b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get(), j.get(), k.get(), l.get(), m.get(), n.get(), o.get());
  }

  public static SelfRegBioTakePhotoAssistantPresenter createBioTakePhotoAssistantPresenter(
      SelfRegPresentModule instance, AppRouter router,
      IBioSelfRegPhotoInteractor bioPhotoInteractor, IErrorHandlerV2 errorHandler,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IBioSelfRegInteractor bioInteractor, IResourceManager resourceManager,
      IPhotoAssistantInteractor photoAssistantInteractor, ISchedulersProvider schedulersProvider,
      IDevProcessor devProcessor, IScreenRecorder screenRecorder,
      ISelfRegCategoryProvider categoryProvider, ITimeLogger timeLogger,
      ISelfRegBioResponseHandler responseHandler) {
    // The module method takes the fourteen values in this order. checkNotNullFromProvides throws a
    // NullPointerException if it returns null, so a non-null presenter is the only outcome that
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioTakePhotoAssistantPresenter(router, bioPhotoInteractor, errorHandler, terminateInteractor, ringingInteractor, bioInteractor, resourceManager, photoAssistantInteractor, schedulersProvider, devProcessor, screenRecorder, categoryProvider, timeLogger, responseHandler));
  }
}
