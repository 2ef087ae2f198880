/*
 * Builds a SelfRegBioTakePassportPresenter from eleven dependencies by calling the module's
 * provideSelfRegBioTakePassportPresenter. These dependencies include an NFC manager, a dev
 * processor, a remote passport reading interactor and a resource manager. The constructor stores
 * the module and eleven providers in fields b through l. get() resolves them in that order and
 * forwards them through the static create method. That method calls the module and throws if it
 * returns null.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IRemotePassportReadingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePassportPresenter;
import ru.jalriza.nfcpassportreader.INfcManager;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioTakePassportPresenterFactory implements Factory<SelfRegBioTakePassportPresenter> {
  private final SelfRegPresentModule a;

  private final Provider<AppRouter> b;

  private final Provider<IErrorHandlerV2> c;

  private final Provider<IBioSelfRegPassportInteractor> d;

  /**
   * The NFC manager comes fourth, after the passport interactor. This is later than in the
   * start-take-passport factory, where it directly follows the router.
   */
  private final Provider<INfcManager> e;

  private final Provider<ITerminateSelfRegInteractor> f;

  private final Provider<IRingingInteractor> g;

  /**
   * The dev processor, remote passport reading interactor and resource manager providers sit
   * between the ringing interactor and the bio interactor. Their slots in get() must match the
   * module method's parameter list.
   */
  private final Provider<IDevProcessor> h;

  private final Provider<IRemotePassportReadingInteractor> i;

  private final Provider<IResourceManager> j;

  private final Provider<IBioSelfRegInteractor> k;

  private final Provider<IScreenRecorder> l;

  /**
   * The twelve constructor arguments map one to one onto fields a through l. Reordering any of
   * them here without matching changes in get() and the create method would put a value in the
   * wrong position, or fail to compile where the types differ.
   */
  public SelfRegPresentModule_ProvideSelfRegBioTakePassportPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> router,
      Provider<IErrorHandlerV2> errorHandler,
      Provider<IBioSelfRegPassportInteractor> passportInteractor,
      Provider<INfcManager> nfcManager, Provider<ITerminateSelfRegInteractor> terminateInteractor,
      Provider<IRingingInteractor> ringingInteractor, Provider<IDevProcessor> devProcessor,
      Provider<IRemotePassportReadingInteractor> remotePassportReadingInteractor,
      Provider<IResourceManager> resourceManager,
      Provider<IBioSelfRegInteractor> bioInteractor,
      Provider<IScreenRecorder> screenRecorder) {
    this.a = module;
    this.b = router;
    this.c = errorHandler;
    this.d = passportInteractor;
    this.e = nfcManager;
    this.f = terminateInteractor;
    this.g = ringingInteractor;
    this.h = devProcessor;
    this.i = remotePassportReadingInteractor;
    this.j = resourceManager;
    this.k = bioInteractor;
    this.l = screenRecorder;
  }

  @Override
  public SelfRegBioTakePassportPresenter get() {
    // Trace: with a as the module, b.get() through l.get() produce router, error handler, passport
    // interactor, NFC manager, terminate, ringing, dev processor, remote reading, resource
    // manager, bio interactor and screen recorder. That is eleven values, evaluated left to right.
    // A throw from any one of them means no presenter is built.
    return createBioTakePassportPresenter(a, b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get(), j.get(), k.get(), l.get());
  }

  public static SelfRegBioTakePassportPresenter createBioTakePassportPresenter(
      SelfRegPresentModule instance, AppRouter router, IErrorHandlerV2 errorHandler,
      IBioSelfRegPassportInteractor passportInteractor, INfcManager nfcManager,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IDevProcessor devProcessor,
      IRemotePassportReadingInteractor remotePassportReadingInteractor,
      IResourceManager resourceManager, IBioSelfRegInteractor bioInteractor,
      IScreenRecorder screenRecorder) {
    // The module receives the eleven values in the same order as the parameters above. A null
    // result becomes a NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioTakePassportPresenter(router, errorHandler, passportInteractor, nfcManager, terminateInteractor, ringingInteractor, devProcessor, remotePassportReadingInteractor, resourceManager, bioInteractor, screenRecorder));
  }
}
