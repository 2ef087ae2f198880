package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.android.ContributesAndroidInjector

import ru.obretec.ebs.core_logging.domain.MetricsBroadcastReceiver

/**
 * Lets MetricsBroadcastReceiver be injected through the app's DispatchingAndroidInjector.
 */
@Module
abstract class BroadcastModule {

    @ContributesAndroidInjector
    abstract fun contributesMetricsBroadcastReceiver(): MetricsBroadcastReceiver
}
