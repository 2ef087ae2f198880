/*
 * Supplies DevPinPresenter objects to Dagger by delegating to the module's provideDevPinPresenter.
 * Each get() asks interactorProvider for an interactor and passes it, with the stored module, to
 * the static helper, which rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.presentation.dev.DevPinPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevModule_ProvideDevPinPresenterFactory implements Factory<DevPinPresenter> {
  private DevModule module;

  private Provider<IDevInteractor> interactorProvider;

  // Private, so instances are obtained only through create.
  private DevModule_ProvideDevPinPresenterFactory(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static DevModule_ProvideDevPinPresenterFactory create(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    return new DevModule_ProvideDevPinPresenterFactory(module, interactorProvider);
  }

  @Override
  public DevPinPresenter get() {
    return provideDevPinPresenter(module, interactorProvider.get());
  }

  public static DevPinPresenter provideDevPinPresenter(DevModule instance,
      IDevInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevPinPresenter(interactor));
  }
}
