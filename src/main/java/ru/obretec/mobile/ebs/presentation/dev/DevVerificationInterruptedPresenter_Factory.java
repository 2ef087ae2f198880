/*
 * Lets Dagger build DevVerificationInterruptedPresenter straight from its constructor. get() pulls
 * an interactor from the provider given at creation and passes it to newInstance; create and the
 * public constructor build equivalent factories.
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
public final class DevVerificationInterruptedPresenter_Factory implements Factory<DevVerificationInterruptedPresenter> {
  // Consulted once per get() call, so each presenter receives whatever interactor the provider
  // returns at that time.
  private final Provider<IDevInteractor> interactorProvider;

  public DevVerificationInterruptedPresenter_Factory(Provider<IDevInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DevVerificationInterruptedPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static DevVerificationInterruptedPresenter_Factory create(
      Provider<IDevInteractor> interactorProvider) {
    return new DevVerificationInterruptedPresenter_Factory(interactorProvider);
  }

  // Calls the constructor each time, so no presenter instance is reused between get() calls.
  public static DevVerificationInterruptedPresenter newInstance(IDevInteractor interactor) {
    return new DevVerificationInterruptedPresenter(interactor);
  }
}
