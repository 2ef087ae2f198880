/*
 * Supplies an ICertificatesRepository built by CertificatesModule.provideCertificatesRepository
 * from an ISetupSkziParamProvider and an ICaProvider. get resolves both from their providers at
 * call time and passes them through the static proxy, which checks that the module's result is
 * non-null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.repository.ICertificatesRepository;
import ru.obretec.ebs.security.skzi.api.ICaProvider;
import ru.obretec.ebs.security.skzi.api.ISetupSkziParamProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificatesModule_ProvideCertificatesRepositoryFactory implements Factory<ICertificatesRepository> {
    private final CertificatesModule module;

    /**
     * The field holds a Provider of the ISetupSkziParamProvider, not the object itself. The object
     * is obtained only when get runs.
     */
    private final Provider<ISetupSkziParamProvider> setupSkziParamProvider;

    private final Provider<ICaProvider> caProvider;

    private CertificatesModule_ProvideCertificatesRepositoryFactory(CertificatesModule module,
            Provider<ISetupSkziParamProvider> setupSkziParamProvider,
            Provider<ICaProvider> caProvider) {
        this.module = module;
        this.setupSkziParamProvider = setupSkziParamProvider;
        this.caProvider = caProvider;
    }

    @Override
    public ICertificatesRepository get() {
        // Nothing is cached here, so each call yields whatever the module returns for these
        // arguments, possibly a new repository each time.
        return proxyProvideCertificatesRepository(module, setupSkziParamProvider.get(), caProvider.get());
    }

    public static CertificatesModule_ProvideCertificatesRepositoryFactory create(CertificatesModule module,
            Provider<ISetupSkziParamProvider> setupSkziParamProvider,
            Provider<ICaProvider> caProvider) {
        return new CertificatesModule_ProvideCertificatesRepositoryFactory(module, setupSkziParamProvider, caProvider);
    }

    public static ICertificatesRepository proxyProvideCertificatesRepository(CertificatesModule instance,
            ISetupSkziParamProvider setupSkziParamProvider, ICaProvider caProvider) {
        // A null from the module throws NullPointerException at this point rather than at first
        // use.
        return Preconditions.checkNotNullFromProvides(instance.provideCertificatesRepository(setupSkziParamProvider, caProvider));
    }
}
