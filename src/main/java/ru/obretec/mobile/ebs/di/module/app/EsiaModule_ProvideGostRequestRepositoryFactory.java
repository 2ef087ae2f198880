/*
 * Supplies an IGostRequestRepository by passing an IRequestProcessor and an IKeyStorage to
 * EsiaModule.provideGostRequestRepository. get() resolves the processor, then the storage, calls
 * the module, and rejects a null result with a NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.data.api.IRequestProcessor;
import ru.obretec.ebs.common.esia.repository.IGostRequestRepository;
import ru.obretec.ebs.common.storage.api.IKeyStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EsiaModule_ProvideGostRequestRepositoryFactory
    implements Factory<IGostRequestRepository> {
  private EsiaModule module;

  /**
   * Takes the IRequestProcessor type that EsiaModule_ProvideGostRequestProcessorFactory produces,
   * so building this repository needs a processor first.
   */
  private Provider<IRequestProcessor> processorProvider;

  private Provider<IKeyStorage> storageProvider;

  public EsiaModule_ProvideGostRequestRepositoryFactory(EsiaModule module,
      Provider<IRequestProcessor> processorProvider, Provider<IKeyStorage> storageProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
    this.storageProvider = storageProvider;
  }

  public static EsiaModule_ProvideGostRequestRepositoryFactory create(EsiaModule module,
      Provider<IRequestProcessor> processorProvider, Provider<IKeyStorage> storageProvider) {
    return new EsiaModule_ProvideGostRequestRepositoryFactory(module, processorProvider, storageProvider);
  }

  @Override
  public IGostRequestRepository get() {
    // Resolves both providers on every call and runs the module method again; the factory holds no
    // result between calls.
    return Preconditions.checkNotNullFromProvides(module.provideGostRequestRepository(processorProvider.get(), storageProvider.get()));
  }

  public static IGostRequestRepository provideGostRequestRepository(EsiaModule instance,
      IRequestProcessor processor, IKeyStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.provideGostRequestRepository(processor, storage));
  }
}
