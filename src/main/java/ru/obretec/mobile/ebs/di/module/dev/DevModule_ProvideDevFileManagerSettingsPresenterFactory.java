/*
 * Supplies DevFileManagerSettingsPresenter by passing an IDevInteractor to
 * DevModule.createDevFileManagerSettingsPresenter. create records the module and the interactor
 * provider, and get resolves the interactor and forwards both to the static provider method.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.presentation.dev.DevFileManagerSettingsPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevFileManagerSettingsPresenterFactory implements Factory<DevFileManagerSettingsPresenter> {
  private DevModule module;

  /**
   * This provider is queried only inside get, so the interactor is not built until a presenter is
   * requested.
   */
  private Provider<IDevInteractor> interactorProvider;

  private DevModule_ProvideDevFileManagerSettingsPresenterFactory(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static DevModule_ProvideDevFileManagerSettingsPresenterFactory create(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    return new DevModule_ProvideDevFileManagerSettingsPresenterFactory(module, interactorProvider);
  }

  @Override
  public DevFileManagerSettingsPresenter get() {
    // Each call goes back to the module, so two gets return two presenters; they share one
    // interactor only if that binding is scoped.
    return provideDevFileManagerSettingsPresenter(module, interactorProvider.get());
  }

  public static DevFileManagerSettingsPresenter provideDevFileManagerSettingsPresenter(
      DevModule instance, IDevInteractor interactor) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createDevFileManagerSettingsPresenter(interactor));
  }
}
