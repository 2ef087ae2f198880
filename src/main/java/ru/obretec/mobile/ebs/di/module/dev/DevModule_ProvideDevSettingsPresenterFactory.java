/*
 * Supplies DevSettingsPresenter, which takes the most inputs of the dev factories here: an
 * AppRouter, an IDevInteractor, an IAppInteractor and an IDevRuntimeCommandInteractor, all handed
 * to DevModule.createDevSettingsPresenter. create or the public constructor stores the module and
 * the four providers, and get resolves them and calls the static provideDevSettingsPresenter. If
 * the runtime command interactor comes from its factory in this package, one get here also
 * resolves that interactor's repository and schedulers.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevRuntimeCommandInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.dev.DevSettingsPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevSettingsPresenterFactory implements Factory<DevSettingsPresenter> {
  private DevModule module;

  private Provider<AppRouter> routerProvider;

  private Provider<IDevInteractor> interactorProvider;

  private Provider<IAppInteractor> appInteractorProvider;

  /**
   * Kept separate from the IDevInteractor provider, since the two interactor types resolve through
   * different bindings.
   */
  private Provider<IDevRuntimeCommandInteractor> runtimeCommandInteractorProvider;

  public DevModule_ProvideDevSettingsPresenterFactory(DevModule module,
      Provider<AppRouter> routerProvider, Provider<IDevInteractor> interactorProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IDevRuntimeCommandInteractor> runtimeCommandInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.runtimeCommandInteractorProvider = runtimeCommandInteractorProvider;
  }

  public static DevModule_ProvideDevSettingsPresenterFactory create(DevModule module,
      Provider<AppRouter> routerProvider, Provider<IDevInteractor> interactorProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IDevRuntimeCommandInteractor> runtimeCommandInteractorProvider) {
    return new DevModule_ProvideDevSettingsPresenterFactory(module, routerProvider, interactorProvider, appInteractorProvider, runtimeCommandInteractorProvider);
  }

  @Override
  public DevSettingsPresenter get() {
    // Providers are queried left to right: router, dev interactor, app interactor, then runtime
    // command interactor. An exception in one leaves the later ones unqueried, and no presenter is
    // built.
    return provideDevSettingsPresenter(module, routerProvider.get(), interactorProvider.get(), appInteractorProvider.get(), runtimeCommandInteractorProvider.get());
  }

  public static DevSettingsPresenter provideDevSettingsPresenter(DevModule instance,
      AppRouter router, IDevInteractor interactor, IAppInteractor appInteractor,
      IDevRuntimeCommandInteractor runtimeCommandInteractor) {
    // Arguments keep the module method's order, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDevSettingsPresenter(router, interactor, appInteractor, runtimeCommandInteractor));
  }
}
