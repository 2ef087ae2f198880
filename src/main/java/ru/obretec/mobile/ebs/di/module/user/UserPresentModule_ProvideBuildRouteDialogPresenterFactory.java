/*
 * Supplies a BuildRouteDialogPresenter by calling
 * UserPresentModule.provideBuildRouteDialogPresenter with the app router and a partners
 * interactor. The constructor is private, so create() is the only way to build the factory. get()
 * resolves both providers and routes them through the static provide method, which turns a null
 * result into a NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.partners.BuildRouteDialogPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideBuildRouteDialogPresenterFactory implements Factory<BuildRouteDialogPresenter> {
  /**
   * Module instance set once and used by every get() call.
   */
  private UserPresentModule module;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IPartnersInteractor> partnersInteractorProvider;

  private UserPresentModule_ProvideBuildRouteDialogPresenterFactory(UserPresentModule module,
      Provider<AppRouter> appRouterProvider,
      Provider<IPartnersInteractor> partnersInteractorProvider) {
    this.module = module;
    this.appRouterProvider = appRouterProvider;
    this.partnersInteractorProvider = partnersInteractorProvider;
  }

  public static UserPresentModule_ProvideBuildRouteDialogPresenterFactory create(UserPresentModule module,
      Provider<AppRouter> appRouterProvider,
      Provider<IPartnersInteractor> partnersInteractorProvider) {
    return new UserPresentModule_ProvideBuildRouteDialogPresenterFactory(module, appRouterProvider, partnersInteractorProvider);
  }

  @Override
  public BuildRouteDialogPresenter get() {
    // The router is looked up first, then the partners interactor; both are looked up on each
    // call, and the presenter is not cached here.
    return provideBuildRouteDialogPresenter(module, appRouterProvider.get(), partnersInteractorProvider.get());
  }

  public static BuildRouteDialogPresenter provideBuildRouteDialogPresenter(
      UserPresentModule instance, AppRouter appRouter,
      IPartnersInteractor partnersInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildRouteDialogPresenter(appRouter, partnersInteractor));
  }
}
