/*
 * Supplies DevAppFilesSettingsPresenter from DevModule.createDevAppFilesSettingsPresenter, which
 * takes no dependencies, so the factory stores only the module. get forwards to the static method,
 * which the graph may also call directly.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.presentation.dev.DevAppFilesSettingsPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevAppFilesSettingsPresenterFactory implements Factory<DevAppFilesSettingsPresenter> {
  private DevModule module;

  private DevModule_ProvideDevAppFilesSettingsPresenterFactory(DevModule module) {
    this.module = module;
  }

  public static DevModule_ProvideDevAppFilesSettingsPresenterFactory create(DevModule module) {
    return new DevModule_ProvideDevAppFilesSettingsPresenterFactory(module);
  }

  @Override
  public DevAppFilesSettingsPresenter get() {
    // The module returns a new presenter on each call; the factory keeps none.
    return provideDevAppFilesSettingsPresenter(module);
  }

  public static DevAppFilesSettingsPresenter provideDevAppFilesSettingsPresenter(
      DevModule instance) {
    // A null presenter from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createDevAppFilesSettingsPresenter());
  }
}
