/*
 * Builds MainInteractor objects for Dagger from a schedulers provider and a registration
 * interactor provider. create wraps the two providers in a new factory, get resolves both on every
 * call, and newInstance then calls the MainInteractor constructor with the resolved values.
 */
package ru.obretec.mobile.ebs.model.interactor.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainInteractor_Factory implements Factory<MainInteractor> {
  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory, and both
   * providers stay fixed for its lifetime because the fields are final.
   */
  private MainInteractor_Factory(Provider<ISchedulersProvider> schedulersProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  @Override
  public MainInteractor get() {
    // Java evaluates arguments left to right, so the schedulers provider is resolved before the
    // registration one. Each call returns a new MainInteractor.
    return newInstance(schedulersProvider.get(), registrationInteractorProvider.get());
  }

  public static MainInteractor_Factory create(Provider<ISchedulersProvider> schedulersProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider) {
    return new MainInteractor_Factory(schedulersProvider, registrationInteractorProvider);
  }

  public static MainInteractor newInstance(ISchedulersProvider schedulersProvider,
      IRegistrationInteractor registrationInteractor) {
    return new MainInteractor(schedulersProvider, registrationInteractor);
  }
}
