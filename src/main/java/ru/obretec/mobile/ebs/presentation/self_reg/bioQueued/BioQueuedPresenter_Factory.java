/*
 * Builds a BioQueuedPresenter for Dagger from providers of the app router, the external-agreement
 * interactor and the screen recorder. The constructor is private, so callers can get a factory
 * only through create. newInstance lets code build a presenter from ready values without any
 * providers. get reads each provider once per call and passes the results to newInstance in the
 * order of the presenter's constructor.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.bioQueued;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BioQueuedPresenter_Factory implements Factory<BioQueuedPresenter> {
  private Provider<AppRouter> routerProvider;

  private Provider<IExternalAgreementInteractor> interactorProvider;

  private Provider<IScreenRecorder> recorderProvider;

  // This constructor is private, so instances come only from create, which forwards the three
  // providers unchanged.
  private BioQueuedPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IExternalAgreementInteractor> interactorProvider,
      Provider<IScreenRecorder> recorderProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.recorderProvider = recorderProvider;
  }

  @Override
  public BioQueuedPresenter get() {
    // No instance is kept between calls, so two get calls give two distinct presenters.
    return newInstance(routerProvider.get(), interactorProvider.get(), recorderProvider.get());
  }

  public static BioQueuedPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IExternalAgreementInteractor> interactorProvider,
      Provider<IScreenRecorder> recorderProvider) {
    return new BioQueuedPresenter_Factory(routerProvider, interactorProvider, recorderProvider);
  }

  public static BioQueuedPresenter newInstance(AppRouter router,
      IExternalAgreementInteractor interactor, IScreenRecorder recorder) {
    return new BioQueuedPresenter(router, interactor, recorder);
  }
}
