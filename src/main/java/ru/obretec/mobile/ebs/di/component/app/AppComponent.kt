/*
 * Declares what the application graph hands out: a builder that takes the two parent graphs, two
 * members-injection methods, and provision methods that other graphs call to reach app-level
 * objects. Dagger implements it from the listed modules plus the parents. In the self-registration
 * graph, each of these accessors is called when an object is resolved and its result is
 * null-checked there. So an accessor whose binding yields null fails with NullPointerException at
 * that point, not here.
 */
package ru.obretec.mobile.ebs.di.component.app

import com.github.terrakok.cicerone.NavigatorHolder
import com.google.gson.Gson

import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Named

import retrofit2.Retrofit

import ru.obdafen.data.database.impl.di.SharedPreferencesStorageModule
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obdafen.headless.envchecker.impl.di.EnvCheckerModule
import ru.obdafen.headless.pinservice.api.PinServiceFeature
import ru.obdafen.headless.pinservice.impl.di.PinServiceModule
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.common.network.model.NetworkRequests
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.IAnalyticsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent
import ru.obretec.ebs.core.oldcore.api.event.interactor.IEventInteractor
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.ebs.core.params.api.system.IParamsCollector
import ru.obretec.ebs.core.ui.base.IVolumeDownPressedListener
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent
import ru.obretec.ebs.feature.push.interactor.IPushInteractor
import ru.obretec.ebs.security.gost_cert.interactor.IServerGostCertificatesInteractor
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.skzi.api.RngProvider
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.common.web.GostOrganizationAgreementWebClientCreator
import ru.obretec.mobile.ebs.common.web.GostUserAgreementWebClientCreator
import ru.obretec.mobile.ebs.common.web.GostWebClientCreator
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting
import ru.obretec.mobile.ebs.data.mfo_verification.handler.IMfoVerificationDeepLinkRouting
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor
import ru.obretec.mobile.ebs.di.module.app.ActiveDeviceModule
import ru.obretec.mobile.ebs.di.module.app.AgreementOrganizationsModule
import ru.obretec.mobile.ebs.di.module.app.AppModule
import ru.obretec.mobile.ebs.di.module.app.AuthTwoFactorModule
import ru.obretec.mobile.ebs.di.module.app.BroadcastModule
import ru.obretec.mobile.ebs.di.module.app.CRLModule
import ru.obretec.mobile.ebs.di.module.app.CertificatesModule
import ru.obretec.mobile.ebs.di.module.app.DeepLinkModule
import ru.obretec.mobile.ebs.di.module.app.DevModule
import ru.obretec.mobile.ebs.di.module.app.DisclaimerModule
import ru.obretec.mobile.ebs.di.module.app.ErrorHandlerModule
import ru.obretec.mobile.ebs.di.module.app.EsiaModule
import ru.obretec.mobile.ebs.di.module.app.EventModule
import ru.obretec.mobile.ebs.di.module.app.ExpanseModule
import ru.obretec.mobile.ebs.di.module.app.GoogleModule
import ru.obretec.mobile.ebs.di.module.app.GostCertificatesModule
import ru.obretec.mobile.ebs.di.module.app.GostWebClientModule
import ru.obretec.mobile.ebs.di.module.app.ImageProcessorModule
import ru.obretec.mobile.ebs.di.module.app.NavigationModule
import ru.obretec.mobile.ebs.di.module.app.NetworkModule
import ru.obretec.mobile.ebs.di.module.app.ParamsModule
import ru.obretec.mobile.ebs.di.module.app.PersonModule
import ru.obretec.mobile.ebs.di.module.app.PinCodeModule
import ru.obretec.mobile.ebs.di.module.app.PushModule
import ru.obretec.mobile.ebs.di.module.app.RegistrationModule
import ru.obretec.mobile.ebs.di.module.app.SecurityModule
import ru.obretec.mobile.ebs.di.module.core.ServiceModule
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementOrganizationsInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.image_processor.IImageProcessor
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor
import ru.obretec.mobile.ebs.domain.profile.biometry.IBiometryInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegDeleteInteractor
import ru.obretec.mobile.ebs.domain.session.ISessionRepository
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.IFingerprintDeviceInteractor
import ru.obretec.mobile.ebs.model.interactor.error.IErrorInteractor
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.utils.InstallReferrer

