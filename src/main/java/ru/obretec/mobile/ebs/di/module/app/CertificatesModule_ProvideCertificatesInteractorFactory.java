/*
 * Supplies an ICertificatesInteractor by handing a certificates repository and a security
 * repository to CertificatesModule.provideCertificatesInteractor. The factory keeps the module and
 * one provider for each dependency. get resolves the repository provider first and the security
 * repository provider second, then calls the static proxy, which rejects a null interactor.
 * Instances come only from create, because the constructor is private.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.interactor.ICertificatesInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.ICertificatesRepository;
import ru.obretec.ebs.core.oldcore.api.security.repository.ISecurityRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificatesModule_ProvideCertificatesInteractorFactory implements Factory<ICertificatesInteractor> {
    private final CertificatesModule module;

    /**
     * create must receive the providers in the constructor's order. The two provider types differ,
     * so swapping them fails to compile instead of misbinding silently.
     */
    private final Provider<ICertificatesRepository> repositoryProvider;

    private final Provider<ISecurityRepository> securityRepositoryProvider;

    private CertificatesModule_ProvideCertificatesInteractorFactory(CertificatesModule module,
            Provider<ICertificatesRepository> repositoryProvider,
            Provider<ISecurityRepository> securityRepositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.securityRepositoryProvider = securityRepositoryProvider;
    }

    @Override
    public ICertificatesInteractor get() {
        // Arguments are evaluated left to right. If the repository provider throws, the security
        // repository is never requested and no interactor is built.
        return proxyProvideCertificatesInteractor(module, repositoryProvider.get(), securityRepositoryProvider.get());
    }

    public static CertificatesModule_ProvideCertificatesInteractorFactory create(CertificatesModule module,
            Provider<ICertificatesRepository> repositoryProvider,
            Provider<ISecurityRepository> securityRepositoryProvider) {
        return new CertificatesModule_ProvideCertificatesInteractorFactory(module, repositoryProvider, securityRepositoryProvider);
    }

    public static ICertificatesInteractor proxyProvideCertificatesInteractor(CertificatesModule instance,
            ICertificatesRepository repository, ISecurityRepository securityRepository) {
        // A null return from the module raises NullPointerException here, not later where the
        // interactor is used.
        return Preconditions.checkNotNullFromProvides(instance.provideCertificatesInteractor(repository, securityRepository));
    }
}
