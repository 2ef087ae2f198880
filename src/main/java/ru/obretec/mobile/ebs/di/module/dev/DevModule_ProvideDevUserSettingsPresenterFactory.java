/*
 * Builds a DevUserInfoSettingsPresenter on demand. It takes an IDevInteractor and an
 * IResourceManager from their providers and passes them to
 * DevModule.createDevUserInfoSettingsPresenter. Nothing is kept between calls, so every get() asks
 * the module again and may return a new presenter.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.presentation.dev.DevUserInfoSettingsPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DevModule_ProvideDevUserSettingsPresenterFactory implements Factory<DevUserInfoSettingsPresenter> {
  // The module that creates the presenter. It is read only when get() runs, not at construction.
  private DevModule module;

  private Provider<IDevInteractor> interactorProvider;

  private Provider<IResourceManager> managerProvider;

  public DevModule_ProvideDevUserSettingsPresenterFactory(DevModule module,
      Provider<IDevInteractor> interactorProvider, Provider<IResourceManager> managerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.managerProvider = managerProvider;
  }

  public static DevModule_ProvideDevUserSettingsPresenterFactory create(DevModule module,
      Provider<IDevInteractor> interactorProvider, Provider<IResourceManager> managerProvider) {
    return new DevModule_ProvideDevUserSettingsPresenterFactory(module, interactorProvider, managerProvider);
  }

  @Override
  public DevUserInfoSettingsPresenter get() {
    // Providers are resolved left to right on every call: interactor, then resource manager. An
    // exception from either one stops the call before the module method runs.
    return provideDevUserSettingsPresenter(module, interactorProvider.get(), managerProvider.get());
  }

  public static DevUserInfoSettingsPresenter provideDevUserSettingsPresenter(
      DevModule instance, IDevInteractor interactor, IResourceManager manager) {
    // This static method can be called directly, without a factory instance. It turns a null
    // result from the module into a NullPointerException, so a missing presenter fails here and
    // not later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.createDevUserInfoSettingsPresenter(interactor, manager));
  }
}
