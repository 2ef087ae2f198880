/*
 * Wires the app layer's dependency graph for Dagger by binding each interface to a concrete
 * implementation built from other graph objects. None of the provider methods has a scope
 * annotation, so Dagger calls the method again, and builds a new object, for every injection
 * point. Several chains meet here. FileRewriter and FileManagerConfigurator feed FileManager,
 * which feeds BioSelfRegDeleteInteractor. AppVersionManager, HashVerifyRepository and HashVerifier
 * feed HashVerifyInteractor, which joins AppInfo in AppInteractor. The event recorders and the
 * screen events controller all write through the injected ISavingMetricsInteractor.
 */
package ru.obretec.mobile.ebs.di.module.app

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.common.esia.cookie.GostSessionCookieHandler
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.base.TimeLogger
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.common.storage.api.ICache
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.IFileRewriter
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.common.storage.base.FileManager
import ru.obretec.ebs.common.storage.base.FileManagerConfigurator
import ru.obretec.ebs.common.storage.base.FileRewriter
import ru.obretec.ebs.core.base.app.interactor.AppInteractor
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.base.data.network.interceptors.logout.LogoutInterceptor
import ru.obretec.ebs.core.base.hashverify.AppVersionManager
import ru.obretec.ebs.core.base.hashverify.HashVerifier
import ru.obretec.ebs.core.base.hashverify.IAppVersionManager
import ru.obretec.ebs.core.base.hashverify.IHashVerifier
import ru.obretec.ebs.core.base.hashverify.interactor.HashVerifyInteractor
import ru.obretec.ebs.core.base.hashverify.interactor.IHashVerifyInteractor
import ru.obretec.ebs.core.base.hashverify.repository.HashVerifyRepository
import ru.obretec.ebs.core.base.hashverify.repository.IHashVerifyRepository
import ru.obretec.ebs.core.logging.api.api.dataSource.IMetricsApiSource
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.IAnalyticsInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IEnvCheckEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IEsiaWebViewEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsRepository
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.event.interactor.IEventInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.IMfoVerificationDeepLinkRepository
import ru.obretec.ebs.core.oldcore.api.registration.repository.ISelfRegStartDeepLinkRepository
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.ebs.core.params.api.system.IParamsCollector
import ru.obretec.ebs.core.ui.base.IVolumeDownPressedListener
import ru.obretec.ebs.core_logging.domain.category_provider.InitializationCategoryProvider
import ru.obretec.ebs.core_logging.domain.interactor.AnalyticsInteractor
import ru.obretec.ebs.core_logging.domain.interactor.SendingMetricsInteractor
import ru.obretec.ebs.core_logging.domain.recorder.AuthEventsRecorder
import ru.obretec.ebs.core_logging.domain.recorder.CoreEventsRecorder
import ru.obretec.ebs.core_logging.domain.recorder.DeeplinkEventRecorder
import ru.obretec.ebs.core_logging.domain.recorder.EnvCheckEventRecorder
import ru.obretec.ebs.core_logging.domain.recorder.EsiaWebViewEventsRecorder
import ru.obretec.ebs.core_logging.domain.recorder.RequestEventsRecorder
import ru.obretec.ebs.core_logging.repository.metrics.MetricsRepository
import ru.obretec.ebs.feature.push.data.serialization.PushTokenJsonSerializer
import ru.obretec.ebs.feature.push.entity.PushToken
import ru.obretec.ebs.security.skzi.api.IGostMessageDigestProvider
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting
import ru.obretec.mobile.ebs.data.ext_agreement.handler.StartSelfRegDeepLinkRouting
import ru.obretec.mobile.ebs.data.mfo_verification.handler.IMfoVerificationDeepLinkRouting
import ru.obretec.mobile.ebs.data.mfo_verification.handler.MfoVerificationDeepLinkRouting
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.ExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.logging.IScreenEventsController
import ru.obretec.mobile.ebs.domain.logging.ScreenEventsController
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.MfoVerificationInteractor
import ru.obretec.mobile.ebs.domain.self_reg.data.serialization.MetricsSerializer
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.Metrics
import ru.obretec.mobile.ebs.domain.self_reg.interactor.BioSelfRegDeleteInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegDeleteInteractor
import ru.obretec.mobile.ebs.domain.session.ISessionRepository
import ru.obretec.mobile.ebs.domain.session.SessionRepository
import ru.obretec.mobile.ebs.model.data.serialization.PartnerPlaceDeserializer
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager
import ru.obretec.mobile.ebs.ui.base.VolumeDownPressedListener
import ru.obretec.mobile.ebs.utils.InstallReferrer
import ru.obretec.mobile.ebs.utils.LogoutManager
import ru.obretec.mobile.ebs.utils.PlayInstallReferrer

