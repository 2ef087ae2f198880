/*
 * Supplies DevProcessorParams through DevModule.provideDevProcessorParams from an
 * IBuildConfigProvider. get resolves that provider and calls the static proxy, which makes the
 * module call and rejects null. The result has the type that DevModule_ProvideDevProcessorFactory
 * takes as its params dependency.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.dev.DevProcessorParams;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevProcessorParamsFactory implements Factory<DevProcessorParams> {
    private final DevModule module;

    /**
     * The build config is obtained at get time, not at construction, so creating this factory does
     * not require it to exist yet.
     */
    private final Provider<IBuildConfigProvider> buildConfigProvider;

    private DevModule_ProvideDevProcessorParamsFactory(DevModule module,
            Provider<IBuildConfigProvider> buildConfigProvider) {
        this.module = module;
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public DevProcessorParams get() {
        return proxyProvideDevProcessorParams(module, buildConfigProvider.get());
    }

    public static DevModule_ProvideDevProcessorParamsFactory create(DevModule module,
            Provider<IBuildConfigProvider> buildConfigProvider) {
        return new DevModule_ProvideDevProcessorParamsFactory(module, buildConfigProvider);
    }

    public static DevProcessorParams proxyProvideDevProcessorParams(DevModule instance,
            IBuildConfigProvider buildConfigProvider) {
        // A null return from provideDevProcessorParams becomes a NullPointerException rather than
        // being handed on.
        return Preconditions.checkNotNullFromProvides(instance.provideDevProcessorParams(buildConfigProvider));
    }
}
