/*
 * Supplies an AgreementOrganizationsPresenter by calling
 * UserPresentModule.provideAgreementOrganizationsPresenter with ten collaborators. They are the
 * app router, an error handler, a schedulers provider, a request interactor, the
 * agreement-organizations and external-agreement interactors, a two-factor auth interactor, a
 * screen recorder, a delegation manager and a deeplink event recorder. create() stores the module
 * with one provider per collaborator. get() resolves all ten and forwards them through the static
 * provide method, which checks the module's result for null. Nothing is cached, so each get()
 * repeats the ten lookups and the module call.
 */
package ru.obretec.mobile.ebs.di.module.user;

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
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor;
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager;
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementOrganizationsInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.person.AgreementOrganizationsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideAgreementOrganizationsPresenterFactory implements Factory<AgreementOrganizationsPresenter> {
  /**
   * Module whose provider method constructs the presenter; set once by the constructor.
   */
  private UserPresentModule module;

  /**
   * Router handed to the presenter as the first argument after the module.
   */
  private Provider<AppRouter> appRouterProvider;

  /**
   * Error handler of type IErrorHandlerV2, resolved second in get().
   */
  private Provider<IErrorHandlerV2> errorHandlerProvider;

  /**
   * Schedulers provider passed through to the presenter unchanged.
   */
  private Provider<ISchedulersProvider> schedulersProvider;

  /**
   * This provider and the next four supply the presenter's interactors; each is looked up on every
   * get() call.
   */
  private Provider<IGostRequestInteractor> gostRequestInteractorProvider;

  private Provider<IAgreementOrganizationsInteractor> agreementOrganizationsInteractorProvider;

  private Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  private Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * The delegation manager and deeplink event recorder are the last two arguments in every call
   * chain here: constructor, create(), get() and the static method.
   */
  private Provider<IEsiaDelegationManager> esiaDelegationManagerProvider;

  private Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider;

  /**
   * Private; instances come from create(), which passes its eleven arguments through unchanged and
   * in the same order.
   */
  private UserPresentModule_ProvideAgreementOrganizationsPresenterFactory(UserPresentModule module,
      Provider<AppRouter> appRouterProvider, Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IGostRequestInteractor> gostRequestInteractorProvider,
      Provider<IAgreementOrganizationsInteractor> agreementOrganizationsInteractorProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IEsiaDelegationManager> esiaDelegationManagerProvider,
      Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider) {
    this.module = module;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.gostRequestInteractorProvider = gostRequestInteractorProvider;
    this.agreementOrganizationsInteractorProvider = agreementOrganizationsInteractorProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.authTwoFactorInteractorProvider = authTwoFactorInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.esiaDelegationManagerProvider = esiaDelegationManagerProvider;
    this.deeplinkEventRecorderProvider = deeplinkEventRecorderProvider;
  }

  public static UserPresentModule_ProvideAgreementOrganizationsPresenterFactory create(
      UserPresentModule module, Provider<AppRouter> appRouterProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IGostRequestInteractor> gostRequestInteractorProvider,
      Provider<IAgreementOrganizationsInteractor> agreementOrganizationsInteractorProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IAuthTwoFactorInteractor> authTwoFactorInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IEsiaDelegationManager> esiaDelegationManagerProvider,
      Provider<IDeeplinkEventRecorder> deeplinkEventRecorderProvider) {
    return new UserPresentModule_ProvideAgreementOrganizationsPresenterFactory(module, appRouterProvider, errorHandlerProvider, schedulersProvider, gostRequestInteractorProvider, agreementOrganizationsInteractorProvider, externalAgreementInteractorProvider, authTwoFactorInteractorProvider, screenRecorderProvider, esiaDelegationManagerProvider, deeplinkEventRecorderProvider);
  }

  @Override
  public AgreementOrganizationsPresenter get() {
    // Lookups run left to right from the app router to the deeplink event recorder; an exception
    // from any provider stops the sequence, and the module method is not reached for this call.
    return provideAgreementOrganizationsPresenter(module, appRouterProvider.get(), errorHandlerProvider.get(), schedulersProvider.get(), gostRequestInteractorProvider.get(), agreementOrganizationsInteractorProvider.get(), externalAgreementInteractorProvider.get(), authTwoFactorInteractorProvider.get(), screenRecorderProvider.get(), esiaDelegationManagerProvider.get(), deeplinkEventRecorderProvider.get());
  }

  public static AgreementOrganizationsPresenter provideAgreementOrganizationsPresenter(
      UserPresentModule instance, AppRouter appRouter, IErrorHandlerV2 errorHandler,
      ISchedulersProvider schedulersProvider, IGostRequestInteractor gostRequestInteractor,
      IAgreementOrganizationsInteractor agreementOrganizationsInteractor,
      IExternalAgreementInteractor externalAgreementInteractor,
      IAuthTwoFactorInteractor authTwoFactorInteractor, IScreenRecorder screenRecorder,
      IEsiaDelegationManager esiaDelegationManager,
      IDeeplinkEventRecorder deeplinkEventRecorder) {
    // A null presenter from the module becomes a NullPointerException here, so get() never hands
    // null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementOrganizationsPresenter(appRouter, errorHandler, schedulersProvider, gostRequestInteractor, agreementOrganizationsInteractor, externalAgreementInteractor, authTwoFactorInteractor, screenRecorder, esiaDelegationManager, deeplinkEventRecorder));
  }
}
