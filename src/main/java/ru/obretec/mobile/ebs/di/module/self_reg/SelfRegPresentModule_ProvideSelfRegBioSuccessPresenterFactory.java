/*
 * Builds a SelfRegBioSuccessPresenter by resolving eight dependencies and handing them to the
 * module's provideSelfRegBioSuccessPresenter method. This set includes an external-agreement
 * interactor and a category provider, and it has no passport interactor. The constructor stores
 * the providers, get() resolves them in field order, and the static create method performs the
 * module call with a null check.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioSuccessPresenter;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioSuccessPresenterFactory implements Factory<SelfRegBioSuccessPresenter> {
  private final SelfRegPresentModule a;

  /**
   * The bio interactor is the first dependency here and the router is second. This differs from
   * the factories where the router leads, so the orders cannot be copied between them.
   */
  private final Provider<IBioSelfRegInteractor> b;

  private final Provider<AppRouter> c;

  private final Provider<IErrorHandlerV2> d;

  private final Provider<ITerminateSelfRegInteractor> e;

  private final Provider<IRingingInteractor> f;

  /**
   * Holds the external-agreement interactor provider, sixth in order. It is resolved on every
   * get() along with the others.
   */
  private final Provider<IExternalAgreementInteractor> g;

  private final Provider<IScreenRecorder> h;

  private final Provider<ISelfRegCategoryProvider> i;

  public SelfRegPresentModule_ProvideSelfRegBioSuccessPresenterFactory(
      SelfRegPresentModule module, Provider<IBioSelfRegInteractor> bioInteractor,
      Provider<AppRouter> router, Provider<IErrorHandlerV2> errorHandler,
      Provider<ITerminateSelfRegInteractor> terminateInteractor,
      Provider<IRingingInteractor> ringingInteractor,
      Provider<IExternalAgreementInteractor> externalAgreementInteractor,
      Provider<IScreenRecorder> screenRecorder,
      Provider<ISelfRegCategoryProvider> categoryProvider) {
    this.a = module;
    this.b = bioInteractor;
    this.c = router;
    this.d = errorHandler;
    this.e = terminateInteractor;
    this.f = ringingInteractor;
    this.g = externalAgreementInteractor;
    this.h = screenRecorder;
    this.i = categoryProvider;
  }

  @Override
  public SelfRegBioSuccessPresenter get() {
    // Trace: b.get() yields the bio interactor for the first parameter and c.get() the router for
    // the second. The chain runs through i.get(), which supplies the category provider last. All
    // eight are resolved before the module method runs.
    return createBioSuccessPresenter(a, b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get());
  }

  public static SelfRegBioSuccessPresenter createBioSuccessPresenter(SelfRegPresentModule instance,
      IBioSelfRegInteractor bioInteractor, AppRouter router, IErrorHandlerV2 errorHandler,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IExternalAgreementInteractor externalAgreementInteractor, IScreenRecorder screenRecorder,
      ISelfRegCategoryProvider categoryProvider) {
    // checkNotNullFromProvides rejects a null from provideSelfRegBioSuccessPresenter with a
    // NullPointerException. This static path can also be called directly with ready instances.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioSuccessPresenter(bioInteractor, router, errorHandler, terminateInteractor, ringingInteractor, externalAgreementInteractor, screenRecorder, categoryProvider));
  }
}
