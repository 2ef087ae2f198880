/*
 * Supplies an OrganizationDeepLinkCheckerPresenter from a router, an external agreement interactor
 * and a screen recorder. create() captures the module and the three providers. get() resolves them
 * in that order and passes them to the static proxy, which calls the module and throws
 * NullPointerException on a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.organization_deeplink_checker.OrganizationDeepLinkCheckerPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideOrganizationDeepLinkCheckerPresenterFactory
    implements Factory<OrganizationDeepLinkCheckerPresenter> {
  private UserPresentModule module;

  private Provider routerProvider;

  /**
   * Raw provider; its value is cast to IExternalAgreementInteractor in get() and becomes the
   * second argument.
   */
  private Provider externalAgreementInteractorProvider;

  /**
   * Resolved last in get(), after the router and the agreement interactor.
   */
  private Provider screenRecorderProvider;

  /** Proxies {@link UserPresentModule#provideOrganizationDeepLinkCheckerPresenter(AppRouter, IExternalAgreementInteractor, IScreenRecorder)}. */
  public static OrganizationDeepLinkCheckerPresenter provideOrganizationDeepLinkCheckerPresenter(
      UserPresentModule instance,
      AppRouter router,
      IExternalAgreementInteractor externalAgreementInteractor,
      IScreenRecorder screenRecorder) {
    // Forwarding keeps the module's parameter order: router, agreement interactor, recorder.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOrganizationDeepLinkCheckerPresenter(
            router, externalAgreementInteractor, screenRecorder));
  }

  private UserPresentModule_ProvideOrganizationDeepLinkCheckerPresenterFactory(UserPresentModule module,
      Provider routerProvider,
      Provider externalAgreementInteractorProvider,
      Provider screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  /**
   * Sole entry point, since the constructor is private; no argument is checked.
   */
  public static UserPresentModule_ProvideOrganizationDeepLinkCheckerPresenterFactory create(UserPresentModule module,
      Provider routerProvider,
      Provider externalAgreementInteractorProvider,
      Provider screenRecorderProvider) {
    return new UserPresentModule_ProvideOrganizationDeepLinkCheckerPresenterFactory(module, routerProvider, externalAgreementInteractorProvider, screenRecorderProvider);
  }

  @Override
  public OrganizationDeepLinkCheckerPresenter get() {
    // Nothing is cached; every call resolves all three providers and builds through the module
    // again.
    return provideOrganizationDeepLinkCheckerPresenter(
        module,
        (AppRouter) routerProvider.get(),
        (IExternalAgreementInteractor) externalAgreementInteractorProvider.get(),
        (IScreenRecorder) screenRecorderProvider.get());
  }
}
