/*
 * Supplies IServerGostCertificatesRepository straight from GostCertificatesModule with no inputs.
 * get delegates to the static provideServerCertificatesRepository, which rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.security.gost_cert.repository.IServerGostCertificatesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GostCertificatesModule_ProvideServerCertificatesRepositoryFactory implements Factory<IServerGostCertificatesRepository> {
  private final GostCertificatesModule module;

  private GostCertificatesModule_ProvideServerCertificatesRepositoryFactory(
      GostCertificatesModule module) {
    this.module = module;
  }

  public static GostCertificatesModule_ProvideServerCertificatesRepositoryFactory create(
      GostCertificatesModule module) {
    return new GostCertificatesModule_ProvideServerCertificatesRepositoryFactory(module);
  }

  public static IServerGostCertificatesRepository provideServerCertificatesRepository(
      GostCertificatesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches a caller of get.
    return Preconditions.checkNotNullFromProvides(instance.provideServerCertificatesRepository());
  }

  @Override
  public IServerGostCertificatesRepository get() {
    // No caching here; each call invokes the module method again. Whether that yields the same
    // repository depends on the module.
    return provideServerCertificatesRepository(module);
  }
}
