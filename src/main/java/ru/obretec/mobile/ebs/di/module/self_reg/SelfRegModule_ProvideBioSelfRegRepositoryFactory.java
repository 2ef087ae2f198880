/*
 * Lets Dagger obtain IBioSelfRegRepository through SelfRegModule. create() keeps the module and
 * ten dependency providers. get() resolves those providers and hands the values to the static
 * provideBioSelfRegRepository, which calls the module's method of the same name and throws if it
 * returns null. Nothing is stored beyond the final references, so any sharing between repositories
 * built by successive get() calls comes from the providers, not from this class.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegDeleteInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository;
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.IFingerprintDeviceInteractor;

/**
 * ScopeMetadata names no scope and the class has no result field, so the factory itself never
 * reuses a repository it has built.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SelfRegModule_ProvideBioSelfRegRepositoryFactory implements Factory<IBioSelfRegRepository> {
  // The SelfRegModule supplied by the caller; its instance method provideBioSelfRegRepository does
  // the actual construction.
  private final SelfRegModule module;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<IParamsInteractor> paramsInteractorProvider;

  private final Provider<IFingerprintDeviceInteractor> fingerprintDeviceInteractorProvider;

  private final Provider<IBioSelfRegDeleteInteractor> bioSelfRegDeleteInteractorProvider;

  private final Provider<IFileManager> fileManagerProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  // Gson comes from the graph, so the repository uses whatever configuration that binding sets up.
  private final Provider<Gson> gsonProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  // Unlike the other fields, this one has no Provider suffix for the wrapper. It is a
  // Provider<ICoreApiProvider>, and get() returns the ICoreApiProvider that is passed on as
  // selfRegApiProvider.
  private final Provider<ICoreApiProvider> selfRegApiProvider;

  private final Provider<IRequestEventsRecorder> requestEventRecorderProvider;

  // The constructor is private, so only create() builds instances. Storing the providers does not
  // resolve them, so construction succeeds even if a dependency would later fail to build.
  private SelfRegModule_ProvideBioSelfRegRepositoryFactory(SelfRegModule module,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<IFingerprintDeviceInteractor> fingerprintDeviceInteractorProvider,
      Provider<IBioSelfRegDeleteInteractor> bioSelfRegDeleteInteractorProvider,
      Provider<IFileManager> fileManagerProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider, Provider<IDevProcessor> devProcessorProvider,
      Provider<ICoreApiProvider> selfRegApiProvider,
      Provider<IRequestEventsRecorder> requestEventRecorderProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.paramsInteractorProvider = paramsInteractorProvider;
    this.fingerprintDeviceInteractorProvider = fingerprintDeviceInteractorProvider;
    this.bioSelfRegDeleteInteractorProvider = bioSelfRegDeleteInteractorProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.gsonProvider = gsonProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.selfRegApiProvider = selfRegApiProvider;
    this.requestEventRecorderProvider = requestEventRecorderProvider;
  }

  @Override
  public IBioSelfRegRepository get() {
    // Resolves the ten providers in argument order on every call. An exception from any of them
    // stops the build before the module method runs.
    return provideBioSelfRegRepository(module, appStateRepositoryProvider.get(), paramsInteractorProvider.get(), fingerprintDeviceInteractorProvider.get(), bioSelfRegDeleteInteractorProvider.get(), fileManagerProvider.get(), keyStorageProvider.get(), gsonProvider.get(), devProcessorProvider.get(), selfRegApiProvider.get(), requestEventRecorderProvider.get());
  }

  // Static entry point that passes all eleven references on unchanged; no argument is validated
  // here.
  public static SelfRegModule_ProvideBioSelfRegRepositoryFactory create(SelfRegModule module,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<IFingerprintDeviceInteractor> fingerprintDeviceInteractorProvider,
      Provider<IBioSelfRegDeleteInteractor> bioSelfRegDeleteInteractorProvider,
      Provider<IFileManager> fileManagerProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider, Provider<IDevProcessor> devProcessorProvider,
      Provider<ICoreApiProvider> selfRegApiProvider,
      Provider<IRequestEventsRecorder> requestEventRecorderProvider) {
    return new SelfRegModule_ProvideBioSelfRegRepositoryFactory(module, appStateRepositoryProvider, paramsInteractorProvider, fingerprintDeviceInteractorProvider, bioSelfRegDeleteInteractorProvider, fileManagerProvider, keyStorageProvider, gsonProvider, devProcessorProvider, selfRegApiProvider, requestEventRecorderProvider);
  }

  // This method has the same name as the module method it calls, but it is static on the factory,
  // so the call below goes to SelfRegModule and does not recurse. Callers that already hold the
  // ten values can use it without a factory.
  public static IBioSelfRegRepository provideBioSelfRegRepository(SelfRegModule instance,
      IAppStateRepository appStateRepository, IParamsInteractor paramsInteractor,
      IFingerprintDeviceInteractor fingerprintDeviceInteractor,
      IBioSelfRegDeleteInteractor bioSelfRegDeleteInteractor, IFileManager fileManager,
      IKeyStorage keyStorage, Gson gson, IDevProcessor devProcessor,
      ICoreApiProvider selfRegApiProvider, IRequestEventsRecorder requestEventRecorder) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, because
    // the binding is not marked nullable and consumers may rely on getting a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideBioSelfRegRepository(appStateRepository, paramsInteractor, fingerprintDeviceInteractor, bioSelfRegDeleteInteractor, fileManager, keyStorage, gson, devProcessor, selfRegApiProvider, requestEventRecorder));
  }
}