/**
 * Holds no fields, so every method is a stateless factory whose result depends only on its
 * arguments. The suppression is needed only because the module has one provider per binding.
 */
@Suppress("TooManyFunctions")
@Module
class AppModule {
    /**
     * Forwards all five dependencies positionally, so their order must match the SessionRepository
     * constructor. Because the method is unscoped, each injection gets its own SessionRepository
     * instance.
     */
    @Provides
    fun provideSessionRepository(
        appLifecycle: IAppLifecycle,
        appInteractor: IAppInteractor,
        schedulersProvider: ISchedulersProvider,
        devProcessor: IDevProcessor,
        appStateData: IAppStateRepository,
    ): ISessionRepository = SessionRepository(appLifecycle, appInteractor, schedulersProvider, devProcessor, appStateData)

    /**
     * Hands the listener the config object read from buildConfigProvider at creation time, not the
     * provider itself. The listener therefore sees the build configuration as it stood when this
     * method ran.
     */
    @Provides
    fun provideVolumeDownPressedListener(
        router: AppRouter,
        buildConfigProvider: IBuildConfigProvider,
    ): IVolumeDownPressedListener = VolumeDownPressedListener(
        router,
        buildConfigProvider.config,
    )

    /**
     * Builds a recorder whose only collaborator is the saving interactor. Request events therefore
     * reach storage through the same path as the other recorders in this module.
     */
    @Provides
    fun provideRequestEventsRecorder(
        savingMetricsInteractor: ISavingMetricsInteractor,
    ): IRequestEventsRecorder = RequestEventsRecorder(savingMetricsInteractor)

    /**
     * Pairs the saving interactor with the initialization category provider built by
     * provideInitializationCategoryProvider from the app state repository.
     */
    @Provides
    fun provideCoreEventsRecorder(
        savingMetricsInteractor: ISavingMetricsInteractor,
        initializationCategoryProvider: IInitializationCategoryProvider,
    ): ICoreEventsRecorder = CoreEventsRecorder(
        savingMetricsInteractor,
        initializationCategoryProvider
    )

    /**
     * The parameter order differs from the constructor order. logoutInterceptor is declared third
     * here but passed last, so the positional arguments must be kept in the constructor's order,
     * not the parameter order. Swapping two arguments of the same type would still compile but
     * would wire them wrongly.
     */
    @Provides
    fun provideLogoutManager(
        pinAuthInteractor: IPinAuthInteractor,
        router: AppRouter,
        logoutInterceptor: LogoutInterceptor,
        appInteractor: IAppInteractor,
        activeDevicesInteractor: IActiveDevicesInteractor,
        registrationInteractor: IRegistrationInteractor,
        appStateData: IAppStateRepository,
        skziInteractor: ISkziLibStateHolder,
        schedulersProvider: ISchedulersProvider,
        cookieHandler: GostSessionCookieHandler,
        responseCacher: IUserResponseCacher,
    ): ILogoutManager = LogoutManager(
        pinAuthInteractor,
        router,
        appInteractor,
        activeDevicesInteractor,
        registrationInteractor,
        appStateData,
        skziInteractor,
        schedulersProvider,
        cookieHandler,
        responseCacher,
        logoutInterceptor,
    )

    /**
     * Enables or disables timing logs from appInfo.type.isLoggingEnabled. Since AppInfo comes from
     * provideAppInfo, this is the same build config object that provideAppInfo stores in the type
     * field.
     */
    @Provides
    fun provideTimeLogger(appInfo: AppInfo): ITimeLogger = TimeLogger(appInfo.type.isLoggingEnabled)

    /**
     * Uses named arguments, so the order of the arguments here need not match the constructor. The
     * controller receives both the fragment-level and the app-level lifecycle observer, plus the
     * saving interactor it writes screen events to.
     */
    @Provides
    fun provideScreenEventsController(
        lifecycleObserver: IFragmentLifecycleObserver,
        savingMetricsInteractor: ISavingMetricsInteractor,
        appLifecycleObserver: IAppLifecycle,
    ): IScreenEventsController = ScreenEventsController(
        lifecycleObserver = lifecycleObserver,
        appLifecycleObserver = appLifecycleObserver,
        savingMetricsInteractor = savingMetricsInteractor,
    )

