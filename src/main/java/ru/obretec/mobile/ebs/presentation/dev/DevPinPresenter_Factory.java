/*
 * Lets Dagger build DevPinPresenter through its constructor with no module involved: get() takes
 * an interactor from the stored provider and hands it to newInstance.
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevPinPresenter_Factory implements Factory<DevPinPresenter> {
  private Provider<IDevInteractor> interactorProvider;

  public DevPinPresenter_Factory(Provider<IDevInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static DevPinPresenter_Factory create(Provider<IDevInteractor> interactorProvider) {
    return new DevPinPresenter_Factory(interactorProvider);
  }

  @Override
  public DevPinPresenter get() {
    return newInstance(interactorProvider.get());
  }

  // Invokes the constructor on every call, so each get() yields a distinct presenter object.
  public static DevPinPresenter newInstance(IDevInteractor interactor) {
    return new DevPinPresenter(interactor);
  }
}
