/*
 * Supplies an IMfoVerificationDeepLinkRouting by handing an IMfoVerificationInteractor to
 * AppModule.provideMfoVerificationDeepLinkRouting. Callers build it through create with the module
 * and an interactor provider. Each get then pulls an interactor from that provider and delegates
 * to the static proxy, which calls the module and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.data.mfo_verification.handler.IMfoVerificationDeepLinkRouting;
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMfoVerificationDeepLinkHandlerFactory implements Factory<IMfoVerificationDeepLinkRouting> {
  private final AppModule module;

  private final Provider<IMfoVerificationInteractor> interactorProvider;

  private AppModule_ProvideMfoVerificationDeepLinkHandlerFactory(AppModule module,
      Provider<IMfoVerificationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IMfoVerificationDeepLinkRouting get() {
    // Nothing is cached here, so every call asks the interactor provider again and runs the module
    // method again.
    return proxyProvideDeepLinkHandler(module, interactorProvider.get());
  }

  public static AppModule_ProvideMfoVerificationDeepLinkHandlerFactory create(AppModule module,
      Provider<IMfoVerificationInteractor> interactorProvider) {
    return new AppModule_ProvideMfoVerificationDeepLinkHandlerFactory(module, interactorProvider);
  }

  public static IMfoVerificationDeepLinkRouting proxyProvideDeepLinkHandler(AppModule instance,
      IMfoVerificationInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return (IMfoVerificationDeepLinkRouting) Preconditions.checkNotNullFromProvides(instance.provideMfoVerificationDeepLinkRouting(interactor));
  }
}
