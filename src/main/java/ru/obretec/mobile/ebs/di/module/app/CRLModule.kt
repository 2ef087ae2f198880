/*
 * Sets up certificate revocation list handling. An API created from the shared Retrofit feeds a
 * repository. The interactor combines that repository with the file manager and a config whose
 * expiry check depends on dev mode. A separate binding turns the flavor's crlFiles pairs of file
 * name and URLs into CRL entries, each given the config's crlFolderName.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.security.crl.entity.CRL
import ru.obretec.ebs.security.crl.entity.CRLInteractorConfig
import ru.obretec.ebs.security.crl.interactor.CRLInteractor
import ru.obretec.ebs.security.crl.interactor.ICRLInteractor
import ru.obretec.ebs.security.crl.remote.ICRLRemoteApi
import ru.obretec.ebs.security.crl.repository.CRLRepository
import ru.obretec.ebs.security.crl.repository.ICRLRepository

@Module
class CRLModule {

    /**
     * Dagger binds by return type, so this supplies ICRLRemoteApi, built from the unqualified
     * Retrofit.
     */
    @Provides
    fun provideRegistrationApi(retrofit: Retrofit): ICRLRemoteApi =
        retrofit.create(ICRLRemoteApi::class.java)

    /**
     * The repository gets only the remote API; the file manager is given to the interactor
     * instead.
     */
    @Provides
    fun provideCRLRepository(crlRemoteApi: ICRLRemoteApi): ICRLRepository = CRLRepository(crlRemoteApi)

    /**
     * In dev mode a stored CRL is accepted without reading its dates.
     */
    @Provides
    fun provideCrlInteractorConfig(devProcessor: IDevProcessor): CRLInteractorConfig =
        CRLInteractorConfig(checkExpired = !devProcessor.isDevMode())

    /**
     * The config is unscoped, so isDevMode() is read each time the config is built and passed in
     * here. For example, dev mode true gives checkExpired = false for that interactor.
     */
    @Provides
    fun provideCRLInteractor(
        fileManager: IFileManager,
        crlRepository: ICRLRepository,
        crlInteractorConfig: CRLInteractorConfig
    ): ICRLInteractor = CRLInteractor(fileManager, crlRepository, crlInteractorConfig)

    /**
     * One entry per CRL file of the current flavor, all kept in the flavor's CRL folder.
     */
    @Provides
    fun provideCrlList(buildConfigProvider: IBuildConfigProvider): List<CRL> =
        buildConfigProvider.config.let { config ->
            config.crlFiles.map { (fileName, urls) -> CRL(config.crlFolderName, fileName, urls) }
        }
}
