/*
 * Declares a module with a subcomponent and its factory, through which dagger.android injects the
 * members of a MetricsBroadcastReceiver instance.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.obretec.ebs.core_logging.domain.MetricsBroadcastReceiver;

@dagger.Module
public abstract class BroadcastModule_ContributesMetricsBroadcastReceiver {

    @Subcomponent
    public interface MetricsBroadcastReceiverSubcomponent extends AndroidInjector<MetricsBroadcastReceiver> {
        @Subcomponent.Factory
        interface Factory extends   AndroidInjector.Factory<MetricsBroadcastReceiver> {}
    }

}
