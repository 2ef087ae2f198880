/*
 * Creates the analytics interactor from five inputs: schedulers, the app lifecycle, the metrics
 * database interactor, an Android Context and the metrics-sending interactor. AppModule performs
 * the construction. This factory stores one provider per input and resolves all five each time
 * get() runs. A static proxy offers the same call with ready objects, and the result is checked
 * for null before it is returned.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.IAnalyticsInteractor;
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle;

/**
 * The empty scope and qualifier metadata mean this binding is unscoped and unqualified.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppModule_ProvideAnalyticsInteractorFactory implements Factory<IAnalyticsInteractor> {
  private final AppModule module;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IAppLifecycle> lifecycleProvider;

  private final Provider<IMetricsDBInteractor> metricsDBInteractorProvider;

  /**
   * The Context passed on is whatever this provider yields; this class does not choose or wrap it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISendingMetricsInteractor> sendingMetricsInteractorProvider;

  private AppModule_ProvideAnalyticsInteractorFactory(AppModule module,
      Provider<ISchedulersProvider> schedulersProvider, Provider<IAppLifecycle> lifecycleProvider,
      Provider<IMetricsDBInteractor> metricsDBInteractorProvider, Provider<Context> contextProvider,
      Provider<ISendingMetricsInteractor> sendingMetricsInteractorProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.metricsDBInteractorProvider = metricsDBInteractorProvider;
    this.contextProvider = contextProvider;
    this.sendingMetricsInteractorProvider = sendingMetricsInteractorProvider;
  }

  /**
   * Arguments go in the order schedulers, lifecycle, metrics DB, context, then sending interactor,
   * and the providers are called in that order. An exception from one stops the rest and skips the
   * module call.
   */
  @Override
  public IAnalyticsInteractor get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideAnalyticsInteractor(
                schedulersProvider.get(),
                lifecycleProvider.get(),
                metricsDBInteractorProvider.get(),
                contextProvider.get(),
                sendingMetricsInteractorProvider.get()));
  }

  /**
   * Keeps all five providers unresolved. The private constructor makes this the only way to obtain
   * the factory.
   */
  public static AppModule_ProvideAnalyticsInteractorFactory create(AppModule module,
      Provider<ISchedulersProvider> schedulersProvider, Provider<IAppLifecycle> lifecycleProvider,
      Provider<IMetricsDBInteractor> metricsDBInteractorProvider,
      Provider<Context> contextProvider,
      Provider<ISendingMetricsInteractor> sendingMetricsInteractorProvider) {
    return new AppModule_ProvideAnalyticsInteractorFactory(module, schedulersProvider, lifecycleProvider, metricsDBInteractorProvider, contextProvider, sendingMetricsInteractorProvider);
  }

  /** Proxies {@link AppModule#provideAnalyticsInteractor(ISchedulersProvider,IAppLifecycle,IMetricsDBInteractor,Context,ISendingMetricsInteractor)}. */
  public static IAnalyticsInteractor provideInteractor(AppModule instance,
      ISchedulersProvider schedulersProvider, IAppLifecycle lifecycle,
      IMetricsDBInteractor metricsDBInteractor, Context context,
      ISendingMetricsInteractor sendingMetricsInteractor) {
    // Bypasses the providers, but a null from the module still ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(
            instance.provideAnalyticsInteractor(
                schedulersProvider, lifecycle, metricsDBInteractor, context, sendingMetricsInteractor));
  }
}