    /**
     * The IFileManager comes from provideFileManager below. Each delete interactor therefore gets
     * its own FileManager, FileManagerConfigurator and FileRewriter.
     */
    @Provides
    fun provideBioSelfRegDeleteInteractor(fileManager: IFileManager): IBioSelfRegDeleteInteractor =
        BioSelfRegDeleteInteractor(fileManager)

    /**
     * Combines the Android context with the configurator and rewriter from the two providers that
     * follow. Dagger resolves those two first, whatever order the methods appear in.
     */
    @Provides
    fun provideFileManager(
        context: Context,
        configurator: FileManagerConfigurator,
        fileRewriter: IFileRewriter,
    ): IFileManager = FileManager(context, configurator, fileRewriter)

    /**
     * Samples devProcessor.isUseExternalStorage() once, when the configurator is built. A later
     * change to that flag only reaches FileManager instances created after the change.
     */
    @Provides
    fun provideFileManagerConfigurator(processor: IDevProcessor): FileManagerConfigurator =
        FileManagerConfigurator(processor.isUseExternalStorage())

    /**
     * Takes no dependencies, so this is the leaf of the file-storage chain. It returns a fresh
     * FileRewriter on every call.
     */
    @Provides
    fun provideFileRewriter(): IFileRewriter = FileRewriter()

    /**
     * The method name says handler while the return type is the routing interface. Named arguments
     * map appStateData to appStateRepository, externalAgreementInteractor to
     * extAgreementInteractor and registrationInteractor to regInteractor.
     */
    @Provides
    fun provideStartSelfRegDeepLinkHandler(
        appRouter: AppRouter,
        appInteractor: IAppInteractor,
        personInteractor: IPersonInteractor,
        pinAuthInteractor: IPinAuthInteractor,
        externalAgreementInteractor: IExternalAgreementInteractor,
        registrationInteractor: IRegistrationInteractor,
        appStateData: IAppStateRepository
    ): IStartSelfRegDeepLinkRouting = StartSelfRegDeepLinkRouting(
        router = appRouter,
        appInteractor = appInteractor,
        personInteractor = personInteractor,
        pinAuthInteractor = pinAuthInteractor,
        extAgreementInteractor = externalAgreementInteractor,
        regInteractor = registrationInteractor,
        appStateRepository = appStateData
    )

    /**
     * The routing object depends only on the interactor built in provideMfoVerificationInteractor.
     */
    @Provides
    fun provideMfoVerificationDeepLinkRouting(
        mfoVerificationInteractor: IMfoVerificationInteractor
    ): IMfoVerificationDeepLinkRouting = MfoVerificationDeepLinkRouting(mfoVerificationInteractor)

    /**
     * newBuilder starts from a copy of coreGson's settings, and the three adapters are added on
     * top of them, so coreGson itself is left unchanged. registerTypeAdapter binds each adapter to
     * that exact class only, not to its subclasses. PartnerPlace gets a deserializer, while
     * PushToken and Metrics get serializers.
     */
    @Provides
    fun provideGson(
        coreGson: Gson
    ): Gson =
        coreGson.newBuilder()
            .registerTypeAdapter(PartnerPlace::class.java, PartnerPlaceDeserializer())
            .registerTypeAdapter(PushToken::class.java, PushTokenJsonSerializer())
            .registerTypeAdapter(Metrics::class.java, MetricsSerializer())
            .create()

    /**
     * Because this is unscoped, AppInfo is rebuilt and every collector and build-config getter is
     * read again for each injection, including the one made through provideTimeLogger and
     * provideAppInteractor. The first argument is positional, so it must stay first. privateType
     * is fixed to false and never read from configuration.
     */
    @Provides
    fun provideAppInfo(
        paramsCollector: IParamsCollector,
        devProcessor: IDevProcessor,
        buildConfigProvider: IBuildConfigProvider,
    ): AppInfo = AppInfo(
        "ru.obretec.mobile.ebs.gosuslugi.intgost",
        type = buildConfigProvider.config,
        privateType = false,
        debugType = buildConfigProvider.config.isDebuggable,
        appVersion = paramsCollector.getAppVersion(),
        appVersionCode = paramsCollector.getAppVersionCode(),
        androidVersion = paramsCollector.getAndroidVersion(),
        deviceModel = paramsCollector.getDeviceModel(),
        esiaClientId = buildConfigProvider.config.clientId,
        deviceId = paramsCollector.getDeviceId(),
        layerAuthEndpoint = buildConfigProvider.config.layerAuthEndpoint,
        isBuildTypeReleaseOnly = buildConfigProvider.config.isBuildTypeReleaseOnly,
        isOldVerificationAvailable = buildConfigProvider.config.isOldVerificationAvailable,
        enableTestProviders = buildConfigProvider.config.isDev,
        isHashVerificationEnabled = buildConfigProvider.config.isHashVerificationEnabled,
    )

