/*
 * Provides the shared core of verification that the adapter flow builds on: an in-memory
 * IKeyStorage, the remote EBS API provider, EbsRepository over them, and EbsInteractor over that
 * repository. It also binds IVerificationCategoryProvider, which both repositories and the
 * verification event recorder take as input. All bindings are @Singleton, so the key storage and
 * the category provider are one instance per component for every consumer.
 */
package ru.obretec.mobile.ebs.di.module.verification

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage
import ru.obretec.ebs.core.oldcore.api.domain.storage.StorageType
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.ebs.verification.ebs.api.interactor.IEbsInteractor
import ru.obretec.ebs.verification.ebs.api.repository.IEbsRepository
import ru.obretec.ebs.verification.ebs.base.categoryProvider.VerificationCategoryProvider
import ru.obretec.ebs.verification.ebs.base.data.provider.IRemoteEbsApiProvider
import ru.obretec.ebs.verification.ebs.base.data.provider.RemoteEbsApiProvider
import ru.obretec.ebs.verification.ebs.base.interactor.EbsInteractor
import ru.obretec.ebs.verification.ebs.base.repository.EbsRepository

@Module
internal class CoreVerificationModule {
    @Singleton
    @Provides
    fun provideEbsInMemoryKeyStorage(managerStorage: IManagerStorage): IKeyStorage {
        // This is an unqualified binding, so any IKeyStorage injection in the same component
        // receives this single storage. That includes EbsRepository and AdapterRepository. The
        // manager creates it for StorageType.IN_MEMORY.
        return managerStorage.createKeyStorage(StorageType.IN_MEMORY)
    }

    @Singleton
    @Provides
    fun provideEbsInteractor(
        ebsRepository: IEbsRepository,
        appInteractor: IAppInteractor,
        paramsInteractor: IParamsInteractor,
        schedulersProvider: ISchedulersProvider,
        envChecker: EnvCheckerFeature
    ): IEbsInteractor {
        // Consumes the IEbsRepository bound below. Argument order must match EbsInteractor's
        // constructor.
        return EbsInteractor(ebsRepository, appInteractor, paramsInteractor, schedulersProvider, envChecker)
    }

    @Singleton
    @Provides
    fun provideEbsRepository(
        ebsApiProvider: IRemoteEbsApiProvider,
        keyStorage: IKeyStorage,
        fileManager: IFileManager,
        devProcessor: IDevProcessor,
        buildConfigProvider: IBuildConfigProvider,
        requestEventRecorder: IRequestEventsRecorder,
        categoryProvider: IVerificationCategoryProvider
    ): IEbsRepository {
        // Arguments are positional, so their order must match EbsRepository's constructor.
        // keyStorage here is the in-memory storage from provideEbsInMemoryKeyStorage.
        return EbsRepository(
            ebsApiProvider,
            keyStorage,
            fileManager,
            devProcessor,
            buildConfigProvider,
            requestEventRecorder,
            categoryProvider
        )
    }

    /**
     * Uses the same named okhttp client provider as the adapter API and session providers, so a
     * change to the qualifier string must be made in all three places.
     */
    @Singleton
    @Provides
    fun provideRemoteEbsApiProvider(
        appInteractor: IAppInteractor,
        @Named("gost_ok_http_client_provider_with_app_interceptor") okHttpClientProvider: IOkHttpClientProvider,
        gson: Gson
    ): IRemoteEbsApiProvider {
        return RemoteEbsApiProvider(
            appInteractor,
            okHttpClientProvider,
            gson
        )
    }

    @Singleton
    @Provides
    fun provideVerificationCategoryProvider(
        appStateRepository: IAppStateRepository
    ): IVerificationCategoryProvider {
        // Built from IAppStateRepository, the same repository that the adapter flow interactor
        // receives.
        return VerificationCategoryProvider(appStateRepository)
    }
}
