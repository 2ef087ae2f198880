/*
 * Supplies a CRLInteractorConfig by passing an IDevProcessor to
 * CRLModule.provideCrlInteractorConfig. The only way to get an instance is create, because the
 * constructor is private. get obtains the processor from its provider at call time and routes it
 * through the static proxy, which makes the module call and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.security.crl.entity.CRLInteractorConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CRLModule_ProvideCrlInteractorConfigFactory implements Factory<CRLInteractorConfig> {
    private final CRLModule module;

    /**
     * This holds a Provider, not a processor. Its get runs inside every get of this factory, so
     * whether configs share one IDevProcessor depends on how this provider is bound.
     */
    private final Provider<IDevProcessor> devProcessorProvider;

    private CRLModule_ProvideCrlInteractorConfigFactory(CRLModule module,
            Provider<IDevProcessor> devProcessorProvider) {
        this.module = module;
        this.devProcessorProvider = devProcessorProvider;
    }

    @Override
    public CRLInteractorConfig get() {
        return proxyProvideCrlInteractorConfig(module, devProcessorProvider.get());
    }

    public static CRLModule_ProvideCrlInteractorConfigFactory create(CRLModule module,
            Provider<IDevProcessor> devProcessorProvider) {
        return new CRLModule_ProvideCrlInteractorConfigFactory(module, devProcessorProvider);
    }

    public static CRLInteractorConfig proxyProvideCrlInteractorConfig(CRLModule instance,
            IDevProcessor devProcessor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // caller of get or of this proxy receives a null config.
        return Preconditions.checkNotNullFromProvides(instance.provideCrlInteractorConfig(devProcessor));
    }
}
