/*
 * Supplies the List of CRL entries that CRLModule.provideCrlList builds from an
 * IBuildConfigProvider. create wraps the module and the provider, and get resolves the build
 * config on demand and hands it to the static proxy.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.security.crl.entity.CRL;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CRLModule_ProvideCrlListFactory implements Factory<List<CRL>> {
    private final CRLModule module;

    /**
     * This is resolved only inside get, not when the factory is created, so the build config need
     * not exist until a list is first requested.
     */
    private final Provider<IBuildConfigProvider> buildConfigProvider;

    private CRLModule_ProvideCrlListFactory(CRLModule module,
            Provider<IBuildConfigProvider> buildConfigProvider) {
        this.module = module;
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public List<CRL> get() {
        // The factory stores no list, so every call runs provideCrlList again and returns whatever
        // new or shared list the module produces.
        return proxyProvideCrlList(module, buildConfigProvider.get());
    }

    public static CRLModule_ProvideCrlListFactory create(CRLModule module,
            Provider<IBuildConfigProvider> buildConfigProvider) {
        return new CRLModule_ProvideCrlListFactory(module, buildConfigProvider);
    }

    /**
     * Callable without a factory instance. The module's result passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static List<CRL> proxyProvideCrlList(CRLModule instance,
            IBuildConfigProvider buildConfigProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideCrlList(buildConfigProvider));
    }
}
