/*
 * Supplies IExpanseRepository from an IExpanseApi and an IKeyStorage. get resolves both from raw
 * providers, casts them and lets ExpanseModule construct the repository, with null rejected by
 * checkNotNullFromProvides.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.base.expanse.data.remote.IExpanseApi;
import ru.obretec.ebs.core.oldcore.api.expanse.repository.IExpanseRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ExpanseModule_ProvideExpanseRepositoryFactory implements Factory<IExpanseRepository> {
  private final ExpanseModule module;

  // Raw Provider. get expects it to yield an IExpanseApi and casts accordingly.
  private final Provider apiProvider;

  private final Provider storageProvider;

  private ExpanseModule_ProvideExpanseRepositoryFactory(ExpanseModule module,
      Provider apiProvider, Provider storageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  public static ExpanseModule_ProvideExpanseRepositoryFactory create(ExpanseModule module,
      Provider apiProvider, Provider storageProvider) {
    return new ExpanseModule_ProvideExpanseRepositoryFactory(module, apiProvider, storageProvider);
  }

  public static IExpanseRepository provideExpanseRepository(ExpanseModule instance,
      IExpanseApi api, IKeyStorage storage) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExpanseRepository(api, storage));
  }

  @Override
  public IExpanseRepository get() {
    // The API is resolved before the storage. Each call asks both providers again, since no result
    // is stored here.
    return provideExpanseRepository(module, (IExpanseApi) apiProvider.get(), (IKeyStorage) storageProvider.get());
  }
}
