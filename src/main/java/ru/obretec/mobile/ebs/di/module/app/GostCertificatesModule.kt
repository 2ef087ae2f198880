/*
 * Binds the server GOST certificate pair: a repository that needs no dependencies, and an
 * interactor that combines it with the schedulers provider.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.security.gost_cert.interactor.IServerGostCertificatesInteractor
import ru.obretec.ebs.security.gost_cert.interactor.ServerGostCertificatesInteractor
import ru.obretec.ebs.security.gost_cert.repository.IServerGostCertificatesRepository
import ru.obretec.ebs.security.gost_cert.repository.ServerGostCertificatesRepository

@Module
class GostCertificatesModule {

    @Provides
    fun provideServerCertificatesRepository(): IServerGostCertificatesRepository =
        ServerGostCertificatesRepository()

    /**
     * This receives the repository from the method above; since neither method is scoped, each
     * interactor gets a new repository.
     */
    @Provides
    fun provideServerCertificatesInteractor(
        repository: IServerGostCertificatesRepository,
        schedulersProvider: ISchedulersProvider
    ): IServerGostCertificatesInteractor = ServerGostCertificatesInteractor(repository, schedulersProvider)
}
