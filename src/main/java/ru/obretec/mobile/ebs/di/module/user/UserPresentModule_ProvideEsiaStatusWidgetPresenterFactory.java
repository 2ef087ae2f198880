/*
 * Supplies an EsiaStatusWidgetPresenter that the module builds from a registration interactor and
 * a router. create() stores the module and both providers. get() resolves them and calls the
 * static proxy, which passes them on and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.bio_status.no_esia.EsiaStatusWidgetPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideEsiaStatusWidgetPresenterFactory
    implements Factory<EsiaStatusWidgetPresenter> {
  private UserPresentModule module;

  /**
   * Raw provider whose result get() casts to IRegistrationInteractor; it comes first, ahead of the
   * router, matching the module method's parameter order.
   */
  private Provider registrationInteractorProvider;

  private Provider routerProvider;

  /** Proxies {@link UserPresentModule#provideEsiaStatusWidgetPresenter(IRegistrationInteractor, AppRouter)}. */
  public static EsiaStatusWidgetPresenter provideEsiaStatusWidgetPresenter(
      UserPresentModule instance,
      IRegistrationInteractor registrationInteractor,
      AppRouter router) {
    // The module receives the registration interactor and then the router; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideEsiaStatusWidgetPresenter(registrationInteractor, router));
  }

  private UserPresentModule_ProvideEsiaStatusWidgetPresenterFactory(UserPresentModule module,
      Provider registrationInteractorProvider,
      Provider routerProvider) {
    this.module = module;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.routerProvider = routerProvider;
  }

  public static UserPresentModule_ProvideEsiaStatusWidgetPresenterFactory create(UserPresentModule module,
      Provider registrationInteractorProvider,
      Provider routerProvider) {
    return new UserPresentModule_ProvideEsiaStatusWidgetPresenterFactory(module, registrationInteractorProvider, routerProvider);
  }

  @Override
  public EsiaStatusWidgetPresenter get() {
    // No caching here: each call resolves both providers and asks the module for a presenter
    // again.
    return provideEsiaStatusWidgetPresenter(
        module,
        (IRegistrationInteractor) registrationInteractorProvider.get(),
        (AppRouter) routerProvider.get());
  }
}
