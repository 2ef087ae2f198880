/*
 * Supplies IPushInteractor values by combining a PushModule with providers for the push
 * repository, the app state repository and the schedulers. After create wires the providers, each
 * get() draws one value from each provider and passes them to the static providePushInteractor.
 * That method forwards them to the module's providePushInteractor and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.feature.push.interactor.IPushInteractor;
import ru.obretec.ebs.feature.push.repository.IPushRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushModule_ProvidePushInteractorFactory implements Factory<IPushInteractor> {
  /**
   * Module instance that performs construction; the factory holds only it and the three providers.
   */
  private final PushModule module;

  private final Provider<IPushRepository> pushRepositoryProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private PushModule_ProvidePushInteractorFactory(PushModule module,
      Provider<IPushRepository> pushRepositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IPushInteractor get() {
    // The three providers are queried left to right on every call, so a provider that produces
    // fresh objects yields a new set of dependencies for each interactor.
    return providePushInteractor(module, pushRepositoryProvider.get(), appStateRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PushModule_ProvidePushInteractorFactory create(PushModule module,
      Provider<IPushRepository> pushRepositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    // The only entry point for building this factory, because the constructor is private.
    return new PushModule_ProvidePushInteractorFactory(module, pushRepositoryProvider, appStateRepositoryProvider, schedulersProvider);
  }

  public static IPushInteractor providePushInteractor(PushModule instance,
      IPushRepository pushRepository, IAppStateRepository appStateRepository,
      ISchedulersProvider schedulersProvider) {
    // The module returns the interactor, and a null return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePushInteractor(pushRepository, appStateRepository, schedulersProvider));
  }
}
