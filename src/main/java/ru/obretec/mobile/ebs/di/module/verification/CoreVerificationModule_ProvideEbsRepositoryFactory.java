/*
 * Builds an IEbsRepository from seven collaborators handed to
 * CoreVerificationModule.provideEbsRepository: a remote EBS API provider, key storage, file
 * manager, dev processor, build config provider, request events recorder and verification category
 * provider. create stores the module plus one Provider per collaborator. get() resolves all seven
 * in field order and calls the static provideEbsRepository, which turns a null module result into
 * a NullPointerException. The remote EBS API provider type is the one produced by
 * CoreVerificationModule's remote EBS API factory.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.verification.ebs.api.repository.IEbsRepository;
import ru.obretec.ebs.verification.ebs.base.data.provider.IRemoteEbsApiProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreVerificationModule_ProvideEbsRepositoryFactory implements Factory<IEbsRepository> {
  private final CoreVerificationModule module;

  /**
   * Each Provider field below is read only inside get(), so constructing the factory never
   * triggers building of its dependencies.
   */
  private final Provider<IRemoteEbsApiProvider> remoteEbsApiProvider;

  /**
   * The IKeyStorage type requested here is the one produced by the EBS in-memory key storage
   * factory.
   */
  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<IFileManager> fileManagerProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  private final Provider<IBuildConfigProvider> buildConfigProvider;

  /**
   * The request events recorder and category provider are the same two types the adapter
   * repository factory takes, so both repositories receive them from the same bindings.
   */
  private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  private final Provider<IVerificationCategoryProvider> categoryProvider;

  /**
   * Private, so create is the only entry point, and its argument list mirrors this constructor.
   */
  private CoreVerificationModule_ProvideEbsRepositoryFactory(CoreVerificationModule module,
      Provider<IRemoteEbsApiProvider> remoteEbsApiProvider,
      Provider<IKeyStorage> keyStorageProvider, Provider<IFileManager> fileManagerProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider,
      Provider<IVerificationCategoryProvider> categoryProvider) {
    this.module = module;
    this.remoteEbsApiProvider = remoteEbsApiProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
    this.categoryProvider = categoryProvider;
  }

  @Override
  public IEbsRepository get() {
    // Seven provider calls run left to right before the module is invoked. An exception from any
    // of them means no repository is built and later providers are not asked.
    return provideEbsRepository(module, remoteEbsApiProvider.get(), keyStorageProvider.get(), fileManagerProvider.get(), devProcessorProvider.get(), buildConfigProvider.get(), requestEventsRecorderProvider.get(), categoryProvider.get());
  }

  public static CoreVerificationModule_ProvideEbsRepositoryFactory create(
      CoreVerificationModule module, Provider<IRemoteEbsApiProvider> remoteEbsApiProvider,
      Provider<IKeyStorage> keyStorageProvider, Provider<IFileManager> fileManagerProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider,
      Provider<IVerificationCategoryProvider> categoryProvider) {
    return new CoreVerificationModule_ProvideEbsRepositoryFactory(module, remoteEbsApiProvider, keyStorageProvider, fileManagerProvider, devProcessorProvider, buildConfigProvider, requestEventsRecorderProvider, categoryProvider);
  }

  /**
   * Static form for callers that already hold all seven instances. The module's return value
   * passes through Preconditions.checkNotNullFromProvides.
   */
  public static IEbsRepository provideEbsRepository(CoreVerificationModule instance,
      IRemoteEbsApiProvider remoteEbsApiProvider, IKeyStorage keyStorage,
      IFileManager fileManager, IDevProcessor devProcessor, IBuildConfigProvider buildConfigProvider,
      IRequestEventsRecorder requestEventsRecorder,
      IVerificationCategoryProvider categoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEbsRepository(remoteEbsApiProvider, keyStorage, fileManager, devProcessor, buildConfigProvider, requestEventsRecorder, categoryProvider));
  }
}
