/*
 * Fills the metricsInteractor field of an existing MetricsBroadcastReceiver with an
 * ISendingMetricsInteractor drawn from a javax.inject Provider. The field is set only after the
 * receiver exists, so code that reads it before injectMembers runs sees the unassigned value.
 */
package ru.obretec.ebs.core_logging.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor;

@QualifierMetadata
@DaggerGenerated
public final class MetricsBroadcastReceiver_MembersInjector implements MembersInjector<MetricsBroadcastReceiver> {
  private final Provider<ISendingMetricsInteractor> metricsInteractorProvider;

  public MetricsBroadcastReceiver_MembersInjector(Provider<ISendingMetricsInteractor> metricsInteractorProvider) {
    this.metricsInteractorProvider = metricsInteractorProvider;
  }

  @Override
  public void injectMembers(MetricsBroadcastReceiver instance) {
    injectMetricsInteractor(instance, metricsInteractorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null argument is
   * stored as is, and a second call replaces the earlier interactor.
   */
  public static void injectMetricsInteractor(MetricsBroadcastReceiver instance,
      ISendingMetricsInteractor metricsInteractor) {
    instance.metricsInteractor = metricsInteractor;
  }
}
