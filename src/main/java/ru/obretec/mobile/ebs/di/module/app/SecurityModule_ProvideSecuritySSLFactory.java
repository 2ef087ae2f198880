/*
 * Supplies an ISecuritySSL by taking an ISecurityInteractor from its provider and passing it to
 * SecurityModule.provideSecuritySSL. get() fetches the interactor and defers to the static
 * provideSecuritySSL, which wraps the module call in a null check.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityModule_ProvideSecuritySSLFactory implements Factory<ISecuritySSL> {
  private final SecurityModule module;

  private final Provider<ISecurityInteractor> interactorProvider;

  private SecurityModule_ProvideSecuritySSLFactory(SecurityModule module,
      Provider<ISecurityInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISecuritySSL get() {
    return provideSecuritySSL(module, interactorProvider.get());
  }

  public static SecurityModule_ProvideSecuritySSLFactory create(SecurityModule module,
      Provider<ISecurityInteractor> interactorProvider) {
    // create() is the only way to build this factory, since the constructor is private.
    return new SecurityModule_ProvideSecuritySSLFactory(module, interactorProvider);
  }

  public static ISecuritySSL provideSecuritySSL(SecurityModule instance,
      ISecurityInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a consumer never receives a null ISecuritySSL; a non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSecuritySSL(interactor));
  }
}
