/*
 * Dagger factory for UpgradeBioStatusPresenter, which takes no dependencies, so get() just calls
 * newInstance and returns a new presenter each time.
 */
package ru.obretec.mobile.ebs.presentation.bio_status;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UpgradeBioStatusPresenter_Factory implements Factory<UpgradeBioStatusPresenter> {
    @Override
    public UpgradeBioStatusPresenter get() {
        return newInstance();
    }

    // Holder class: the JVM creates INSTANCE only when InstanceHolder is initialized, which
    // happens on the first read of that field.
    private static final class InstanceHolder {
        static final UpgradeBioStatusPresenter_Factory INSTANCE = new UpgradeBioStatusPresenter_Factory();
    }

    public static UpgradeBioStatusPresenter newInstance() {
        return new UpgradeBioStatusPresenter();
    }
}
