/*
 * Builds the active-devices interactor by handing a repository and a schedulers provider to
 * ActiveDeviceModule. The factory holds the module and two providers. Each get() pulls a fresh
 * value from both providers and passes them in. The static proxy does the same with instances the
 * caller already has.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor;
import ru.obretec.ebs.core.oldcore.api.person.repository.IActiveDevicesRepository;

/**
 * The empty scope and qualifier metadata mark this binding as unscoped and unqualified, so nothing
 * here caches the result.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActiveDeviceModule_ProvideActiveDeviceInteractorFactory implements Factory<IActiveDevicesInteractor> {
  private final ActiveDeviceModule module;

  private final Provider<IActiveDevicesRepository> repositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private ActiveDeviceModule_ProvideActiveDeviceInteractorFactory(ActiveDeviceModule module,
      Provider<IActiveDevicesRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Runs the module method again on every call. The repository provider is asked before the
   * schedulers provider, following argument order. A null result throws NullPointerException
   * instead of being returned.
   */
  @Override
  public IActiveDevicesInteractor get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideActiveDeviceInteractor(
                repositoryProvider.get(), schedulersProvider.get()));
  }

  public static ActiveDeviceModule_ProvideActiveDeviceInteractorFactory create(ActiveDeviceModule module,
      Provider<IActiveDevicesRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new ActiveDeviceModule_ProvideActiveDeviceInteractorFactory(module, repositoryProvider, schedulersProvider);
  }

  /** Proxies {@link ActiveDeviceModule#provideActiveDeviceInteractor(IActiveDevicesRepository,ISchedulersProvider)}. */
  public static IActiveDevicesInteractor provideInteractor(ActiveDeviceModule instance,
      IActiveDevicesRepository repository, ISchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(
            instance.provideActiveDeviceInteractor(
                repository, schedulersProvider));
  }
}
