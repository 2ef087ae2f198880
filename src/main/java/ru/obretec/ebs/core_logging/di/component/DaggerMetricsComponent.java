/*
 * Builds the metrics dependency graph from a CoreComponent supplied through the builder. build
 * creates fresh MetricsModule and DatabaseModule instances, and initialize wires the providers.
 * Context leads to the app database and metrics DAO. The DAO, Gson and schedulers feed the metrics
 * repository, which feeds the DB interactor. The DB interactor and app state feed the saving
 * interactor, which feeds the security event recorder. Providers wrapped in DoubleCheck create
 * their object on the first get and reuse it for this component. Values read from CoreComponent
 * are fetched on each get, and the screen recorder factory method runs on every call.
 */
package ru.obretec.ebs.core_logging.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder;
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent;
import ru.obretec.ebs.core_logging.di.module.DatabaseModule;
import ru.obretec.ebs.core_logging.di.module.DatabaseModule_ProvideAppDatabaseFactory;
import ru.obretec.ebs.core_logging.di.module.DatabaseModule_ProvideMetricsDaoFactory;
import ru.obretec.ebs.core_logging.di.module.MetricsModule;
import ru.obretec.ebs.core_logging.di.module.MetricsModule_ProvideGsonFactory;
import ru.obretec.ebs.core_logging.di.module.MetricsModule_ProvideMetricsDBInteractorFactory;
import ru.obretec.ebs.core_logging.di.module.MetricsModule_ProvideMetricsDBRepositoryFactory;
import ru.obretec.ebs.core_logging.di.module.MetricsModule_ProvideSavingMetricsInteractorFactory;
import ru.obretec.ebs.core_logging.di.module.MetricsModule_ProvideScreenRecorderFactory;
import ru.obretec.ebs.core_logging.di.module.MetricsModule_ProvideSecurityEventRecorderFactory;

@DaggerGenerated
public final class DaggerMetricsComponent {
  /**
   * Returns a new builder each time; coreComponent must be set before build.
   */
  public static MetricsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MetricsComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public MetricsComponent build() {
      // Throws IllegalStateException when coreComponent was never set.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Modules are created per build, so separate components do not share their memoized objects.
      return new MetricsComponentImpl(new MetricsModule(), new DatabaseModule(), coreComponent);
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument fails here with NullPointerException rather than later at build. Returning
      // this allows chaining.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  private static final class MetricsComponentImpl implements MetricsComponent {
    private final MetricsModule metricsModule;

    private final MetricsComponentImpl self = this;

    Provider<Context> contextProvider;

    Provider appDatabaseProvider;

    Provider metricsDaoProvider;

    /**
     * Reads Gson from CoreComponent on every get. The gson field below is the module's memoized
     * Gson, whose factory receives this provider.
     */
    Provider<Gson> gsonProvider;

    Provider<Gson> gson;

    Provider<ISchedulersProvider> schedulersProvider;

    Provider<IMetricsDBRepository> metricsDBRepository;

    Provider<IMetricsDBInteractor> metricsDBInteractor;

    Provider<IAppStateRepository> appStateRepositoryProvider;

    Provider<ISavingMetricsInteractor> savingMetricsInteractor;

    Provider<ISecurityEventRecorder> securityEventRecorder;

    MetricsComponentImpl(MetricsModule metricsModule, DatabaseModule databaseModule,
        CoreComponent coreComponent) {
      this.metricsModule = metricsModule;
      initialize(metricsModule, databaseModule, coreComponent);
    }

    /**
     * Assignment order matters because each factory receives providers assigned on earlier lines.
     * Moving a line above its dependencies would pass a null provider into that factory.
     */
    private void initialize(final MetricsModule metricsModule, final DatabaseModule databaseModule,
        final CoreComponent coreComponent) {
      this.contextProvider = new ContextProvider(coreComponent);
      // DoubleCheck defers building the database until the first get and then returns the same
      // instance, even when gets race across threads.
      this.appDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModule, contextProvider));
      this.metricsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMetricsDaoFactory.create(databaseModule, appDatabaseProvider));
      this.gsonProvider = new GsonProvider(coreComponent);
      this.gson = DoubleCheck.provider(MetricsModule_ProvideGsonFactory.create(metricsModule, gsonProvider));
      this.schedulersProvider = new ShedulersProviderProvider(coreComponent);
      this.metricsDBRepository = DoubleCheck.provider(MetricsModule_ProvideMetricsDBRepositoryFactory.create(metricsModule, metricsDaoProvider, gson, schedulersProvider));
      this.metricsDBInteractor = DoubleCheck.provider(MetricsModule_ProvideMetricsDBInteractorFactory.create(metricsModule, metricsDBRepository, schedulersProvider));
      this.appStateRepositoryProvider = new AppStateRepositoryProvider(coreComponent);
      // App state is read from CoreComponent on each get, but the saving interactor built from it
      // is created only once per component.
      this.savingMetricsInteractor = DoubleCheck.provider(MetricsModule_ProvideSavingMetricsInteractorFactory.create(metricsModule, metricsDBInteractor, appStateRepositoryProvider));
      this.securityEventRecorder = DoubleCheck.provider(MetricsModule_ProvideSecurityEventRecorderFactory.create(metricsModule, savingMetricsInteractor));
    }

    @Override
    public IMetricsDBRepository metricsDBRepository() {
      // The first call here also triggers creation of the DAO, the database and the wrapped Gson
      // that the repository depends on.
      return metricsDBRepository.get();
    }

    @Override
    public IScreenRecorder screenRecorder() {
      // Not memoized: each call invokes the module's factory method again, though the saving
      // interactor passed in is the shared instance.
      return MetricsModule_ProvideScreenRecorderFactory.provideScreenRecorder(metricsModule, savingMetricsInteractor.get());
    }

    @Override
    public Gson gson() {
      return gson.get();
    }

    @Override
    public IMetricsDBInteractor metricsDBInteractor() {
      return metricsDBInteractor.get();
    }

    @Override
    public ISavingMetricsInteractor savingMetricsInteractor() {
      return savingMetricsInteractor.get();
    }

    @Override
    public ISecurityEventRecorder securityEventRecorder() {
      return securityEventRecorder.get();
    }

    /**
     * Each of these adapters reads its value from CoreComponent on every get.
     * checkNotNullFromComponent throws NullPointerException if the core component returns null.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final CoreComponent coreComponent;

      ContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.context());
      }
    }

    private static final class GsonProvider implements Provider<Gson> {
      private final CoreComponent coreComponent;

      GsonProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.gson());
      }
    }

    private static final class ShedulersProviderProvider implements Provider<ISchedulersProvider> {
      private final CoreComponent coreComponent;

      ShedulersProviderProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ISchedulersProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider());
      }
    }

    private static final class AppStateRepositoryProvider implements Provider<IAppStateRepository> {
      private final CoreComponent coreComponent;

      AppStateRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IAppStateRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository());
      }
    }
  }
}
