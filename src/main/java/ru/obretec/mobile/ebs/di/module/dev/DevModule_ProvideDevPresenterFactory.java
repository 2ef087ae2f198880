/*
 * Supplies DevPresenter by passing an AppRouter and an IDevInteractor to
 * DevModule.createDevPresenter. The constructor is public here, so the factory can be built with
 * new as well as through create, and both leave the same three fields set. get resolves both
 * dependencies and calls the static provideDevPresenter.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.dev.DevPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevPresenterFactory implements Factory<DevPresenter> {
  private DevModule module;

  private Provider<AppRouter> routerProvider;

  private Provider<IDevInteractor> interactorProvider;

  public DevModule_ProvideDevPresenterFactory(DevModule module, Provider<AppRouter> routerProvider,
      Provider<IDevInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DevPresenter get() {
    // The router is resolved first, then the interactor, per argument evaluation order; a new
    // presenter is made on every call.
    return provideDevPresenter(module, routerProvider.get(), interactorProvider.get());
  }

  public static DevModule_ProvideDevPresenterFactory create(DevModule module,
      Provider<AppRouter> routerProvider, Provider<IDevInteractor> interactorProvider) {
    return new DevModule_ProvideDevPresenterFactory(module, routerProvider, interactorProvider);
  }

  public static DevPresenter provideDevPresenter(DevModule instance, AppRouter router,
      IDevInteractor interactor) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createDevPresenter(router, interactor));
  }
}
