/*
 * Builds MfoVerificationDeepLinkRouting objects for dependency injection. It keeps a provider of
 * the verification interactor, and each get call asks that provider for an interactor and passes
 * it to the routing constructor.
 */
package ru.obretec.mobile.ebs.data.mfo_verification.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MfoVerificationDeepLinkRouting_Factory implements Factory<MfoVerificationDeepLinkRouting> {
  private final Provider<IMfoVerificationInteractor> interactorProvider;

  public MfoVerificationDeepLinkRouting_Factory(
      Provider<IMfoVerificationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MfoVerificationDeepLinkRouting_Factory create(
      Provider<IMfoVerificationInteractor> interactorProvider) {
    return new MfoVerificationDeepLinkRouting_Factory(interactorProvider);
  }

  @Override
  public MfoVerificationDeepLinkRouting get() {
    // Asks the provider again on every call, so each get returns a new routing object, while the
    // provider decides whether interactors are shared.
    return newInstance(interactorProvider.get());
  }

  // Static path for callers that already hold an interactor and need no provider.
  public static MfoVerificationDeepLinkRouting newInstance(IMfoVerificationInteractor interactor) {
    return new MfoVerificationDeepLinkRouting(interactor);
  }
}
