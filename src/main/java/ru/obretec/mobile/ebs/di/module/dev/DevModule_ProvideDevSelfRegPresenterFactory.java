/*
 * Provides DevSelfRegPresenter by passing an IDevInteractor to
 * DevModule.createDevSelfRegPresenter. The constructor is public, so callers may use new or
 * create; either stores the module and the interactor provider. get resolves the interactor and
 * delegates to the static provider method.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.presentation.dev.DevSelfRegPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevSelfRegPresenterFactory implements Factory<DevSelfRegPresenter> {
  private DevModule module;

  private Provider<IDevInteractor> interactorProvider;

  public DevModule_ProvideDevSelfRegPresenterFactory(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static DevModule_ProvideDevSelfRegPresenterFactory create(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    return new DevModule_ProvideDevSelfRegPresenterFactory(module, interactorProvider);
  }

  @Override
  public DevSelfRegPresenter get() {
    // No presenter is kept, so each call builds a new one from the module.
    return provideDevSelfRegPresenter(module, interactorProvider.get());
  }

  public static DevSelfRegPresenter provideDevSelfRegPresenter(DevModule instance,
      IDevInteractor interactor) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createDevSelfRegPresenter(interactor));
  }
}
