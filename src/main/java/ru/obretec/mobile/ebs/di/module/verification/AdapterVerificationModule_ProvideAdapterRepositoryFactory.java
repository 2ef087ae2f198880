/*
 * Assembles an IAdapterRepository from five collaborators: a remote adapter API provider, a remote
 * EBS session provider, a key storage, a request events recorder and a verification category
 * provider. create keeps the module plus one Provider per collaborator. get() resolves all five in
 * parameter order and hands them to the static provideAdapterRepository, which calls the module
 * and enforces a non-null result. The factory stores no result of its own, so each get() asks the
 * module again.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteAdapterApiProvider;
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteEbsSessionProvider;
import ru.obretec.ebs.verification.adapter.base.repository.IAdapterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterVerificationModule_ProvideAdapterRepositoryFactory implements Factory<IAdapterRepository> {
  private final AdapterVerificationModule module;

  /**
   * Every Provider field is queried on each get(), never at construction, so a dependency that
   * cannot be built yet only fails when the repository is first requested.
   */
  private final Provider<IRemoteAdapterApiProvider> remoteAdapterApiProvider;

  private final Provider<IRemoteEbsSessionProvider> remoteEbsSessionProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  private final Provider<IVerificationCategoryProvider> categoryProvider;

  /**
   * Private, so instances come only through create, whose argument order matches this constructor.
   */
  private AdapterVerificationModule_ProvideAdapterRepositoryFactory(
      AdapterVerificationModule module,
      Provider<IRemoteAdapterApiProvider> remoteAdapterApiProvider,
      Provider<IRemoteEbsSessionProvider> remoteEbsSessionProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider,
      Provider<IVerificationCategoryProvider> categoryProvider) {
    this.module = module;
    this.remoteAdapterApiProvider = remoteAdapterApiProvider;
    this.remoteEbsSessionProvider = remoteEbsSessionProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
    this.categoryProvider = categoryProvider;
  }

  @Override
  public IAdapterRepository get() {
    // All five providers are resolved before the module is called. If any of them throws,
    // provideAdapterRepository never runs and no repository is built.
    return provideAdapterRepository(module, remoteAdapterApiProvider.get(), remoteEbsSessionProvider.get(), keyStorageProvider.get(), requestEventsRecorderProvider.get(), categoryProvider.get());
  }

  /**
   * The IKeyStorage and IVerificationCategoryProvider arguments are the same types produced by
   * CoreVerificationModule's key storage and category provider factories.
   */
  public static AdapterVerificationModule_ProvideAdapterRepositoryFactory create(
      AdapterVerificationModule module,
      Provider<IRemoteAdapterApiProvider> remoteAdapterApiProvider,
      Provider<IRemoteEbsSessionProvider> remoteEbsSessionProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider,
      Provider<IVerificationCategoryProvider> categoryProvider) {
    return new AdapterVerificationModule_ProvideAdapterRepositoryFactory(module, remoteAdapterApiProvider, remoteEbsSessionProvider, keyStorageProvider, requestEventsRecorderProvider, categoryProvider);
  }

  /**
   * Takes already resolved instances. The module result passes through Preconditions.checkNotNullFromProvides before
   * return.
   */
  public static IAdapterRepository provideAdapterRepository(AdapterVerificationModule instance,
      IRemoteAdapterApiProvider remoteAdapterApiProvider,
      IRemoteEbsSessionProvider remoteEbsSessionProvider, IKeyStorage keyStorage,
      IRequestEventsRecorder requestEventsRecorder, IVerificationCategoryProvider categoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterRepository(remoteAdapterApiProvider, remoteEbsSessionProvider, keyStorage, requestEventsRecorder, categoryProvider));
  }
}
