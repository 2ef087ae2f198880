/*
 * Produces the security skzi IRegistrationRepository, which is imported from a different package
 * than the registration repository built by RegistrationModule. get() fetches an
 * IOkHttpClientProvider and passes it to the static provideRegistrationRepository, which delegates
 * to the SecurityModule and rejects null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;
import ru.obretec.ebs.security.skzi.api.IRegistrationRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityModule_ProvideRegistrationRepositoryFactory implements Factory<IRegistrationRepository> {
  private final SecurityModule module;

  /**
   * The only dependency, resolved again on each get() call.
   */
  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  private SecurityModule_ProvideRegistrationRepositoryFactory(SecurityModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IRegistrationRepository get() {
    // No result is cached, so each call produces a new module call with a freshly fetched client
    // provider.
    return provideRegistrationRepository(module, okHttpClientProvider.get());
  }

  public static SecurityModule_ProvideRegistrationRepositoryFactory create(SecurityModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider) {
    return new SecurityModule_ProvideRegistrationRepositoryFactory(module, okHttpClientProvider);
  }

  public static IRegistrationRepository provideRegistrationRepository(SecurityModule instance,
      IOkHttpClientProvider okHttpClientProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationRepository(okHttpClientProvider));
  }
}