/**
 * The application-wide graph. It draws on CoreComponent and MetricsApiComponent, and UserComponent,
 * SelfRegComponent, GostAuthComponent and AdapterVerificationComponent take it as a dependency, so
 * every accessor below is what those components can see of it. The four ICoreApiProvider and the
 * two IOkHttpClientProvider accessors share a type and differ only in their qualifier.
 */
@Component(
    dependencies = [CoreComponent::class,
        MetricsApiComponent::class
    ],
    modules = [AppModule::class,
        DevModule::class,
        PinCodeModule::class,
        CRLModule::class,
        ErrorHandlerModule::class,
        EventModule::class,
        ExpanseModule::class,
        GoogleModule::class,
        NavigationModule::class,
        NetworkModule::class,
        ParamsModule::class,
        PersonModule::class,
        RegistrationModule::class,
        DeepLinkModule::class,
        CertificatesModule::class,
        SecurityModule::class,
        PushModule::class,
        EsiaModule::class,
        GostCertificatesModule::class,
        GostWebClientModule::class,
        ImageProcessorModule::class,
        ActiveDeviceModule::class,
        AgreementOrganizationsModule::class,
        DisclaimerModule::class,
        AuthTwoFactorModule::class,
        ServiceModule::class,
        PinServiceModule::class,
        EnvCheckerModule::class,
        SharedPreferencesStorageModule::class,
        BroadcastModule::class,
        AndroidInjectionModule::class
    ]
)
interface AppComponent {

    fun injectBaseApp(baseApp: BaseApp)

    /**
     * Sets only the permission manager that BaseFragment inherits from BaseCoreFragment.
     */
    fun injectFragment(fragment: BaseFragment)

    /**
     * Passed to every self-registration presenter except the app bar one, and to the bio response
     * handler, for moving between screens.
     */
    fun router(): AppRouter

    /**
     * Set on SelfRegActivity through BaseActivity's members injector, together with the app
     * interactor, permission manager and volume listener.
     */
    fun navigatorHolder(): NavigatorHolder

    /**
     * Read by the photo assistant interactor, the bio self-reg repository, the assistant
     * repository and the remote passport reading interactor.
     */
    fun gson(): Gson

    fun retrofit(): Retrofit

    fun networkRequests(): NetworkRequests

    fun networkManager(): INetworkManager

    /**
     * Set on every self-registration fragment through BaseCoreFragment's injector, and on
     * SelfRegActivity through BaseActivity's.
     */
    fun permissionManager(): IPermissionManager

    fun resourceManager(): IResourceManager

    /**
     * Given to the photo assistant interactor and the bio self-reg repository.
     */
    fun iFileManager(): IFileManager

    fun buildConfigProvider(): IBuildConfigProvider

    /**
     * Read by the photo assistant interactor, the bio self-reg repository and the assistant photo
     * and take-passport presenters.
     */
    fun devProcessor(): IDevProcessor

    /**
     * Set on several self-registration fragments and on SelfRegActivity, and passed to the manual
     * and assistant photo presenters.
     */
    fun timeLogger(): ITimeLogger

    fun installReferrer(): InstallReferrer

    fun imageProcessor(): IImageProcessor

    fun rngProvider(): RngProvider

    /**
     * Passed only to the remote passport reading interactor.
     */
    fun paramsCollector(): IParamsCollector

    /**
     * Passed to the bio self-reg repository when it is first built.
     */
    fun paramsInteractor(): IParamsInteractor

    /**
     * Reaches SelfRegActivity, its presenter and the MRT web socket repository.
     */
    fun appInteractor(): IAppInteractor

    fun securityInteractor(): ISecurityInteractor

    fun infotecsInitLauncher(): IInfotecsInitLauncher

    fun iServerGostCertificatesInteractor(): IServerGostCertificatesInteractor

    /**
     * Shared input of the bio self-reg, passport, photo and audio interactors.
     */
    fun registrationInteractor(): IRegistrationInteractor

    fun registrationRepository(): IRegistrationRepository

    fun personInteractor(): IPersonInteractor

    fun activeDevicesInteractor(): IActiveDevicesInteractor

    fun agreementOrganizationsInteractor(): IAgreementOrganizationsInteractor

    fun pinAuthInteractor(): IPinAuthInteractor

    fun pinServiceFeature(): PinServiceFeature

    /**
     * Passed to the standard and simplified start flow presenters.
     */
    fun envCheckerFeature(): EnvCheckerFeature