    /**
     * Gives the category provider the app state repository, which it needs in order to choose an
     * initialization category for the core events recorder.
     */
    @Provides
    fun provideInitializationCategoryProvider(
        appStateRepository: IAppStateRepository,
    ): IInitializationCategoryProvider = InitializationCategoryProvider(appStateRepository)

    /**
     * Builds the same way as the other recorders, with the saving interactor as its only
     * dependency.
     */
    @Provides
    fun provideDeeplinkEventRecorder(
        savingMetricsInteractor: ISavingMetricsInteractor
    ): IDeeplinkEventRecorder = DeeplinkEventRecorder(savingMetricsInteractor)

    /**
     * Maps parameter names to constructor names explicitly: appStateData becomes
     * appStateRepository and schedulersProvider becomes schedulers. The LinksManager is a new
     * instance from provideLinksManager.
     */
    @Provides
    fun provideMfoVerificationInteractor(
        appStateData: IAppStateRepository,
        schedulersProvider: ISchedulersProvider,
        mfoVerificationDeepLinkRepository: IMfoVerificationDeepLinkRepository,
        linksManager: LinksManager
    ): IMfoVerificationInteractor = MfoVerificationInteractor(
        appStateRepository = appStateData,
        schedulers = schedulersProvider,
        deepLinkRepository = mfoVerificationDeepLinkRepository,
        linksManager = linksManager
    )

    /**
     * Needs only the Android Context. Because it is unscoped, the MFO interactor and any other
     * consumer each get a separate LinksManager.
     */
    @Provides
    fun provideLinksManager(
        context: Context,
    ): LinksManager = LinksManager(context)

    /**
     * Passes the arguments positionally, in the order the AnalyticsInteractor constructor takes
     * them. The ISendingMetricsInteractor argument comes from provideMetricsInteractor, so
     * analytics sending runs through SendingMetricsInteractor.
     */
    @Provides
    fun provideAnalyticsInteractor(
        schedulersProvider: ISchedulersProvider,
        appLifecycleObserver: IAppLifecycle,
        metricsDBInteractor: IMetricsDBInteractor,
        context: Context,
        metricsInteractor: ISendingMetricsInteractor
    ): IAnalyticsInteractor =
        AnalyticsInteractor(
            schedulersProvider,
            appLifecycleObserver,
            metricsDBInteractor,
            context,
            metricsInteractor
        )


    /**
     * Combines the remote metrics repository with the database repository, app state, params
     * interactor and network manager. The sending interactor can therefore consult network state
     * alongside stored and remote metrics.
     */
    @Provides
    fun provideMetricsInteractor(
        metricsRepository: IMetricsRepository,
        metricsDBRepository: IMetricsDBRepository,
        appStateData: IAppStateRepository,
        paramsInteractor: IParamsInteractor,
        networkManager: INetworkManager
    ): ISendingMetricsInteractor =
        SendingMetricsInteractor(metricsRepository,
            metricsDBRepository,
            appStateData,
            paramsInteractor,
            networkManager
        )

    /**
     * The Gson argument is whatever Dagger resolves for the plain Gson key. MetricsRepository uses
     * it together with the api source and key storage.
     */
    @Provides
    fun provideMetricsRepository(
        gson: Gson,
        schedulersProvider: ISchedulersProvider,
        metricsApiSource: IMetricsApiSource,
        appRepository: IAppStateRepository,
        keyStorage: IKeyStorage
    ): IMetricsRepository = MetricsRepository(gson, schedulersProvider, metricsApiSource, appRepository, keyStorage)

    /**
     * Positional arguments follow the ExternalAgreementInteractor constructor order: state
     * repository, schedulers, then the self-registration deep-link repository.
     */
    @Provides
    fun provideExternalAgreementInteractor(
        appStateRepository: IAppStateRepository,
        schedulersProvider: ISchedulersProvider,
        selfRegStartDeepLinkRepository: ISelfRegStartDeepLinkRepository
    ): IExternalAgreementInteractor =
        ExternalAgreementInteractor(appStateRepository, schedulersProvider, selfRegStartDeepLinkRepository)

