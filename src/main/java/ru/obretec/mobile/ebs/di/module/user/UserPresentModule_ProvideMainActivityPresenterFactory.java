/*
 * Wires the main activity presenter, pulling app, registration, session, security-library,
 * analytics, permission and feature dependencies into a single module call. create() records the
 * module and the providers in one fixed positional order that the constructor, the fields, get()
 * and the proxy all mirror. The proxy hands everything to the module's
 * provideMainActivityPresenter, which does the construction. Every provider is raw, so a provider
 * placed in the wrong slot compiles and only fails at runtime when get() casts its value to the
 * wrong interface.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obdafen.headless.pinservice.api.PinServiceFeature;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.interactor.IAnalyticsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository;
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor;
import ru.obretec.mobile.ebs.domain.session.ISessionRepository;
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.main.MainActivityPresenter;
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher;

/**
 * Factory for MainActivityPresenter with twenty-two dependencies. Each get() resolves twenty-one of
 * them immediately, wraps the remaining one in a Lazy, and builds a new presenter.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideMainActivityPresenterFactory
    implements Factory<MainActivityPresenter> {
  /**
   * Module whose provideMainActivityPresenter does the construction; it is held for the factory's
   * life and read on every get().
   */
  private UserPresentModule module;

  /**
   * Raw like every provider field below; each value except the Lazy's is cast to its interface in
   * get(), so a binding of the wrong type fails there rather than at compile time.
   */
  private Provider appInteractorProvider;

  private Provider registrationInteractorProvider;

  private Provider partnersInteractorProvider;

  private Provider verificationEventInteractorProvider;

  private Provider routerProvider;

  private Provider sessionRepositoryProvider;

  private Provider errorHandlerV2Provider;

  private Provider externalAgreementInteractorProvider;

  /**
   * The proxy names the matching parameter main and takes a raw Lazy, so nothing in this class
   * states what this provider yields. Since get() never casts its value, a binding of the wrong
   * type here goes unnoticed until the presenter itself calls Lazy.get() and uses the result.
   */
  private Provider lazyProvider;

  private Provider logoutManagerProvider;

  private Provider infotecsInitLauncherProvider;

  private Provider disclaimerInteractorProvider;

  private Provider analyticsInteractorProvider;

  /**
   * Fourteenth in the argument order; the app state repository is a separate binding from the app
   * interactor in slot one and the app repository in slot nineteen, each fetched from its own
   * provider.
   */
  private Provider appStateRepositoryProvider;

  private Provider skziLibStateHolderProvider;

  private Provider deeplinkEventRecorderProvider;

  private Provider pinServiceFeatureProvider;

  /**
   * Registration appears twice: the interactor in the second slot and this repository in the
   * eighteenth. They are distinct providers, each resolved on its own in get().
   */
  private Provider registrationRepositoryProvider;

  private Provider appRepositoryProvider;

  private Provider permissionManagerProvider;

  private Provider envCheckerFeatureProvider;

  /**
   * Last of the twenty-two; it must stay last in the constructor, create(), get() and the proxy so
   * that every argument lines up with the module method's parameter of the same position.
   */
  private Provider mfoVerificationInteractorProvider;

  /** Proxies {@link UserPresentModule#provideMainActivityPresenter(IAppInteractor, IRegistrationInteractor, IPartnersInteractor, IVerificationEventInteractor, AppRouter, ISessionRepository, IErrorHandlerV2, IExternalAgreementInteractor, Lazy, ILogoutManager, IInfotecsInitLauncher, IDisclaimerInteractor, IAnalyticsInteractor, IAppStateRepository, ISkziLibStateHolder, IDeeplinkEventRecorder, PinServiceFeature, IRegistrationRepository, IAppRepository, IPermissionManager, EnvCheckerFeature, IMfoVerificationInteractor)}. */
  public static MainActivityPresenter provideMainActivityPresenter(
      UserPresentModule instance,
      IAppInteractor appInteractor,
      IRegistrationInteractor registrationInteractor,
      IPartnersInteractor partnersInteractor,
      IVerificationEventInteractor verificationEventInteractor,
      AppRouter router,
      ISessionRepository sessionRepository,
      IErrorHandlerV2 errorHandlerV2,
      IExternalAgreementInteractor externalAgreementInteractor,
      Lazy main,
      ILogoutManager logoutManager,
      IInfotecsInitLauncher infotecsInitLauncher,
      IDisclaimerInteractor disclaimerInteractor,
      IAnalyticsInteractor analyticsInteractor,
      IAppStateRepository appStateRepository,
      ISkziLibStateHolder skziLibStateHolder,
      IDeeplinkEventRecorder deeplinkEventRecorder,
      PinServiceFeature pinServiceFeature,
      IRegistrationRepository registrationRepository,
      IAppRepository appRepository,
      IPermissionManager permissionManager,
      EnvCheckerFeature envCheckerFeature,
      IMfoVerificationInteractor mfoVerificationInteractor) {
    // The twenty-two arguments are forwarded in the module method's parameter order. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMainActivityPresenter(
            appInteractor,
            registrationInteractor,
            partnersInteractor,
            verificationEventInteractor,
            router,
            sessionRepository,
            errorHandlerV2,
            externalAgreementInteractor,
            main,
            logoutManager,
            infotecsInitLauncher,
            disclaimerInteractor,
            analyticsInteractor,
            appStateRepository,
            skziLibStateHolder,
            deeplinkEventRecorder,
            pinServiceFeature,
            registrationRepository,
            appRepository,
            permissionManager,
            envCheckerFeature,
            mfoVerificationInteractor));
  }

  /**
   * Private and reached only through create(); it assigns each argument to the field of the same
   * name and checks none of them, so a null provider fails only when get() reaches it.
   */
  private UserPresentModule_ProvideMainActivityPresenterFactory(UserPresentModule module,
      Provider appInteractorProvider,
      Provider registrationInteractorProvider,
      Provider partnersInteractorProvider,
      Provider verificationEventInteractorProvider,
      Provider routerProvider,
      Provider sessionRepositoryProvider,
      Provider errorHandlerV2Provider,
      Provider externalAgreementInteractorProvider,
      Provider lazyProvider,
      Provider logoutManagerProvider,
      Provider infotecsInitLauncherProvider,
      Provider disclaimerInteractorProvider,
      Provider analyticsInteractorProvider,
      Provider appStateRepositoryProvider,
      Provider skziLibStateHolderProvider,
      Provider deeplinkEventRecorderProvider,
      Provider pinServiceFeatureProvider,
      Provider registrationRepositoryProvider,
      Provider appRepositoryProvider,
      Provider permissionManagerProvider,
      Provider envCheckerFeatureProvider,
      Provider mfoVerificationInteractorProvider) {
    this.module = module;
    this.appInteractorProvider = appInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.partnersInteractorProvider = partnersInteractorProvider;
    this.verificationEventInteractorProvider = verificationEventInteractorProvider;
    this.routerProvider = routerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.errorHandlerV2Provider = errorHandlerV2Provider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.lazyProvider = lazyProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.infotecsInitLauncherProvider = infotecsInitLauncherProvider;
    this.disclaimerInteractorProvider = disclaimerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.skziLibStateHolderProvider = skziLibStateHolderProvider;
    this.deeplinkEventRecorderProvider = deeplinkEventRecorderProvider;
    this.pinServiceFeatureProvider = pinServiceFeatureProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
    this.mfoVerificationInteractorProvider = mfoVerificationInteractorProvider;
  }

  /**
   * The parameters are positional and all typed as raw Provider, so the compiler cannot catch two
   * swapped providers. Swapping two cast providers shows up as a ClassCastException in get().
   * Swapping lazyProvider with a neighbour makes the neighbour's cast fail, and it also hands the
   * presenter a Lazy over the wrong object.
   */
  public static UserPresentModule_ProvideMainActivityPresenterFactory create(UserPresentModule module,
      Provider appInteractorProvider,
      Provider registrationInteractorProvider,
      Provider partnersInteractorProvider,
      Provider verificationEventInteractorProvider,
      Provider routerProvider,
      Provider sessionRepositoryProvider,
      Provider errorHandlerV2Provider,
      Provider externalAgreementInteractorProvider,
      Provider lazyProvider,
      Provider logoutManagerProvider,
      Provider infotecsInitLauncherProvider,
      Provider disclaimerInteractorProvider,
      Provider analyticsInteractorProvider,
      Provider appStateRepositoryProvider,
      Provider skziLibStateHolderProvider,
      Provider deeplinkEventRecorderProvider,
      Provider pinServiceFeatureProvider,
      Provider registrationRepositoryProvider,
      Provider appRepositoryProvider,
      Provider permissionManagerProvider,
      Provider envCheckerFeatureProvider,
      Provider mfoVerificationInteractorProvider) {
    // Arguments are passed in exactly the constructor's parameter order, one to one.
    return new UserPresentModule_ProvideMainActivityPresenterFactory(module, appInteractorProvider, registrationInteractorProvider, partnersInteractorProvider, verificationEventInteractorProvider, routerProvider, sessionRepositoryProvider, errorHandlerV2Provider, externalAgreementInteractorProvider, lazyProvider, logoutManagerProvider, infotecsInitLauncherProvider, disclaimerInteractorProvider, analyticsInteractorProvider, appStateRepositoryProvider, skziLibStateHolderProvider, deeplinkEventRecorderProvider, pinServiceFeatureProvider, registrationRepositoryProvider, appRepositoryProvider, permissionManagerProvider, envCheckerFeatureProvider, mfoVerificationInteractorProvider);
  }

  /**
   * Apart from the stored providers, get() keeps no state between calls. Whether a dependency is
   * shared across presenters depends on how each provider was bound, not on this class.
   */
  @Override
  public MainActivityPresenter get() {
    // Arguments are evaluated left to right, so the app interactor is resolved first and the MFO
    // verification interactor last, and an exception from any provider aborts the rest. The ninth argument
    // is not resolved here. DoubleCheck.lazy wraps lazyProvider, so its value is created on the
    // first Lazy.get() and reused after that. A new Lazy is made on every call, so separate
    // presenters never share that cached value. The Lazy is raw, so the presenter sees it untyped.
    return provideMainActivityPresenter(
        module,
        (IAppInteractor) appInteractorProvider.get(),
        (IRegistrationInteractor) registrationInteractorProvider.get(),
        (IPartnersInteractor) partnersInteractorProvider.get(),
        (IVerificationEventInteractor) verificationEventInteractorProvider.get(),
        (AppRouter) routerProvider.get(),
        (ISessionRepository) sessionRepositoryProvider.get(),
        (IErrorHandlerV2) errorHandlerV2Provider.get(),
        (IExternalAgreementInteractor) externalAgreementInteractorProvider.get(),
        DoubleCheck.lazy(lazyProvider),
        (ILogoutManager) logoutManagerProvider.get(),
        (IInfotecsInitLauncher) infotecsInitLauncherProvider.get(),
        (IDisclaimerInteractor) disclaimerInteractorProvider.get(),
        (IAnalyticsInteractor) analyticsInteractorProvider.get(),
        (IAppStateRepository) appStateRepositoryProvider.get(),
        (ISkziLibStateHolder) skziLibStateHolderProvider.get(),
        (IDeeplinkEventRecorder) deeplinkEventRecorderProvider.get(),
        (PinServiceFeature) pinServiceFeatureProvider.get(),
        (IRegistrationRepository) registrationRepositoryProvider.get(),
        (IAppRepository) appRepositoryProvider.get(),
        (IPermissionManager) permissionManagerProvider.get(),
        (EnvCheckerFeature) envCheckerFeatureProvider.get(),
        (IMfoVerificationInteractor) mfoVerificationInteractorProvider.get());
  }
}
