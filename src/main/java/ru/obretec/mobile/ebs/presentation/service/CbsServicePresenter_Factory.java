/*
 * Builds a CbsServicePresenter for Dagger from providers of the router, registration interactor,
 * app state repository, external-agreement interactor and screen recorder. The factory holds the
 * five providers, and each get call resolves all five and passes them in order to newInstance,
 * which calls the presenter constructor. The static create and newInstance methods let other
 * generated code get the factory, or build a presenter straight from values, without an instance.
 */
package ru.obretec.mobile.ebs.presentation.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

/**
 * The scope metadata names no scope, so the factory keeps no presenter and every get call builds a
 * new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CbsServicePresenter_Factory implements Factory<CbsServicePresenter> {
  private Provider<AppRouter> routerProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  private Provider<IScreenRecorder> recorderProvider;

  // The five providers are stored as given, and none is read until get.
  public CbsServicePresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IScreenRecorder> recorderProvider) {
    this.routerProvider = routerProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.recorderProvider = recorderProvider;
  }

  public static CbsServicePresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IScreenRecorder> recorderProvider) {
    // create is a plain pass-through to the constructor, with the arguments in the same order.
    return new CbsServicePresenter_Factory(routerProvider, registrationInteractorProvider, appStateRepositoryProvider, externalAgreementInteractorProvider, recorderProvider);
  }

  @Override
  public CbsServicePresenter get() {
    // Each call asks all five providers anew. Whether it gets the same repository or interactor
    // object twice depends on how that binding is provided, not on this factory.
    return newInstance(routerProvider.get(), registrationInteractorProvider.get(), appStateRepositoryProvider.get(), externalAgreementInteractorProvider.get(), recorderProvider.get());
  }

  public static CbsServicePresenter newInstance(AppRouter router,
      IRegistrationInteractor registrationInteractor, IAppStateRepository appStateRepository,
      IExternalAgreementInteractor externalAgreementInteractor, IScreenRecorder recorder) {
    return new CbsServicePresenter(router, registrationInteractor, appStateRepository, externalAgreementInteractor, recorder);
  }
}
