/*
 * Supplies BiometryInteractor objects for injection by resolving one registration interactor
 * provider and passing its value to the constructor through newInstance. Each get call builds a
 * new interactor.
 */
package ru.obretec.mobile.ebs.domain.profile.biometry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BiometryInteractor_Factory implements Factory<BiometryInteractor> {
  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  private BiometryInteractor_Factory(
      Provider<IRegistrationInteractor> registrationInteractorProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  @Override
  public BiometryInteractor get() {
    // The provider is resolved on every call, so two get calls produce two interactors; they share
    // a registration interactor only if the provider returns the same object.
    return newInstance(registrationInteractorProvider.get());
  }

  public static BiometryInteractor_Factory create(
      Provider<IRegistrationInteractor> registrationInteractorProvider) {
    return new BiometryInteractor_Factory(registrationInteractorProvider);
  }

  public static BiometryInteractor newInstance(
      IRegistrationInteractor registrationInteractor) {
    return new BiometryInteractor(registrationInteractor);
  }
}
