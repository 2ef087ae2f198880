/*
 * Builds DevScanPassportSettingsPresenter from an IDevInteractor and an IResourceManager through
 * DevModule.createDevScanPassportSettingsPresenter. Its constructor is public, so it can be built
 * directly or via create with the same effect. get resolves the interactor, then the resource
 * manager, and calls the static provider method.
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
import ru.obretec.mobile.ebs.presentation.dev.DevScanPassportSettingsPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevScanPassportSettingsPresenterFactory implements Factory<DevScanPassportSettingsPresenter> {
  private DevModule module;

  private Provider<IDevInteractor> interactorProvider;

  /**
   * IResourceManager is the same type ServiceModule supplies from a Context, so that binding can
   * satisfy this provider.
   */
  private Provider<IResourceManager> managerProvider;

  public DevModule_ProvideDevScanPassportSettingsPresenterFactory(DevModule module,
      Provider<IDevInteractor> interactorProvider, Provider<IResourceManager> managerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.managerProvider = managerProvider;
  }

  public static DevModule_ProvideDevScanPassportSettingsPresenterFactory create(DevModule module,
      Provider<IDevInteractor> interactorProvider, Provider<IResourceManager> managerProvider) {
    return new DevModule_ProvideDevScanPassportSettingsPresenterFactory(module, interactorProvider, managerProvider);
  }

  @Override
  public DevScanPassportSettingsPresenter get() {
    // The interactor is resolved before the manager, following argument order, and each call
    // yields a new presenter.
    return provideDevScanPassportSettingsPresenter(module, interactorProvider.get(), managerProvider.get());
  }

  public static DevScanPassportSettingsPresenter provideDevScanPassportSettingsPresenter(
      DevModule instance, IDevInteractor interactor,
      IResourceManager manager) {
    // A null presenter from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDevScanPassportSettingsPresenter(interactor, manager));
  }
}
