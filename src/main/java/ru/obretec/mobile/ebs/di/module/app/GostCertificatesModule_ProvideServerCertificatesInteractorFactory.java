/*
 * Supplies IServerGostCertificatesInteractor. get resolves an IServerGostCertificatesRepository
 * and an ISchedulersProvider from raw providers and passes them, with the stored
 * GostCertificatesModule, to provideServerCertificatesInteractor. That static method calls the
 * module and turns a null result into NullPointerException. The factory caches nothing, so each
 * get yields whatever a fresh module call returns.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.security.gost_cert.interactor.IServerGostCertificatesInteractor;
import ru.obretec.ebs.security.gost_cert.repository.IServerGostCertificatesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GostCertificatesModule_ProvideServerCertificatesInteractorFactory implements Factory<IServerGostCertificatesInteractor> {
  private final GostCertificatesModule module;

  // Raw Provider expected to yield the repository; the cast in get enforces that at run time, not
  // at compile time.
  private final Provider repositoryProvider;

  private final Provider schedulersProvider;

  private GostCertificatesModule_ProvideServerCertificatesInteractorFactory(
      GostCertificatesModule module, Provider repositoryProvider, Provider schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static GostCertificatesModule_ProvideServerCertificatesInteractorFactory create(
      GostCertificatesModule module, Provider repositoryProvider, Provider schedulersProvider) {
    return new GostCertificatesModule_ProvideServerCertificatesInteractorFactory(module, repositoryProvider, schedulersProvider);
  }

  public static IServerGostCertificatesInteractor provideServerCertificatesInteractor(
      GostCertificatesModule instance, IServerGostCertificatesRepository repository,
      ISchedulersProvider schedulersProvider) {
    // The repository comes first and the schedulers provider second, matching the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideServerCertificatesInteractor(repository, schedulersProvider));
  }

  @Override
  public IServerGostCertificatesInteractor get() {
    // Both providers are queried on every call, repository first.
    return provideServerCertificatesInteractor(module, (IServerGostCertificatesRepository) repositoryProvider.get(), (ISchedulersProvider) schedulersProvider.get());
  }
}
