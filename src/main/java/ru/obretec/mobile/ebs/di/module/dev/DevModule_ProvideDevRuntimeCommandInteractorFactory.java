/*
 * Provides IDevRuntimeCommandInteractor by combining an IDevRuntimeCommandRepository and an
 * ISchedulersProvider in DevModule.createDevRuntimeCommandInteractor. create stores the module and
 * both providers, and get resolves the repository, then the schedulers, and delegates to the
 * static provideDevRuntimeCommandInteractor. The settings presenter factory in this package takes
 * this interactor type as one of its inputs.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevRuntimeCommandInteractor;
import ru.obretec.mobile.ebs.repositories.IDevRuntimeCommandRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevRuntimeCommandInteractorFactory implements Factory<IDevRuntimeCommandInteractor> {
  private final DevModule module;

  /**
   * Only the provider is kept, so building this factory does not create the repository.
   */
  private final Provider<IDevRuntimeCommandRepository> repositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private DevModule_ProvideDevRuntimeCommandInteractorFactory(DevModule module,
      Provider<IDevRuntimeCommandRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IDevRuntimeCommandInteractor get() {
    // Both providers are queried on each call, so the interactor gets whatever dependencies the
    // graph returns at that moment.
    return provideDevRuntimeCommandInteractor(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static DevModule_ProvideDevRuntimeCommandInteractorFactory create(DevModule module,
      Provider<IDevRuntimeCommandRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new DevModule_ProvideDevRuntimeCommandInteractorFactory(module, repositoryProvider, schedulersProvider);
  }

  public static IDevRuntimeCommandInteractor provideDevRuntimeCommandInteractor(DevModule instance,
      IDevRuntimeCommandRepository repository, ISchedulersProvider schedulersProvider) {
    // A null interactor from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDevRuntimeCommandInteractor(repository, schedulersProvider));
  }
}
