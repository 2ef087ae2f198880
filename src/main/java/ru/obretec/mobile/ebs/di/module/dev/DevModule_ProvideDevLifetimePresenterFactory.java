/*
 * Provides DevLifetimePresenter by handing an IDevInteractor to
 * DevModule.createDevLifetimePresenter. get resolves the interactor from its provider and
 * delegates to the static provideDevLifetimePresenter, which needs no factory state.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.presentation.dev.DevLifetimePresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevLifetimePresenterFactory implements Factory<DevLifetimePresenter> {
  private DevModule module;

  /**
   * Stored as a provider rather than an instance, so the interactor is obtained on demand at get
   * time.
   */
  private Provider<IDevInteractor> interactorProvider;

  private DevModule_ProvideDevLifetimePresenterFactory(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static DevModule_ProvideDevLifetimePresenterFactory create(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    return new DevModule_ProvideDevLifetimePresenterFactory(module, interactorProvider);
  }

  @Override
  public DevLifetimePresenter get() {
    // Nothing is cached, so each call asks the module for a new presenter.
    return provideDevLifetimePresenter(module, interactorProvider.get());
  }

  public static DevLifetimePresenter provideDevLifetimePresenter(DevModule instance,
      IDevInteractor interactor) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createDevLifetimePresenter(interactor));
  }
}
