/*
 * Wires the adapter-based verification flow into Dagger. The remote adapter API and EBS session
 * providers feed AdapterRepository, which feeds AdapterInteractor, and that in turn is combined
 * with IEbsInteractor and the other collaborators into AdapterVerificationFlowInteractor, bound as
 * IVerificationFlowInteractor. Every binding here is @Singleton, so a component holds one instance
 * of each and every consumer shares it. Navigation binds IVerificationRouter to
 * AdapterVerificationRouter over the app router and the error handler. Dagger derives the call
 * order from the parameter types, so the provider methods may sit in any order.
 */
package ru.obretec.mobile.ebs.di.module.verification

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core_logging.domain.recorder.VerificationEventRecorder
import ru.obretec.ebs.security.gost_cert.interactor.IServerGostCertificatesInteractor
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.verification.adapter.api.interactor.IAdapterInteractor
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteAdapterApiProvider
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteEbsSessionProvider
import ru.obretec.ebs.verification.adapter.base.data.provider.RemoteAdapterApiProvider
import ru.obretec.ebs.verification.adapter.base.data.provider.RemoteEbsSessionProvider
import ru.obretec.ebs.verification.adapter.base.interactor.AdapterInteractor
import ru.obretec.ebs.verification.adapter.base.repository.AdapterRepository
import ru.obretec.ebs.verification.adapter.base.repository.IAdapterRepository
import ru.obretec.ebs.verification.ebs.api.interactor.IEbsInteractor
import ru.obretec.ebs.verification.flow.adapter.interactor.AdapterVerificationFlowInteractor
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.domain.verification.navigation.adapter.AdapterVerificationRouter
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

/**
 * Internal, so only code in the same Kotlin module can reference it. The component that installs
 * it must also supply the inputs not provided here, such as Gson, IAppInteractor, IEbsInteractor
 * and the named okhttp client provider.
 */
@Module
internal class AdapterVerificationModule {
    @Singleton
    @Provides
    fun provideAdapterInteractor(
        adapterRepository: IAdapterRepository,
        verificationEventRecorder: IVerificationEventRecorder
    ): IAdapterInteractor {
        // The verification event recorder comes from provideVerificationEventRecorder below, so
        // adapter events and other consumers of that recorder share one instance.
        return AdapterInteractor(adapterRepository, verificationEventRecorder)
    }

    @Singleton
    @Provides
    fun provideAdapterRepository(
        adapterProvider: IRemoteAdapterApiProvider,
        ebsSessionProvider: IRemoteEbsSessionProvider,
        keyStorage: IKeyStorage,
        requestEventRecorder: IRequestEventsRecorder,
        categoryProvider: IVerificationCategoryProvider
    ): IAdapterRepository {
        // Arguments are positional, so their order must match AdapterRepository's constructor.
        // IKeyStorage is the unqualified binding, which CoreVerificationModule supplies as
        // in-memory storage when both modules share a component.
        return AdapterRepository(adapterProvider, ebsSessionProvider, keyStorage, requestEventRecorder, categoryProvider)
    }

    @Singleton
    @Provides
    fun provideRemoteAdapterApiProvider(
        @Named("gost_ok_http_client_provider_with_app_interceptor") okHttpClientProvider: IOkHttpClientProvider,
        gson: Gson,
        appInteractor: IAppInteractor,
    ): IRemoteAdapterApiProvider {
        return RemoteAdapterApiProvider(okHttpClientProvider, gson, appInteractor)
    }

    @Singleton
    @Provides
    fun provideRemoteEbsSessionProvider(
        appInteractor: IAppInteractor,
        @Named("gost_ok_http_client_provider_with_app_interceptor") okHttpClientProvider: IOkHttpClientProvider,
    ): IRemoteEbsSessionProvider {
        return RemoteEbsSessionProvider(appInteractor, okHttpClientProvider)
    }

    @Singleton
    @Provides
    fun provideVerificationEventRecorder(
        savingMetricsInteractor: ISavingMetricsInteractor,
        categoryProvider: IVerificationCategoryProvider
    ): IVerificationEventRecorder {
        // Shares its IVerificationCategoryProvider with provideAdapterRepository, so both the
        // request events and the verification events use the same category provider instance.
        return VerificationEventRecorder(savingMetricsInteractor, categoryProvider)
    }

    @Suppress("MaxLineLength")
    @Singleton
    @Provides
    fun provideVerificationFlowInteractor(
        appInteractor: IAppInteractor,
        registrationInteractor: IRegistrationInteractor,
        adapterInteractor: IAdapterInteractor,
        ebsInteractor: IEbsInteractor,
        expanseInteractor: IExpanseInteractor,
        permissionManager: IPermissionManager,
        schedulersProvider: ISchedulersProvider,
        serverGostCertificatesInteractor: IServerGostCertificatesInteractor,
        appStateRepository: IAppStateRepository
    ): IVerificationFlowInteractor {
            // This is the only IVerificationFlowInteractor binding in this module. Because it is a
            // singleton, every presenter in VerificationPresentModule receives this one
            // AdapterVerificationFlowInteractor when both modules are in one component, so all
            // screens share a single instance.
            return AdapterVerificationFlowInteractor(
                appInteractor,
                registrationInteractor,
                adapterInteractor,
                ebsInteractor,
                expanseInteractor,
                permissionManager,
                schedulersProvider,
                serverGostCertificatesInteractor,
                appStateRepository
            )
    }

    @Provides
    @Singleton
    fun provideVerificationRouter(
        router: AppRouter,
        errorHandler: IErrorHandlerV2,
    ): IVerificationRouter {
        // Binds the router interface to the adapter variant. Presenters that ask for
        // IVerificationRouter all get this single instance.
        return AdapterVerificationRouter(router, errorHandler)
    }
}