    /**
     * Passed, with the session repository and disclaimer interactor, only to the self-registration
     * activity presenter.
     */
    fun logoutManager(): ILogoutManager

    fun sessionRepository(): ISessionRepository

    fun eventInteractor(): IEventInteractor

    fun verificationEventInteractor(): IVerificationEventInteractor

    fun expanseInteractor(): IExpanseInteractor

    fun pushInteractor(): IPushInteractor

    fun disclaimerInteractor(): IDisclaimerInteractor

    fun errorInteractor(): IErrorInteractor

    /**
     * Error handling for nearly every self-registration presenter.
     */
    fun errorHandlerV2(): IErrorHandlerV2

    /**
     * Passed to the bio success and self-registration activity presenters.
     */
    fun externalAgreementInteractor(): IExternalAgreementInteractor

    fun provideStartSelfRegDeepLinkRouting(): IStartSelfRegDeepLinkRouting

    fun mfoVerificationDeepLinkRouting(): IMfoVerificationDeepLinkRouting

    fun iMfoVerificationInteractor(): IMfoVerificationInteractor

    /**
     * This accessor and the two below feed the agreement presenter.
     */
    fun esiaDelegationManager(): IEsiaDelegationManager

    fun gostRequestInteractor(): IGostRequestInteractor

    fun authTwoFactorInteractor(): IAuthTwoFactorInteractor

    fun biometryInteractor(): IBiometryInteractor

    /**
     * This accessor and the next feed the bio self-reg repository.
     */
    fun fingerprintDeviceInteractor(): IFingerprintDeviceInteractor

    fun iBioSelfRegDeleteInteractor(): IBioSelfRegDeleteInteractor

    /**
     * Set on SelfRegActivity through BaseActivity's injector.
     */
    fun volumeDownPressedListener(): IVolumeDownPressedListener

    /**
     * Each call of the three creators returns a new instance with its own form data recorder.
     */
    fun gostWebClientCreator(): GostWebClientCreator

    /**
     * Set on AgreementFragment as its GOST web client creator.
     */
    fun gostUserAgreementWebClientCreator(): GostUserAgreementWebClientCreator

    fun gostOrganizationAgreementWebClientCreator(): GostOrganizationAgreementWebClientCreator

    /**
     * The plain, non-GOST API against appInfo.baseUrl.
     */
    @Named("app_provider")
    fun coreApiProvider(): ICoreApiProvider

    /**
     * A dependent graph matches these four by qualifier and type, not by method name. Removing or
     * renaming a qualifier breaks every binding downstream that asks for it.
     */
    @Named("gost_alt")
    fun coreGostApiProvider(): ICoreApiProvider

    @Named("gost_app_provider")
    fun coreGostWithEndpointTransformationApiProvider(): ICoreApiProvider

    /**
     * Its method name differs from its qualifier. The bio self-reg repository, the assistant
     * repository and the agreement repository reach the server through it.
     */
    @Named("gost_other")
    fun selfRegApiProvider(): ICoreApiProvider

    @Named("gost_ok_http_client_provider")
    fun coreGostOkHttpClientProvider(): IOkHttpClientProvider

    /**
     * Used to build the MRT web socket repository.
     */
    @Named("gost_ok_http_client_provider_with_app_interceptor")
    fun coreOkHttpClientWithEndpointTransformationProvider(): IOkHttpClientProvider

    fun analyticsInteractor(): IAnalyticsInteractor

    fun provideInitializationCategoryProvider(): IInitializationCategoryProvider

    /**
     * Passed to the self-registration activity presenter.
     */
    fun coreEventsRecorder(): ICoreEventsRecorder

    /**
     * Passed to the bio self-reg repository and to each agreement repository.
     */
    fun requestEventsRecorder(): IRequestEventsRecorder

    fun authEventsRecorder(): IAuthEventsRecorder

    /**
     * Passed to the agreement presenter.
     */
    fun deeplinkEventRecorder(): IDeeplinkEventRecorder

    /**
     * Both parent components are required; build() throws IllegalStateException if either setter
     * was skipped.
     */
    @Component.Builder
    interface Builder {
        /**
         * Returns the same builder, so the two setters chain in either order before build().
         */
        fun coreComponent(coreComponent: CoreComponent): Builder

        fun metricsApiComponent(metricsApiComponent: MetricsApiComponent): Builder

        fun build(): AppComponent
    }
}
