/*
 * Turns an AppDatabase into a MetricsDao by calling DatabaseModule.metricsDao, the second step on
 * the way from a Context to the metrics repository. The database is taken from its provider only
 * when get runs, not when the factory is created.
 */
package ru.obretec.ebs.core_logging.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.database.AppDatabase;
import ru.obretec.ebs.core.logging.api.database.dao.MetricsDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideMetricsDaoFactory implements Factory<MetricsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private DatabaseModule_ProvideMetricsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * The database provider is queried first and then the module is called. This class keeps neither
   * the database nor the DAO between calls.
   */
  @Override
  public MetricsDao get() {
    return provideMetricsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMetricsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMetricsDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static form for callers that already hold an AppDatabase. A null result from the module fails
   * with NullPointerException.
   */
  public static MetricsDao provideMetricsDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.metricsDao(appDatabase));
  }
}
