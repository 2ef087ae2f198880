package ru.obretec.ebs.core_logging.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor;

@QualifierMetadata
@DaggerGenerated
public final class MetricsBroadcastReceiver_MembersInjector implements MembersInjector<MetricsBroadcastReceiver> {
  @Override
  public void injectMembers(MetricsBroadcastReceiver instance) {
    injectMetricsInteractor(instance, (ISendingMetricsInteractor) null);
  }

  public static void injectMetricsInteractor(MetricsBroadcastReceiver instance,
      ISendingMetricsInteractor metricsInteractor) {
    // Direct assignment requires metricsInteractor to be non-private and visible from this
    // package.
    instance.metricsInteractor = metricsInteractor;
  }
}
