/*
 * Builds the IMetricsDBInteractor from an IMetricsDBRepository and an ISchedulersProvider through
 * MetricsModule.provideMetricsDBInteractor. It sits between the repository factory, whose output
 * type it takes, and the saving-metrics interactor factory, which takes its output type. Both
 * inputs come from providers that are queried only inside get, so creating this factory builds
 * neither the repository nor the schedulers.
 */
package ru.obretec.ebs.core_logging.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor;
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricsModule_ProvideMetricsDBInteractorFactory implements Factory<IMetricsDBInteractor> {
  private final MetricsModule module;

  private final Provider<IMetricsDBRepository> repositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private MetricsModule_ProvideMetricsDBInteractorFactory(MetricsModule module,
      Provider<IMetricsDBRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * The repository provider is queried before the schedulers provider. If the first throws, the
   * second is never asked.
   */
  @Override
  public IMetricsDBInteractor get() {
    return provideMetricsDBInteractor(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static MetricsModule_ProvideMetricsDBInteractorFactory create(MetricsModule module,
      Provider<IMetricsDBRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new MetricsModule_ProvideMetricsDBInteractorFactory(module, repositoryProvider, schedulersProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of a null interactor
   * further down.
   */
  public static IMetricsDBInteractor provideMetricsDBInteractor(MetricsModule instance,
      IMetricsDBRepository repository, ISchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsDBInteractor(repository, schedulersProvider));
  }
}
