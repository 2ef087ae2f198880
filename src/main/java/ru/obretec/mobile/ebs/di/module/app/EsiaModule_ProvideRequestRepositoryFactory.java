/*
 * Supplies IGostRequestRepository. get first resolves an IRequestProcessor and then an
 * IKeyStorage, in argument order. It passes both, with the stored EsiaModule, to
 * provideRequestRepository, which calls the module and rejects null. The factory keeps no
 * instance, so each get call reaches the module method again.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EsiaModule_ProvideRequestRepositoryFactory implements Factory<IGostRequestRepository> {
  private EsiaModule module;

  // Raw Provider with no declared element type. get casts its result to IRequestProcessor, so a
  // provider of another type fails there with ClassCastException.
  private Provider processorProvider;

  private Provider storageProvider;

  public EsiaModule_ProvideRequestRepositoryFactory(EsiaModule module, Provider processorProvider,
      Provider storageProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
    this.storageProvider = storageProvider;
  }

  public static EsiaModule_ProvideRequestRepositoryFactory create(EsiaModule module,
      Provider processorProvider, Provider storageProvider) {
    return new EsiaModule_ProvideRequestRepositoryFactory(module, processorProvider, storageProvider);
  }

  public static IGostRequestRepository provideRequestRepository(EsiaModule instance,
      IRequestProcessor processor, IKeyStorage storage) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestRepository(processor, storage));
  }

  @Override
  public IGostRequestRepository get() {
    return provideRequestRepository(module, (IRequestProcessor) processorProvider.get(), (IKeyStorage) storageProvider.get());
  }
}
