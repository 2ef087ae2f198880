/*
 * Assembles the IMetricsDBRepository from three inputs: a MetricsDao, a Gson and an
 * ISchedulersProvider, all handed to MetricsModule.provideMetricsDBRepository. The DAO comes from
 * the database chain and the Gson from the Gson binding, and the repository in turn feeds the
 * metrics DB interactor factory. No dependency is resolved until get runs.
 */
package ru.obretec.ebs.core_logging.di.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.database.dao.MetricsDao;
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricsModule_ProvideMetricsDBRepositoryFactory implements Factory<IMetricsDBRepository> {
  private final MetricsModule module;

  private final Provider<MetricsDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private MetricsModule_ProvideMetricsDBRepositoryFactory(MetricsModule module,
      Provider<MetricsDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Resolves the DAO, then Gson, then schedulers on every call and passes them in that order.
   * Nothing is cached, so each call reaches the module anew.
   */
  @Override
  public IMetricsDBRepository get() {
    return provideMetricsDBRepository(module, daoProvider.get(), gsonProvider.get(), schedulersProvider.get());
  }

  public static MetricsModule_ProvideMetricsDBRepositoryFactory create(MetricsModule module,
      Provider<MetricsDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new MetricsModule_ProvideMetricsDBRepositoryFactory(module, daoProvider, gsonProvider, schedulersProvider);
  }

  /**
   * A null repository from the module raises NullPointerException instead of being returned.
   */
  public static IMetricsDBRepository provideMetricsDBRepository(MetricsModule instance,
      MetricsDao dao, Gson gson, ISchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsDBRepository(dao, gson, schedulersProvider));
  }
}
