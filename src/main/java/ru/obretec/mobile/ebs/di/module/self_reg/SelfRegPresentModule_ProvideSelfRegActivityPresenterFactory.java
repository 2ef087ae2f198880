/*
 * Supplies SelfRegActivityPresenter, which SelfRegPresentModule builds from thirteen
 * collaborators, among them the router, the NFC manager, session and logout handling, recorders
 * and the terminate interactor. The constructor is public and the fields are not final, so the
 * factory can be made directly or through create. get() resolves the providers left to right in
 * field order and passes the results with the module to the static method, which delegates to the
 * module and rejects a null presenter. No presenter is cached between calls.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor;
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.session.ISessionRepository;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegActivityPresenter;
import ru.jalriza.nfcpassportreader.INfcManager;

/**
 * The empty ScopeMetadata and QualifierMetadata record that this binding has no scope annotation
 * and no qualifier annotation.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegPresentModule_ProvideSelfRegActivityPresenterFactory implements Factory<SelfRegActivityPresenter> {
  /**
   * All of these fields are assigned by the constructor, and get() dereferences every one.
   */
  private SelfRegPresentModule module;

  /**
   * Resolved first in get(); the provider fields follow the module's parameter order, which get()
   * relies on.
   */
  private Provider<AppRouter> routerProvider;

  private Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider;

  private Provider<IAppInteractor> appInteractorProvider;

  /**
   * The sole dependency whose type comes from outside the ru.obretec packages; it is passed
   * through unchanged.
   */
  private Provider<INfcManager> nfcManagerProvider;

  private Provider<ISessionRepository> sessionRepositoryProvider;

  /**
   * Passed to the presenter as is; this factory calls nothing on it.
   */
  private Provider<ILogoutManager> logoutManagerProvider;

  private Provider<IDisclaimerInteractor> disclaimerInteractorProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  /**
   * Same type that SelfRegModule_ProvideSelfRegEventRecorderFactory supplies.
   */
  private Provider<ISelfRegEventRecorder> selfRegEventRecorderProvider;

  private Provider<IPhotoAssistantInteractor> photoAssistantInteractorProvider;

  private Provider<ICoreEventsRecorder> coreEventsRecorderProvider;

  /**
   * Passed through unchanged; the factory calls nothing on it.
   */
  private Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  /**
   * Same type that SelfRegModule_ProvideTerminateSelfRegInteractorFactory supplies; resolved last
   * in get().
   */
  private Provider<ITerminateSelfRegInteractor> terminateSelfRegInteractorProvider;

  /**
   * Only assigns its parameters, so a null provider is accepted here and throws
   * NullPointerException once get() reaches it.
   */
  public SelfRegPresentModule_ProvideSelfRegActivityPresenterFactory(SelfRegPresentModule module,
      Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider,
      Provider<IAppInteractor> appInteractorProvider, Provider<INfcManager> nfcManagerProvider,
      Provider<ISessionRepository> sessionRepositoryProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IDisclaimerInteractor> disclaimerInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISelfRegEventRecorder> selfRegEventRecorderProvider,
      Provider<IPhotoAssistantInteractor> photoAssistantInteractorProvider,
      Provider<ICoreEventsRecorder> coreEventsRecorderProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<ITerminateSelfRegInteractor> terminateSelfRegInteractorProvider) {
    // No dependency is resolved during construction, so building the factory creates none of the
    // collaborators.
    this.module = module;
    this.routerProvider = routerProvider;
    this.bioSelfRegInteractorProvider = bioSelfRegInteractorProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.nfcManagerProvider = nfcManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.disclaimerInteractorProvider = disclaimerInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.selfRegEventRecorderProvider = selfRegEventRecorderProvider;
    this.photoAssistantInteractorProvider = photoAssistantInteractorProvider;
    this.coreEventsRecorderProvider = coreEventsRecorderProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.terminateSelfRegInteractorProvider = terminateSelfRegInteractorProvider;
  }

  /**
   * Forwards every argument unchanged to the public constructor; calling new with the same values
   * gives an equivalent factory.
   */
  public static SelfRegPresentModule_ProvideSelfRegActivityPresenterFactory create(
      SelfRegPresentModule module, Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider,
      Provider<IAppInteractor> appInteractorProvider, Provider<INfcManager> nfcManagerProvider,
      Provider<ISessionRepository> sessionRepositoryProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IDisclaimerInteractor> disclaimerInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISelfRegEventRecorder> selfRegEventRecorderProvider,
      Provider<IPhotoAssistantInteractor> photoAssistantInteractorProvider,
      Provider<ICoreEventsRecorder> coreEventsRecorderProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<ITerminateSelfRegInteractor> terminateSelfRegInteractorProvider) {
    return new SelfRegPresentModule_ProvideSelfRegActivityPresenterFactory(module, routerProvider, bioSelfRegInteractorProvider, appInteractorProvider, nfcManagerProvider, sessionRepositoryProvider, logoutManagerProvider, disclaimerInteractorProvider, appStateRepositoryProvider, selfRegEventRecorderProvider, photoAssistantInteractorProvider, coreEventsRecorderProvider, externalAgreementInteractorProvider, terminateSelfRegInteractorProvider);
  }

  /**
   * If a provider throws, the providers after it are not asked and the module method is not
   * called.
   */
  @Override
  public SelfRegActivityPresenter get() {
    // All thirteen dependency types differ, so a misordered argument here or in the static method
    // fails to compile instead of passing the wrong object.
    return provideSelfRegActivityPresenter(module, routerProvider.get(), bioSelfRegInteractorProvider.get(), appInteractorProvider.get(), nfcManagerProvider.get(), sessionRepositoryProvider.get(), logoutManagerProvider.get(), disclaimerInteractorProvider.get(), appStateRepositoryProvider.get(), selfRegEventRecorderProvider.get(), photoAssistantInteractorProvider.get(), coreEventsRecorderProvider.get(), externalAgreementInteractorProvider.get(), terminateSelfRegInteractorProvider.get());
  }

  /**
   * Static path usable without a factory instance. The module's result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static SelfRegActivityPresenter provideSelfRegActivityPresenter(
      SelfRegPresentModule instance, AppRouter router, IBioSelfRegInteractor bioSelfRegInteractor,
      IAppInteractor appInteractor, INfcManager nfcManager, ISessionRepository sessionRepository,
      ILogoutManager logoutManager, IDisclaimerInteractor disclaimerInteractor,
      IAppStateRepository appStateRepository, ISelfRegEventRecorder selfRegEventRecorder,
      IPhotoAssistantInteractor photoAssistantInteractor,
      ICoreEventsRecorder coreEventsRecorder,
      IExternalAgreementInteractor externalAgreementInteractor,
      ITerminateSelfRegInteractor terminateSelfRegInteractor) {
    // A null presenter from the module makes checkNotNullFromProvides throw NullPointerException,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegActivityPresenter(router, bioSelfRegInteractor, appInteractor, nfcManager, sessionRepository, logoutManager, disclaimerInteractor, appStateRepository, selfRegEventRecorder, photoAssistantInteractor, coreEventsRecorder, externalAgreementInteractor, terminateSelfRegInteractor));
  }
}