    /**
     * Binds the InstallReferrer abstraction to the Play-based implementation. Consumers depend
     * only on the abstraction, and each of them receives a new PlayInstallReferrer built on the
     * given context.
     */
    @Provides
    fun provideInstallReferrer(
        context: Context
    ): InstallReferrer = PlayInstallReferrer(context)

    /**
     * Eleven positional arguments that must stay in the AppInteractor constructor order. The
     * appInfo argument is a freshly built AppInfo, and hashVerifyInteractor and appVersionManager
     * come from the hash-verification providers below. The same IAppVersionManager type is also
     * injected separately into HashVerifyInteractor, and since nothing is scoped, the two receive
     * different instances.
     */
    @Provides
    fun provideAppInteractor(
        appRepository: IAppRepository,
        appInfo: AppInfo,
        cache: ICache,
        schedulers: ISchedulersProvider,
        securityInteractor: ISecurityInteractor,
        eventInteractor: IEventInteractor,
        hashVerifyInteractor: IHashVerifyInteractor,
        appVersionManager: IAppVersionManager,
        securityRecorder: ISecurityEventRecorder,
        appStateData: IAppStateRepository,
        skziInteractor: ISkziLibStateHolder,
    ): IAppInteractor = AppInteractor(
        appRepository,
        appInfo,
        cache,
        schedulers,
        securityInteractor,
        eventInteractor,
        hashVerifyInteractor,
        appVersionManager,
        securityRecorder,
        appStateData,
        skziInteractor,
    )

    /**
     * Builds the interactor from the version manager, the repository that records first-time
     * checks, the verifier, and the dev processor passed under the name devInteractor. All four
     * are positional and follow the constructor order.
     */
    @Provides
    fun provideHashVerifyInteractor(
        appVersionManager: IAppVersionManager,
        firstTimeCheckingRepository: IHashVerifyRepository,
        hashVerifier: IHashVerifier,
        devInteractor: IDevProcessor,
    ): IHashVerifyInteractor = HashVerifyInteractor(
        appVersionManager,
        firstTimeCheckingRepository,
        hashVerifier,
        devInteractor,
    )

    /**
     * Gives AppVersionManager only the Context. Whatever version data it reports must therefore be
     * derived from that Context.
     */
    @Provides
    fun provideAppVersionManager(
        context: Context,
    ): IAppVersionManager = AppVersionManager(
        context,
    )

    /**
     * Stores hash-verification state through IKeyStorage, the same storage type that
     * MetricsRepository receives.
     */
    @Provides
    fun provideHashVerifyRepository(
        keyStorage: IKeyStorage,
    ): IHashVerifyRepository = HashVerifyRepository(
        keyStorage,
    )

    /**
     * Combines the Context, the resource manager and a GOST message digest provider. Hashes are
     * therefore computed with the injected digest, not with a platform default.
     */
    @Provides
    fun provideHashVerifyer(
        context: Context,
        resources: IResourceManager,
        digestProvider: IGostMessageDigestProvider,
    ): IHashVerifier = HashVerifier(
        context,
        resources,
        digestProvider,
    )

    /**
     * Uses a block body instead of an expression body. The outcome is the same: a new recorder per
     * injection.
     */
    @Provides
    fun provideAuthEventsRecorder(savingMetricsInteractor: ISavingMetricsInteractor): IAuthEventsRecorder {
        // The saving interactor is the recorder's only collaborator, matching the other recorders
        // here.
        return AuthEventsRecorder(savingMetricsInteractor)
    }

    /**
     * Built like the other recorders, so environment-check events go through the same saving
     * interactor.
     */
    @Provides
    fun provideEnvCheckEventRecorder(savingMetricsInteractor: ISavingMetricsInteractor): IEnvCheckEventRecorder {
        // Each injection creates a separate EnvCheckEventRecorder around the given saving
        // interactor.
        return EnvCheckEventRecorder(savingMetricsInteractor)
    }

    /**
     * Final recorder binding in the module, following the same single-dependency pattern.
     */
    @Provides
    fun provideEsiaWebViewEventsRecorder(savingMetricsInteractor: ISavingMetricsInteractor): IEsiaWebViewEventsRecorder {
        // Returns a new EsiaWebViewEventsRecorder wrapping the saving interactor, so web view
        // events share the metrics path used by the other recorders.
        return EsiaWebViewEventsRecorder(savingMetricsInteractor)
    }
}
