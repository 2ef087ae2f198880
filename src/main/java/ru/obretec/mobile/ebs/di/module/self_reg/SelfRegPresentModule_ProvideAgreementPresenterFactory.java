/*
 * Supplies the AgreementPresenter, which SelfRegPresentModule builds from thirteen collaborators
 * held as providers. Unlike the SelfRegModule factories in this package, its constructor is public
 * and its fields are not final, so it can be made directly as well as through create. get()
 * resolves all thirteen providers in field order and passes them with the module to the static
 * method, which calls the module and rejects a null presenter. No presenter is kept, so each get()
 * yields whatever the module returns for that call.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor;
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager;
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementInteractor;
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.person.AgreementPresenter;

/**
 * The empty ScopeMetadata and QualifierMetadata record that the presenter binding has no scope
 * annotation and no qualifier annotation.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegPresentModule_ProvideAgreementPresenterFactory implements Factory<AgreementPresenter> {
  /**
   * The constructor sets every field, and get() reads all of them. Each one must hold a
   * value before get() runs.
   */
  private SelfRegPresentModule module;

  /**
   * Resolved first in get(); the provider fields are listed in the same order as the module's
   * parameters, and get() relies on that order.
   */
  private Provider<IAgreementInteractor> agreementInteractorProvider;

  /**
   * Router of the same type that SelfRegModule_ProvideSelfRegBioResponseHandlerFactory receives;
   * which instance arrives depends on the provider given to create.
   */
  private Provider<AppRouter> routerProvider;

  private Provider<IErrorHandlerV2> errorHandlerProvider;

  /**
   * Passed through to the presenter; this factory calls nothing on it.
   */
  private Provider<IGostRequestInteractor> gostRequestInteractorProvider;

  private Provider<ISchedulersProvider> schedulersProviderProvider;

  private Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider;

  private Provider<IEsiaDelegationManager> esiaDelegationManagerProvider;

  /**
   * Same type that SelfRegModule_ProvideRingingInteractorFactory supplies.
   */
  private Provider<IRingingInteractor> ringingInteractorProvider;

  /**
   * The same interactor type also feeds the category provider built by
   * SelfRegModule_ProvideSelfRegCategoryProviderFactory.
   */
  private Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * Same type that SelfRegModule_ProvideSelfRegCategoryProviderFactory supplies; resolved last in
   * get().
   */
  private Provider<ISelfRegCategoryProvider> selfRegCategoryProviderProvider;

  /**
   * Performs only assignments, so null providers are accepted here and only throw
   * NullPointerException when get() calls them.
   */
  public SelfRegPresentModule_ProvideAgreementPresenterFactory(SelfRegPresentModule module,
      Provider<IAgreementInteractor> agreementInteractorProvider, Provider<AppRouter> routerProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IGostRequestInteractor> gostRequestInteractorProvider,
      Provider<ISchedulersProvider> schedulersProviderProvider,
      Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider,
      Provider<IEsiaDelegationManager> esiaDelegationManagerProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<ISelfRegCategoryProvider> selfRegCategoryProviderProvider) {
    // None of these lines resolves a dependency, so constructing the factory has no effect on the
    // rest of the graph.
    this.module = module;
    this.agreementInteractorProvider = agreementInteractorProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.gostRequestInteractorProvider = gostRequestInteractorProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.authTwoFactorInteractorProvider = authTwoFactorInteractorProvider;
    this.esiaDelegationManagerProvider = esiaDelegationManagerProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
    this.bioSelfRegInteractorProvider = bioSelfRegInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.deeplinkEventRecorderProvider = deeplinkEventRecorderProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.selfRegCategoryProviderProvider = selfRegCategoryProviderProvider;
  }

  /**
   * Forwards its arguments unchanged to the public constructor, so the result matches calling new
   * with the same values.
   */
  public static SelfRegPresentModule_ProvideAgreementPresenterFactory create(
      SelfRegPresentModule module, Provider<IAgreementInteractor> agreementInteractorProvider,
      Provider<AppRouter> routerProvider, Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IGostRequestInteractor> gostRequestInteractorProvider,
      Provider<ISchedulersProvider> schedulersProviderProvider,
      Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider,
      Provider<IEsiaDelegationManager> esiaDelegationManagerProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<ISelfRegCategoryProvider> selfRegCategoryProviderProvider) {
    return new SelfRegPresentModule_ProvideAgreementPresenterFactory(module, agreementInteractorProvider, routerProvider, errorHandlerProvider, gostRequestInteractorProvider, schedulersProviderProvider, authTwoFactorInteractorProvider, esiaDelegationManagerProvider, ringingInteractorProvider, bioSelfRegInteractorProvider, appStateRepositoryProvider, deeplinkEventRecorderProvider, screenRecorderProvider, selfRegCategoryProviderProvider);
  }

  /**
   * If any provider throws, the providers after it are not asked and no presenter is built.
   */
  @Override
  public AgreementPresenter get() {
    // The thirteen dependency types all differ, so swapping two arguments here or in the static
    // method fails to compile rather than passing the wrong object.
    return provideAgreementPresenter(module, agreementInteractorProvider.get(), routerProvider.get(), errorHandlerProvider.get(), gostRequestInteractorProvider.get(), schedulersProviderProvider.get(), authTwoFactorInteractorProvider.get(), esiaDelegationManagerProvider.get(), ringingInteractorProvider.get(), bioSelfRegInteractorProvider.get(), appStateRepositoryProvider.get(), deeplinkEventRecorderProvider.get(), screenRecorderProvider.get(), selfRegCategoryProviderProvider.get());
  }

  /**
   * Static path for callers that already hold every dependency. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AgreementPresenter provideAgreementPresenter(SelfRegPresentModule instance,
      IAgreementInteractor agreementInteractor, AppRouter router,
      IErrorHandlerV2 errorHandler, IGostRequestInteractor gostRequestInteractor,
      ISchedulersProvider schedulersProvider, IAuthTwoFactorInteractor authTwoFactorInteractor,
      IEsiaDelegationManager esiaDelegationManager, IRingingInteractor ringingInteractor,
      IBioSelfRegInteractor bioSelfRegInteractor, IAppStateRepository appStateRepository,
      IDeeplinkEventRecorder deeplinkEventRecorder, IScreenRecorder screenRecorder,
      ISelfRegCategoryProvider selfRegCategoryProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // either yields a presenter or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementPresenter(agreementInteractor, router, errorHandler, gostRequestInteractor, schedulersProvider, authTwoFactorInteractor, esiaDelegationManager, ringingInteractor, bioSelfRegInteractor, appStateRepository, deeplinkEventRecorder, screenRecorder, selfRegCategoryProvider));
  }
}
