/*
 * Builds a DevSkziSettingsPresenter on demand. It takes an IDevInteractor and an IResourceManager
 * from their providers and hands both to DevModule.createDevSkziSettingsPresenter. The factory
 * stores no result, so every get() call asks the module again and may return a different
 * presenter.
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
import ru.obretec.mobile.ebs.presentation.dev.DevSkziSettingsPresenter;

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
public final class DevModule_ProvideDevSkziSettingsPresenterFactory implements Factory<DevSkziSettingsPresenter> {
  // The module whose create method builds the presenter. It is only used inside get(), so nothing
  // is built when the factory is constructed.
  private DevModule module;

  private Provider<IDevInteractor> interactorProvider;

  private Provider<IResourceManager> managerProvider;

  public DevModule_ProvideDevSkziSettingsPresenterFactory(DevModule module,
      Provider<IDevInteractor> interactorProvider, Provider<IResourceManager> managerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.managerProvider = managerProvider;
  }

  public static DevModule_ProvideDevSkziSettingsPresenterFactory create(DevModule module,
      Provider<IDevInteractor> interactorProvider, Provider<IResourceManager> managerProvider) {
    return new DevModule_ProvideDevSkziSettingsPresenterFactory(module, interactorProvider, managerProvider);
  }

  @Override
  public DevSkziSettingsPresenter get() {
    // Both providers are resolved on each call, interactor first, because Java evaluates arguments
    // left to right. If either provider throws, the module method is never reached.
    return provideDevSkziSettingsPresenter(module, interactorProvider.get(), managerProvider.get());
  }

  public static DevSkziSettingsPresenter provideDevSkziSettingsPresenter(DevModule instance,
      IDevInteractor interactor, IResourceManager manager) {
    // This static entry point lets callers build the presenter without a factory. A null from the
    // module becomes a NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.createDevSkziSettingsPresenter(interactor, manager));
  }
}
