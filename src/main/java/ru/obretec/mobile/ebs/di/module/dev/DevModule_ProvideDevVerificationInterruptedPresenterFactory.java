/*
 * Supplies DevVerificationInterruptedPresenter objects to Dagger through the module's
 * provideDevVerificationInterruptedPresenter. Every get() fetches an interactor from
 * interactorProvider at that moment and forwards it, along with the stored module, to the static
 * helper.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.presentation.dev.DevVerificationInterruptedPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevModule_ProvideDevVerificationInterruptedPresenterFactory implements Factory<DevVerificationInterruptedPresenter> {
  private DevModule module;

  private Provider<IDevInteractor> interactorProvider;

  // Public, so callers can build the factory directly as well as through create; both paths store
  // the same two arguments.
  public DevModule_ProvideDevVerificationInterruptedPresenterFactory(DevModule module,
      Provider<IDevInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static DevModule_ProvideDevVerificationInterruptedPresenterFactory create(
      DevModule module, Provider<IDevInteractor> interactorProvider) {
    return new DevModule_ProvideDevVerificationInterruptedPresenterFactory(module, interactorProvider);
  }

  @Override
  public DevVerificationInterruptedPresenter get() {
    return provideDevVerificationInterruptedPresenter(module, interactorProvider.get());
  }

  public static DevVerificationInterruptedPresenter provideDevVerificationInterruptedPresenter(
      DevModule instance, IDevInteractor interactor) {
    // A null result from the module method is turned into a NullPointerException here, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevVerificationInterruptedPresenter(interactor));
  }
}
