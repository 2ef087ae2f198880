/*
 * Produces AgreementRepository objects for injection from three stored providers: core API access,
 * key storage and a request events recorder. get resolves each provider once per call and
 * delegates to newInstance. Repeated calls therefore yield separate repositories, though they
 * share dependencies if the providers return shared objects.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AgreementRepository_Factory implements Factory<AgreementRepository> {
  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  private AgreementRepository_Factory(Provider<ICoreApiProvider> coreApiProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    this.coreApiProvider = coreApiProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
  }

  @Override
  public AgreementRepository get() {
    // Two calls to get mean two calls to each provider and two distinct repositories; any sharing
    // comes from the providers' own scoping, not from this factory.
    return newInstance(coreApiProvider.get(), keyStorageProvider.get(), requestEventsRecorderProvider.get());
  }

  public static AgreementRepository_Factory create(Provider<ICoreApiProvider> coreApiProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    return new AgreementRepository_Factory(coreApiProvider, keyStorageProvider, requestEventsRecorderProvider);
  }

  // Takes already resolved dependencies in the constructor's order and returns the constructor's
  // result without any checks of its own.
  public static AgreementRepository newInstance(ICoreApiProvider coreApiProvider,
      IKeyStorage keyStorage, IRequestEventsRecorder requestEventsRecorder) {
    return new AgreementRepository(coreApiProvider, keyStorage, requestEventsRecorder);
  }
}
