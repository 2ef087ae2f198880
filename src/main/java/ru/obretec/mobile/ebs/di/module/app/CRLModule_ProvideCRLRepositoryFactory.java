/*
 * Supplies the ICRLRepository by passing an ICRLRemoteApi to CRLModule.provideCRLRepository.
 * create stores the module and the remote API provider. get resolves the API and delegates to the
 * static proxy, which rejects a null repository.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.security.crl.remote.ICRLRemoteApi;
import ru.obretec.ebs.security.crl.repository.ICRLRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRLModule_ProvideCRLRepositoryFactory implements Factory<ICRLRepository> {
  private final CRLModule module;

  private final Provider<ICRLRemoteApi> crlRemoteApiProvider;

  private CRLModule_ProvideCRLRepositoryFactory(CRLModule module,
      Provider<ICRLRemoteApi> crlRemoteApiProvider) {
    this.module = module;
    this.crlRemoteApiProvider = crlRemoteApiProvider;
  }

  @Override
  public ICRLRepository get() {
    // Each call resolves the remote API again and asks the module anew; no repository is cached
    // here.
    return proxyProvideCRLRepository(module, crlRemoteApiProvider.get());
  }

  public static CRLModule_ProvideCRLRepositoryFactory create(CRLModule module,
      Provider<ICRLRemoteApi> crlRemoteApiProvider) {
    return new CRLModule_ProvideCRLRepositoryFactory(module, crlRemoteApiProvider);
  }

  public static ICRLRepository proxyProvideCRLRepository(CRLModule instance,
      ICRLRemoteApi crlRemoteApi) {
    // A null from the module throws NullPointerException instead of being injected.
    return (ICRLRepository) Preconditions.checkNotNullFromProvides(instance.provideCRLRepository(crlRemoteApi));
  }
}
