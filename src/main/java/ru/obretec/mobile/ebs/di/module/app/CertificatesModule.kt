/*
 * Binds the certificates chain: a repository built from the SKZI setup parameter provider and the
 * CA provider, and an interactor that joins that repository with the security repository.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.core.base.registration.interactor.CertificatesInteractor
import ru.obretec.ebs.core.base.registration.repository.CertificatesRepository
import ru.obretec.ebs.core.oldcore.api.registration.interactor.ICertificatesInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.ICertificatesRepository
import ru.obretec.ebs.core.oldcore.api.security.repository.ISecurityRepository
import ru.obretec.ebs.security.skzi.api.ICaProvider
import ru.obretec.ebs.security.skzi.api.ISetupSkziParamProvider

@Module
class CertificatesModule {

    /**
     * Both inputs are resolved by type, with no qualifier.
     */
    @Provides
    fun provideCertificatesRepository(
        setupSkziParamProvider: ISetupSkziParamProvider,
        caProvider: ICaProvider
    ): ICertificatesRepository = CertificatesRepository(setupSkziParamProvider, caProvider)

    /**
     * Gets the certificates repository through its interface from the binding above; the security
     * repository comes from elsewhere in the graph.
     */
    @Provides
    fun provideCertificatesInteractor(
        repository: ICertificatesRepository,
        securityRepository: ISecurityRepository
    ): ICertificatesInteractor = CertificatesInteractor(repository, securityRepository)
}
