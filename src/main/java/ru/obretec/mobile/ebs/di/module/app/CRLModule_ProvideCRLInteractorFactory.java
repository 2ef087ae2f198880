/*
 * Supplies an ICRLInteractor from CRLModule.provideCRLInteractor, given a file manager, an
 * ICRLRepository and a CRLInteractorConfig. create stores the module and the three providers. get
 * resolves them in that order and delegates to the static proxy, which calls the module and
 * rejects a null result. The repository input is the type the CRL repository factory makes, so
 * building an interactor also pulls a repository through its provider.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.security.crl.entity.CRLInteractorConfig;
import ru.obretec.ebs.security.crl.interactor.ICRLInteractor;
import ru.obretec.ebs.security.crl.repository.ICRLRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRLModule_ProvideCRLInteractorFactory implements Factory<ICRLInteractor> {
  private final CRLModule module;

  private final Provider<IFileManager> fileManagerProvider;

  private final Provider<ICRLRepository> crlRepositoryProvider;

  private final Provider<CRLInteractorConfig> crlInteractorConfigProvider;

  // Stores the providers only; the file manager, repository and config are not resolved until get.
  private CRLModule_ProvideCRLInteractorFactory(CRLModule module,
      Provider<IFileManager> fileManagerProvider, Provider<ICRLRepository> crlRepositoryProvider,
      Provider<CRLInteractorConfig> crlInteractorConfigProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.crlRepositoryProvider = crlRepositoryProvider;
    this.crlInteractorConfigProvider = crlInteractorConfigProvider;
  }

  @Override
  public ICRLInteractor get() {
    // Resolved left to right: if the repository provider throws, the config is never asked and the
    // module is not called. Every call rebuilds the interactor.
    return proxyProvideCRLInteractor(module, fileManagerProvider.get(), crlRepositoryProvider.get(), crlInteractorConfigProvider.get());
  }

  public static CRLModule_ProvideCRLInteractorFactory create(CRLModule module,
      Provider<IFileManager> fileManagerProvider,
      Provider<ICRLRepository> crlRepositoryProvider,
      Provider<CRLInteractorConfig> crlInteractorConfigProvider) {
    return new CRLModule_ProvideCRLInteractorFactory(module, fileManagerProvider, crlRepositoryProvider, crlInteractorConfigProvider);
  }

  public static ICRLInteractor proxyProvideCRLInteractor(CRLModule instance,
      IFileManager fileManager, ICRLRepository crlRepository,
      CRLInteractorConfig crlInteractorConfig) {
    // checkNotNullFromProvides throws NullPointerException on a null interactor.
    return (ICRLInteractor) Preconditions.checkNotNullFromProvides(instance.provideCRLInteractor(fileManager, crlRepository, crlInteractorConfig));
  }
}
