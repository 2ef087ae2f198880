/*
 * Wires two parallel request chains for ESIA, plus the delegation objects beside them. Each chain
 * runs an OkHttp provider into a RequestProcessor with Gson, then into a GostRequestRepository
 * with key storage, then into a GostRequestInteractor with the session cookie handler, web view
 * recorder and context. The unqualified chain starts from EsiaGostProvider over ISecuritySSL. The
 * "auth_client" chain starts from AuthClientProvider, and each later link asks for the
 * "auth_client" version of the link before it. The delegation repository uses the "gost_alt" core
 * API provider, so it belongs to neither chain.
 */
package ru.obretec.mobile.ebs.di.module.app

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obretec.ebs.common.esia.controllers.GostRequestInteractor
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.esia.cookie.GostSessionCookieHandler
import ru.obretec.ebs.common.esia.data.api.IRequestProcessor
import ru.obretec.ebs.common.esia.data.api.RequestProcessor
import ru.obretec.ebs.common.esia.data.provider.IEsiaOkHttpProvider
import ru.obretec.ebs.common.esia.repository.GostRequestRepository
import ru.obretec.ebs.common.esia.repository.IGostRequestRepository
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.network.IOkHttpConfigurator
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IEsiaWebViewEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL
import ru.obretec.mobile.ebs.domain.auth.AuthClientProvider
import ru.obretec.mobile.ebs.domain.esia.EsiaGostProvider
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationManager
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationRepository
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationRepository
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager

/**
 * Two chains to ESIA: the GOST one over ISecuritySSL, which the app uses, and the plain
 * "auth_client" one over AuthClientProvider.
 */
@Module
class EsiaModule {

    /**
     * This is the unqualified IEsiaOkHttpProvider, so every injection point without a qualifier
     * receives it, including provideGostRequestProcessor.
     */
    @Provides
    fun provideGostProvider(ssl: ISecuritySSL, configurator: IOkHttpConfigurator): IEsiaOkHttpProvider =
        EsiaGostProvider(ssl, configurator)

    /**
     * The qualifier keeps this from clashing with the binding above. Without it, Dagger would
     * report two bindings for IEsiaOkHttpProvider and fail to build the graph.
     */
    @Provides
    @Named("auth_client")
    fun provideAuthClientProvider(configurator: IOkHttpConfigurator): IEsiaOkHttpProvider =
        AuthClientProvider(configurator)

    /**
     * Both processors are the same class with the same Gson binding; they differ only in which
     * OkHttp provider they wrap.
     */
    @Provides
    fun provideGostRequestProcessor(esiaOkHttpProvider: IEsiaOkHttpProvider, gson: Gson): IRequestProcessor =
        RequestProcessor(esiaOkHttpProvider, gson)

    @Provides
    @Named("auth_client")
    fun provideRequestProcessor(
        @Named("auth_client") okHttpProvider: IEsiaOkHttpProvider,
        gson: Gson
    ): IRequestProcessor = RequestProcessor(okHttpProvider, gson)

    /**
     * This receives the unqualified processor, so it continues the GOST chain.
     */
    @Provides
    fun provideGostRequestRepository(processor: IRequestProcessor, storage: IKeyStorage): IGostRequestRepository =
        GostRequestRepository(processor, storage)

    /**
     * Both repositories share the same key storage binding and differ only in the processor.
     */
    @Provides
    @Named("auth_client")
    fun provideRequestRepository(
        @Named("auth_client") processor: IRequestProcessor,
        storage: IKeyStorage
    ): IGostRequestRepository = GostRequestRepository(processor, storage)

    /**
     * The cookie handler is injected by its class type rather than an interface, so both
     * controllers ask for the same binding.
     */
    @Provides
    fun provideGostEsiaController(
        repository: IGostRequestRepository,
        handler: GostSessionCookieHandler,
        recorder: IEsiaWebViewEventsRecorder,
        context: Context
    ): IGostRequestInteractor = GostRequestInteractor(repository, handler, recorder, context)

    /**
     * This is built exactly like the GOST controller above; only the repository, and the OkHttp
     * provider underneath it, differ.
     */
    @Provides
    @Named("auth_client")
    fun provideEsiaController(
        @Named("auth_client") repository: IGostRequestRepository,
        handler: GostSessionCookieHandler,
        recorder: IEsiaWebViewEventsRecorder,
        context: Context
    ): IGostRequestInteractor = GostRequestInteractor(repository, handler, recorder, context)

    /**
     * The core API provider is taken under "gost_alt", a qualifier that no method in this module
     * provides, so the binding must exist elsewhere in the component.
     */
    @Provides
    fun provideEsiaDelegationRepository(
        @Named("gost_alt") coreApiProvider: ICoreApiProvider,
        gson: Gson,
        keyStorage: IKeyStorage,
        requestEventsRecorder: IRequestEventsRecorder
    ): IEsiaDelegationRepository = EsiaDelegationRepository(coreApiProvider, gson, keyStorage, requestEventsRecorder)

    /**
     * The eight collaborators are passed in the order declared, and the repository is the one
     * built by provideEsiaDelegationRepository above.
     */
    @Provides
    fun provideEsiaDelegationManager(
        repository: IEsiaDelegationRepository,
        schedulers: ISchedulersProvider,
        appInteractor: IAppInteractor,
        linksManager: LinksManager,
        appStateRepository: IAppStateRepository,
        authEventsRecorder: IAuthEventsRecorder,
        externalAgreementInteractor: IExternalAgreementInteractor,
        devProcessor: IDevProcessor
    ): IEsiaDelegationManager = EsiaDelegationManager(
        repository,
        schedulers,
        appInteractor,
        linksManager,
        appStateRepository,
        authEventsRecorder,
        externalAgreementInteractor,
        devProcessor
    )
}
