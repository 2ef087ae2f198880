/*
 * Builds and holds the application's Dagger object graph. A Builder takes two parent components,
 * CoreComponent and MetricsApiComponent, and hands them with 28 module instances to
 * AppComponentImpl. The AppComponentImpl constructor runs seven initialize steps in a fixed order,
 * and each step assigns provider fields from factories that capture fields assigned by earlier
 * steps. Nothing is built until a component method, BaseApp injection or the metrics receiver
 * injection calls get(). From then on, DoubleCheck-wrapped providers keep their first instance for
 * the life of the component. Small nested provider classes forward to the two parents on every
 * call, and a nested subcomponent injects MetricsBroadcastReceiver through the Android injector
 * that BaseApp receives.
 */
package ru.obretec.mobile.ebs.di.component.app;

import android.content.Context;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Map;

import retrofit2.Retrofit;

import ru.obdafen.data.database.impl.di.SharedPreferencesStorageModule_ProvidePreferencesStorageFactory;
import ru.obdafen.data.database.impl.di.SharedPreferencesStorageModule_ProvideTypeSerializerFactory;
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obdafen.headless.envchecker.impl.di.EnvCheckerModule;
import ru.obdafen.headless.envchecker.impl.di.EnvCheckerModule_ProvideEnvCheckerFeatureImplFactory;
import ru.obdafen.headless.pinservice.api.PinServiceFeature;
import ru.obdafen.headless.pinservice.impl.di.PinServiceModule;
import ru.obdafen.headless.pinservice.impl.di.PinServiceModule_ProvidePinServiceFeatureFactory;
import ru.obdafen.headless.pinservice.impl.di.PinServiceModule_ProvidePinServiceRepositoryFactory;
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor;
import ru.obretec.ebs.common.esia.data.api.IRequestProcessor;
import ru.obretec.ebs.common.esia.data.provider.IEsiaOkHttpProvider;
import ru.obretec.ebs.common.esia.repository.IGostRequestRepository;
import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.network.INetworkManager;
import ru.obretec.ebs.common.network.IOkHttpConfigurator;
import ru.obretec.ebs.common.network.model.NetworkRequests;
import ru.obretec.ebs.common.storage.api.ICache;
import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.IAnalyticsInteractor;
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IEsiaWebViewEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder;
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent;
import ru.obretec.ebs.core.oldcore.api.event.interactor.IEventInteractor;
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor;
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;
import ru.obretec.ebs.core.params.api.system.IParamsCollector;
import ru.obretec.ebs.core.params.base.system.IParamsCollectorConfigurator;
import ru.obretec.ebs.core.ui.base.BaseCoreFragment_MembersInjector;
import ru.obretec.ebs.core.ui.base.IVolumeDownPressedListener;
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent;
import ru.obretec.ebs.core_logging.domain.MetricsBroadcastReceiver;
import ru.obretec.ebs.core_logging.domain.MetricsBroadcastReceiver_MembersInjector;
import ru.obretec.ebs.feature.push.interactor.IPushInteractor;
import ru.obretec.ebs.security.gost_cert.interactor.IServerGostCertificatesInteractor;
import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.ebs.security.skzi.api.RngProvider;
import ru.obretec.mobile.ebs.BaseApp;
import ru.obretec.mobile.ebs.BaseApp_MembersInjector;
import ru.obretec.mobile.ebs.common.web.GostOrganizationAgreementWebClientCreator;
import ru.obretec.mobile.ebs.common.web.GostUserAgreementWebClientCreator;
import ru.obretec.mobile.ebs.common.web.GostWebClientCreator;
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting;
import ru.obretec.mobile.ebs.data.mfo_verification.handler.IMfoVerificationDeepLinkRouting;
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor;
import ru.obretec.mobile.ebs.di.module.app.ActiveDeviceModule;
import ru.obretec.mobile.ebs.di.module.app.ActiveDeviceModule_ProvideActiveDeviceInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.ActiveDeviceModule_ProvideActiveDeviceRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.AgreementOrganizationsModule;
import ru.obretec.mobile.ebs.di.module.app.AgreementOrganizationsModule_ProvideAgreementOrganizationsInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AgreementOrganizationsModule_ProvideAgreementOrganizationsRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideAnalyticsInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideAppInfoFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideAppInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideAppVersionManagerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideAuthEventsRecorderFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideBioSelfRegDeleteInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideCoreEventsRecorderFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideDeeplinkEventRecorderFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideEnvCheckEventRecorderFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideEsiaWebViewEventsRecorderFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideExternalAgreementInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideFileManagerConfiguratorFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideFileManagerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideFileRewriterFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideGsonFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideHashVerifyInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideHashVerifyRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideHashVerifyerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideInitializationCategoryProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideInstallReferrerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideLinksManagerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideLogoutManagerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideMetricsInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideMetricsRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideMfoVerificationDeepLinkHandlerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideMfoVerificationInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideOnVolumeDownPressedListenerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideRequestEventsRecorderFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideScreenEventsControllerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideSessionRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideStartSelfRegDeepLinkHandlerFactory;
import ru.obretec.mobile.ebs.di.module.app.AppModule_ProvideTimeLoggerFactory;
import ru.obretec.mobile.ebs.di.module.app.AuthTwoFactorModule;
import ru.obretec.mobile.ebs.di.module.app.AuthTwoFactorModule_ProvideAuthInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.AuthTwoFactorModule_ProvideAuthRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.BroadcastModule_ContributesMetricsBroadcastReceiver;
import ru.obretec.mobile.ebs.di.module.app.CRLModule;
import ru.obretec.mobile.ebs.di.module.app.CRLModule_ProvideCRLInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.CRLModule_ProvideCRLRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.CRLModule_ProvideCrlInteractorConfigFactory;
import ru.obretec.mobile.ebs.di.module.app.CRLModule_ProvideCrlListFactory;
import ru.obretec.mobile.ebs.di.module.app.CRLModule_ProvideRegistrationApiFactory;
import ru.obretec.mobile.ebs.di.module.app.CertificatesModule;
import ru.obretec.mobile.ebs.di.module.app.CertificatesModule_ProvideCertificatesInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.CertificatesModule_ProvideCertificatesRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.DeepLinkModule;
import ru.obretec.mobile.ebs.di.module.app.DeepLinkModule_ProvideMfoVerificationDeepLinkRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.DeepLinkModule_ProvideSelfRegStartDeepLinkRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.DevModule;
import ru.obretec.mobile.ebs.di.module.app.DevModule_ProvideDevProcessorFactory;
import ru.obretec.mobile.ebs.di.module.app.DevModule_ProvideDevProcessorParamsFactory;
import ru.obretec.mobile.ebs.di.module.app.DisclaimerModule;
import ru.obretec.mobile.ebs.di.module.app.DisclaimerModule_ProvideCacheableFetcherFactory;
import ru.obretec.mobile.ebs.di.module.app.DisclaimerModule_ProvideDisclaimerApiFactory;
import ru.obretec.mobile.ebs.di.module.app.DisclaimerModule_ProvideDisclaimerInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.DisclaimerModule_ProvideDisclaimerOkHttpClientFactory;
import ru.obretec.mobile.ebs.di.module.app.DisclaimerModule_ProvideDisclaimerRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.DisclaimerModule_ProvideDisclaimerRetrofitFactory;
import ru.obretec.mobile.ebs.di.module.app.ErrorHandlerModule;
import ru.obretec.mobile.ebs.di.module.app.ErrorHandlerModule_ProvideErrorHandlerV2Factory;
import ru.obretec.mobile.ebs.di.module.app.ErrorHandlerModule_ProvideErrorInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.ErrorHandlerModule_ProvideErrorRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.ErrorHandlerModule_ProvideExceptionLoggerGsonFactory;
import ru.obretec.mobile.ebs.di.module.app.EsiaModule;
import ru.obretec.mobile.ebs.di.module.app.EsiaModule_ProvideEsiaDelegationManagerFactory;
import ru.obretec.mobile.ebs.di.module.app.EsiaModule_ProvideEsiaDelegationRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.EsiaModule_ProvideGostEsiaControllerFactory;
import ru.obretec.mobile.ebs.di.module.app.EsiaModule_ProvideGostProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.EsiaModule_ProvideGostRequestProcessorFactory;
import ru.obretec.mobile.ebs.di.module.app.EsiaModule_ProvideGostRequestRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.EventModule;
import ru.obretec.mobile.ebs.di.module.app.EventModule_ProvideEventInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.EventModule_ProvideEventRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.EventModule_ProvideVerificationEventInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.ExpanseModule;
import ru.obretec.mobile.ebs.di.module.app.ExpanseModule_ProvideExpanseApiFactory;
import ru.obretec.mobile.ebs.di.module.app.ExpanseModule_ProvideExpanseInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.ExpanseModule_ProvideExpanseRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.GoogleModule;
import ru.obretec.mobile.ebs.di.module.app.GoogleModule_ProvideGoogleProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.GostCertificatesModule;
import ru.obretec.mobile.ebs.di.module.app.GostCertificatesModule_ProvideServerCertificatesInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.GostCertificatesModule_ProvideServerCertificatesRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.GostWebClientModule;
import ru.obretec.mobile.ebs.di.module.app.GostWebClientModule_ProvideFormDataRecorderFactory;
import ru.obretec.mobile.ebs.di.module.app.GostWebClientModule_ProvideGostEsiaWebClientWebClientFactory;
import ru.obretec.mobile.ebs.di.module.app.GostWebClientModule_ProvideGostOrganizationAgreementWebClientFactory;
import ru.obretec.mobile.ebs.di.module.app.GostWebClientModule_ProvideGostUserAgreementWebClientFactory;
import ru.obretec.mobile.ebs.di.module.app.ImageProcessorModule;
import ru.obretec.mobile.ebs.di.module.app.ImageProcessorModule_ProvideImageProcessorFactory;
import ru.obretec.mobile.ebs.di.module.app.NavigationModule;
import ru.obretec.mobile.ebs.di.module.app.NavigationModule_ProvideNavigatorHolderFactory;
import ru.obretec.mobile.ebs.di.module.app.NavigationModule_ProvideRouterFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_LogoutInterceptorFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideAccessDeniedCaseFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideAppApiParametersFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideCoreApiProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideCoreGostApiProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideCoreGostOkHttpClientProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideCoreGostWithEndpointTransformationApiProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideCoreOkHttpClientProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideCoreOkHttpClientWithEndpointTransformationProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideDefaultInterceptorsFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideGostAppApiParametersFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideGostSessionCookieControllerFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideHtmlBodyCaseFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideInternalServerErrorInterceptorFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideMetricsApiSourceFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideNetworkRequestsFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideOkHttpClientFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideOkHttpConfiguratorFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvidePersonMeCaseFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideRetrofitFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideSelfRegApiParametersFactory;
import ru.obretec.mobile.ebs.di.module.app.NetworkModule_ProvideSelfRegApiProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.ParamsModule;
import ru.obretec.mobile.ebs.di.module.app.ParamsModule_ProvideParamsCollectorConfiguratorFactory;
import ru.obretec.mobile.ebs.di.module.app.ParamsModule_ProvideParamsCollectorFactory;
import ru.obretec.mobile.ebs.di.module.app.ParamsModule_ProvideParamsInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.ParamsModule_ProvideParamsRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.PersonModule;
import ru.obretec.mobile.ebs.di.module.app.PersonModule_ProvidePersonAgreementApiFactory;
import ru.obretec.mobile.ebs.di.module.app.PersonModule_ProvidePersonInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.PersonModule_ProvidePersonRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.PinCodeModule;
import ru.obretec.mobile.ebs.di.module.app.PinCodeModule_ProvidePinAuthInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.PushModule;
import ru.obretec.mobile.ebs.di.module.app.PushModule_ProvidePushInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.PushModule_ProvidePushRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.RegistrationModule;
import ru.obretec.mobile.ebs.di.module.app.RegistrationModule_ProvideAuthIdentityProviderRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.RegistrationModule_ProvideRegistrationInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.RegistrationModule_ProvideRegistrationRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideCaProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideCryptProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideGostMessageDigestProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideInfotecsInitLauncherFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideOsslProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideRegistrationRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideRngBioProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideSecurityInteractorFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideSecurityRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideSecuritySSLFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideSetupSkziParamProviderFactory;
import ru.obretec.mobile.ebs.di.module.app.SecurityModule_ProvideSkziProviderFactory;
import ru.obretec.mobile.ebs.di.module.core.ServiceModule;
import ru.obretec.mobile.ebs.di.module.core.ServiceModule_ProvideNetworkManagerFactory;
import ru.obretec.mobile.ebs.di.module.core.ServiceModule_ProvidePermissionManagerFactory;
import ru.obretec.mobile.ebs.di.module.core.ServiceModule_ProvideResourceManagerFactory;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor;
import ru.obretec.mobile.ebs.domain.dev.BuildConfigProvider_Factory;
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager;
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementOrganizationsInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.domain.image_processor.IImageProcessor;
import ru.obretec.mobile.ebs.domain.logging.IScreenEventsController;
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor;
import ru.obretec.mobile.ebs.domain.profile.biometry.BiometryInteractor_Factory;
import ru.obretec.mobile.ebs.domain.profile.biometry.IBiometryInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegDeleteInteractor;
import ru.obretec.mobile.ebs.domain.session.ISessionRepository;
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.FingerprintDeviceInteractor_Factory;
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.IFingerprintDeviceInteractor;
import ru.obretec.mobile.ebs.model.interactor.error.IErrorInteractor;
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher;
import ru.obretec.mobile.ebs.ui.base.BaseFragment;
import ru.obretec.mobile.ebs.utils.InstallReferrer;

/**
 * The class has no state of its own and exposes only builder(), so every AppComponent instance
 * comes from one Builder.build() call, and the nested classes hold the whole graph.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Each call returns a new Builder, so two calls lead to two independent graphs whose DoubleCheck
   * singletons are not shared; only the parent components passed in can be common to both.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two parent components the graph cannot build itself; build() creates the other
   * modules with their no-argument constructors, so their state always starts fresh.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Source of context, Gson, key storages, caches, schedulers, app state, lifecycle and fragment
     * lifecycle observer; required, so build() fails if it was never set.
     */
    private CoreComponent coreComponent;

    /**
     * Source of the security event recorder, the saving-metrics interactor, the metrics database
     * interactor and repository and the metrics Gson; also required by build().
     */
    private MetricsApiComponent metricsApiComponent;

    /**
     * Stays null unless it is set before build(), which then fills in a default instance.
     */
    private PinServiceModule pinServiceModule;

    /**
     * Validates the required parents, defaults the optional module and constructs the
     * implementation; construction runs all seven initialize steps but creates no bound objects
     * yet, because every provider is lazy.
     */
    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so a caller
      // that forgets coreComponent(...) fails here instead of later inside some provider's get().
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(metricsApiComponent, MetricsApiComponent.class);
      // The default is written back into the builder field, so a second build() on the same
      // builder reuses this PinServiceModule instance, while every other module is created anew on
      // each build.
      if (pinServiceModule == null) {
        this.pinServiceModule = new PinServiceModule();
      }
      // The argument order must match the AppComponentImpl constructor: 28 modules first, then the
      // core and metrics parents last.
      return new AppComponentImpl(new AppModule(), new DevModule(), new PinCodeModule(), new CRLModule(), new ErrorHandlerModule(), new EventModule(), new ExpanseModule(), new GoogleModule(), new NavigationModule(), new NetworkModule(), new ParamsModule(), new PersonModule(), new RegistrationModule(), new DeepLinkModule(), new CertificatesModule(), new SecurityModule(), new PushModule(), new EsiaModule(), new GostCertificatesModule(), new GostWebClientModule(), new ImageProcessorModule(), new ActiveDeviceModule(), new AgreementOrganizationsModule(), new DisclaimerModule(), new AuthTwoFactorModule(), new ServiceModule(), pinServiceModule, new EnvCheckerModule(), coreComponent, metricsApiComponent);
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // checkNotNull rejects null at once with NullPointerException; calling the setter twice
      // keeps only the last component.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder metricsApiComponent(MetricsApiComponent metricsApiComponent) {
      // Same null rule as coreComponent; a later call replaces an earlier value.
      this.metricsApiComponent = Preconditions.checkNotNull(metricsApiComponent);
      return this;
    }
  }

  /**
   * Holds one provider field per binding, plus the few modules and parents its component methods
   * still use after construction. The provider fields are raw Provider, so each accessor casts the
   * result of get(); a binding of the wrong type would show up as ClassCastException at that call,
   * not at compile time. They are non-final because the initialize steps assign them after the
   * constructor, and the metrics subcomponent reads metricsInteractorProvider directly.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to the metrics subcomponent factory through appComponentOf; it is
     * always this same object, so the subcomponent shares every scoped provider with this
     * component.
     */
    private final AppComponentImpl appComponent = this;

    /**
     * Kept after construction because injectBaseApp2, gostRequestInteractor, paramsCollector and
     * gostRequestRepository call its methods directly instead of going through a provider field.
     */
    private final CoreComponent coreComponent;

    /**
     * Backs gostRequestInteractor, gostRequestRepository, requestProcessor and esiaOkHttpProvider,
     * which call EsiaModule methods on each call instead of reading a cached provider.
     */
    private final EsiaModule esiaModule;

    /**
     * Used by gostRequestInteractor to get a session cookie controller straight from the module on
     * each call.
     */
    private final NetworkModule networkModule;

    /**
     * Used by paramsCollector and paramsCollectorConfigurator, which ask the module for their
     * objects on every call.
     */
    private final ParamsModule paramsModule;

    private final SecurityModule securityModule;

    /**
     * Read by injectBaseApp2 for the saving-metrics interactor without going through a provider.
     */
    private final MetricsApiComponent metricsApiComponent;

    /**
     * Used by the three web client creator methods; each of them also asks this same module for a
     * form data recorder.
     */
    private final GostWebClientModule gostWebClientModule;

    /**
     * Used by imageProcessor(), which asks the module for a processor on each call.
     */
    private final ImageProcessorModule imageProcessorModule;

    /**
     * Forwards to coreComponent.context() on each get(). It is unscoped, so each dependent factory
     * asks the parent again when it is first resolved.
     */
    Provider contextProvider;

    Provider networkManagerProvider;

    Provider permissionManagerProvider;

    Provider resourceManagerProvider;

    /**
     * The parent component's Gson. Only appGsonProvider, the shared-preferences type serializer
     * and the pin service repository use it directly; every other binding receives
     * appGsonProvider's result instead.
     */
    Provider gsonProvider;

    /**
     * Scoped Gson that AppModule builds from the parent Gson; gson() returns it, and every
     * Retrofit instance and most repositories receive it.
     */
    Provider appGsonProvider;

    /**
     * The parent's crypt key storage. appKeyStorageProvider and appInMemoryKeyStorageProvider have
     * the same interface but forward to different parent methods, so the field chosen decides
     * which storage a consumer gets.
     */
    Provider appCryptKeyStorageProvider;

    /**
     * Unscoped constructor factory kept only as the input of buildConfigProvider; reading it
     * directly would create a new object per get().
     */
    Provider buildConfigProviderFactory;

    /**
     * Scoped build config shared by the dev processor params, the internal-server-error
     * interceptor, the CRL list, the skzi setup params, the security interactor and the
     * volume-down listener, and returned by buildConfigProvider().
     */
    Provider buildConfigProvider;

    Provider devProcessorParamsProvider;

    Provider devProcessorProvider;

    Provider paramsCollectorConfiguratorProvider;

    Provider paramsCollectorProvider;

    Provider appInfoProvider;

    Provider timeLoggerProvider;

    Provider fileManagerConfiguratorProvider;

    Provider fileRewriterProvider;

    Provider fileManagerProvider;

    Provider appRepositoryProvider;

    Provider cacheProvider;

    Provider schedulersProvider;

    Provider securityRepositoryProvider;

    Provider osslProvider;

    /**
     * Scoped, and shared with the OkHttp configurator; networkRequests() returns this same object.
     */
    Provider networkRequestsProvider;

    /**
     * Scoped configurator shared by the disclaimer, core, main, GOST and endpoint-transformation
     * client providers and by esiaOkHttpProvider(), so all of them are set up from one instance.
     */
    Provider okHttpConfiguratorProvider;

    Provider accessDeniedCaseProvider;

    Provider htmlBodyCaseProvider;

    Provider personMeCaseProvider;

    /**
     * SetFactory over the three error-case providers. None of those is scoped, so each get() of
     * the set calls the three NetworkModule methods again, but the scoped logout interceptor reads
     * the set only once.
     */
    Provider setOfErrorCaseProvider;

    Provider logoutInterceptorProvider;

    Provider disclaimerOkHttpClientProvider;

    Provider disclaimerRetrofitProvider;

    Provider disclaimerApiProvider;

    Provider userResponseCacherProvider;

    Provider cacheableFetcherProvider;

    Provider disclaimerRepositoryProvider;

    Provider internalServerErrorInterceptorProvider;

    Provider defaultInterceptorsProvider;

    /**
     * Client provider without the SSL wrapper. It feeds the security registration repository and
     * coreApiProvider, and through coreApiProvider the two-factor auth repository, the auth
     * identity repository and the metrics source.
     */
    Provider coreOkHttpClientProvider;

    /**
     * A different binding from registrationRepositoryProvider: this one comes from SecurityModule
     * and takes only the core OkHttp client provider.
     */
    Provider securityRegistrationRepositoryProvider;

    /**
     * Returned by rngProvider() and also passed to the skzi provider, so both see the one scoped
     * instance.
     */
    Provider rngBioProvider;

    Provider skziProvider;

    Provider setupSkziParamProvider;

    /**
     * The only client provider that takes the network manager and app info; retrofitProvider is
     * built over it.
     */
    Provider okHttpClientProvider;

    /**
     * One Retrofit shared by the CRL registration API, the person agreement API and the expanse
     * API, and returned by retrofit().
     */
    Provider retrofitProvider;

    Provider registrationApiProvider;

    Provider crlRepositoryProvider;

    Provider crlInteractorConfigProvider;

    Provider crlInteractorProvider;

    Provider crlListProvider;

    Provider caProvider;

    Provider certificatesRepositoryProvider;

    Provider certificatesInteractorProvider;

    Provider paramsRepositoryProvider;

    Provider securityEventRecorderProvider;

    Provider securityInteractorProvider;

    Provider eventInteractorProvider;

    Provider appVersionManagerProvider;

    /**
     * The parent's app key storage, used by the hash verify repository, the auth identity
     * repository and the metrics repository.
     */
    Provider appKeyStorageProvider;

    Provider hashVerifyRepositoryProvider;

    Provider gostMessageDigestProvider;

    Provider hashVerifierProvider;

    Provider hashVerifyInteractorProvider;

    Provider appStateRepositoryProvider;

    Provider skziLibStateHolderProvider;

    Provider appInteractorProvider;

    Provider appLifecycleProvider;

    Provider sessionRepositoryProvider;

    Provider routerProvider;

    Provider volumeDownPressedListenerProvider;

    Provider bioSelfRegDeleteInteractorProvider;

    Provider cryptProvider;

    Provider pinAuthInteractorProvider;

    Provider securitySslProvider;

    Provider coreGostOkHttpClientProvider;

    Provider gostAppApiParametersProvider;

    /**
     * The GOST API provider behind the active device, registration, person, both deep-link,
     * agreement organizations, esia delegation and pin service repositories, and behind the
     * metrics source.
     */
    Provider coreGostApiProvider;

    Provider savingMetricsInteractorProvider;

    Provider requestEventsRecorderProvider;

    Provider activeDeviceRepositoryProvider;

    Provider activeDeviceInteractorProvider;

    Provider appInMemoryKeyStorageProvider;

    /**
     * The parent's sensitive response cacher, distinct from userResponseCacherProvider; the
     * registration and person repositories and the logout manager receive it.
     */
    Provider userSensitiveResponseCacherProvider;

    Provider registrationRepositoryProvider;

    Provider personAgreementApiProvider;

    Provider personRepositoryProvider;

    Provider paramsInteractorProvider;

    Provider appApiParametersProvider;

    /**
     * API provider over the core client without the SSL wrapper; coreGostApiProvider has the same
     * interface type, so callers pick one by field or method name.
     */
    Provider coreApiProvider;

    Provider authIdentityProviderRepositoryProvider;

    Provider registrationInteractorProvider;

    Provider gostSessionCookieControllerProvider;

    Provider logoutManagerProvider;

    Provider disclaimerInteractorProvider;

    Provider selfRegStartDeepLinkRepositoryProvider;

    Provider externalAgreementInteractorProvider;

    Provider mfoVerificationDeepLinkRepositoryProvider;

    Provider linksManagerProvider;

    Provider mfoVerificationInteractorProvider;

    Provider agreementOrganizationsRepositoryProvider;

    Provider agreementOrganizationsInteractorProvider;

    Provider installReferrerProvider;

    Provider metricsDBInteractorProvider;

    Provider metricsGsonProvider;

    Provider metricsApiSourceProvider;

    Provider metricsRepositoryProvider;

    Provider metricsDBRepositoryProvider;

    /**
     * Scoped metrics interactor. The analytics interactor and the env checker feature use this one
     * instance, and so does the metrics broadcast receiver, which gets it cast to
     * ISendingMetricsInteractor.
     */
    Provider metricsInteractorProvider;

    Provider analyticsInteractorProvider;

    Provider initializationCategoryProviderProvider;

    Provider coreEventsRecorderProvider;

    Provider authEventsRecorderProvider;

    Provider deeplinkEventRecorderProvider;

    Provider esiaWebViewEventsRecorderProvider;

    Provider esiaDelegationRepositoryProvider;

    Provider esiaDelegationManagerProvider;

    Provider errorHandlerV2Provider;

    Provider exceptionLoggerGsonProvider;

    Provider errorRepositoryProvider;

    Provider errorInteractorProvider;

    Provider eventRepositoryProvider;

    Provider verificationEventInteractorProvider;

    Provider expanseApiProvider;

    Provider expanseRepositoryProvider;

    Provider expanseInteractorProvider;

    Provider googleProvider;

    Provider navigatorHolderProvider;

    Provider coreOkHttpClientWithEndpointTransformationProvider;

    Provider coreGostWithEndpointTransformationApiProvider;

    Provider selfRegApiParametersProvider;

    Provider selfRegApiProvider;

    Provider personInteractorProvider;

    /**
     * Unscoped constructor factory kept only as input to the DoubleCheck wrapper in
     * biometryInteractorProvider.
     */
    Provider biometryInteractorFactory;

    Provider biometryInteractorProvider;

    /**
     * Unscoped constructor factory kept only as input to the DoubleCheck wrapper in
     * fingerprintDeviceInteractorProvider.
     */
    Provider fingerprintDeviceInteractorFactory;

    Provider fingerprintDeviceInteractorProvider;

    Provider infotecsInitLauncherProvider;

    Provider pushRepositoryProvider;

    Provider pushInteractorProvider;

    Provider serverCertificatesRepositoryProvider;

    Provider serverCertificatesInteractorProvider;

    /**
     * Supplies the factory the Android injector uses for MetricsBroadcastReceiver; it is not
     * scoped, so each get() builds a new factory whose only state is this component.
     */
    Provider metricsBroadcastReceiverSubcomponentFactoryProvider;

    Provider fragmentLifecycleObserverProvider;

    Provider screenEventsControllerProvider;

    Provider startSelfRegDeepLinkHandlerProvider;

    Provider mfoVerificationDeepLinkHandlerProvider;

    Provider authRepositoryProvider;

    Provider authInteractorProvider;

    Provider typeSerializerProvider;

    Provider preferencesStorageProvider;

    Provider pinServiceRepositoryProvider;

    Provider pinServiceFeatureProvider;

    Provider envCheckEventRecorderProvider;

    Provider envCheckerFeatureProvider;

    /**
     * Copies only the eight values that later component methods need into final fields, then runs
     * the initialize steps; every other module is reachable afterwards only through the factories
     * that captured it.
     */
    AppComponentImpl(AppModule appModuleParam, DevModule devModuleParam, PinCodeModule pinCodeModuleParam, CRLModule cRLModuleParam, ErrorHandlerModule errorHandlerModuleParam, EventModule eventModuleParam, ExpanseModule expanseModuleParam, GoogleModule googleModuleParam, NavigationModule navigationModuleParam, NetworkModule networkModuleParam, ParamsModule paramsModuleParam, PersonModule personModuleParam, RegistrationModule registrationModuleParam, DeepLinkModule deepLinkModuleParam, CertificatesModule certificatesModuleParam, SecurityModule securityModuleParam, PushModule pushModuleParam, EsiaModule esiaModuleParam, GostCertificatesModule gostCertificatesModuleParam, GostWebClientModule gostWebClientModuleParam, ImageProcessorModule imageProcessorModuleParam, ActiveDeviceModule activeDeviceModuleParam, AgreementOrganizationsModule agreementOrganizationsModuleParam, DisclaimerModule disclaimerModuleParam, AuthTwoFactorModule authTwoFactorModuleParam, ServiceModule serviceModuleParam, PinServiceModule pinServiceModuleParam, EnvCheckerModule envCheckerModuleParam, CoreComponent coreComponentParam, MetricsApiComponent metricsApiComponentParam) {
      this.coreComponent = coreComponentParam;
      this.esiaModule = esiaModuleParam;
      this.networkModule = networkModuleParam;
      this.paramsModule = paramsModuleParam;
      this.securityModule = securityModuleParam;
      this.metricsApiComponent = metricsApiComponentParam;
      this.gostWebClientModule = gostWebClientModuleParam;
      this.imageProcessorModule = imageProcessorModuleParam;
      // The seven steps must run in this order. Each step's factories capture provider fields
      // assigned by earlier steps; for example, initialize2 reads okHttpConfiguratorProvider and
      // buildConfigProvider from initialize. Java leaves unassigned fields null, so running a step
      // earlier would hand its factories null providers.
      initialize(appModuleParam, devModuleParam, pinCodeModuleParam, cRLModuleParam, errorHandlerModuleParam, eventModuleParam, expanseModuleParam, googleModuleParam, navigationModuleParam, networkModuleParam, paramsModuleParam, personModuleParam, registrationModuleParam, deepLinkModuleParam, certificatesModuleParam, securityModuleParam, pushModuleParam, esiaModuleParam, gostCertificatesModuleParam, gostWebClientModuleParam, imageProcessorModuleParam, activeDeviceModuleParam, agreementOrganizationsModuleParam, disclaimerModuleParam, authTwoFactorModuleParam, serviceModuleParam, pinServiceModuleParam, envCheckerModuleParam, coreComponentParam, metricsApiComponentParam);
      initialize2(appModuleParam, devModuleParam, pinCodeModuleParam, cRLModuleParam, errorHandlerModuleParam, eventModuleParam, expanseModuleParam, googleModuleParam, navigationModuleParam, networkModuleParam, paramsModuleParam, personModuleParam, registrationModuleParam, deepLinkModuleParam, certificatesModuleParam, securityModuleParam, pushModuleParam, esiaModuleParam, gostCertificatesModuleParam, gostWebClientModuleParam, imageProcessorModuleParam, activeDeviceModuleParam, agreementOrganizationsModuleParam, disclaimerModuleParam, authTwoFactorModuleParam, serviceModuleParam, pinServiceModuleParam, envCheckerModuleParam, coreComponentParam, metricsApiComponentParam);
      initialize3(appModuleParam, devModuleParam, pinCodeModuleParam, cRLModuleParam, errorHandlerModuleParam, eventModuleParam, expanseModuleParam, googleModuleParam, navigationModuleParam, networkModuleParam, paramsModuleParam, personModuleParam, registrationModuleParam, deepLinkModuleParam, certificatesModuleParam, securityModuleParam, pushModuleParam, esiaModuleParam, gostCertificatesModuleParam, gostWebClientModuleParam, imageProcessorModuleParam, activeDeviceModuleParam, agreementOrganizationsModuleParam, disclaimerModuleParam, authTwoFactorModuleParam, serviceModuleParam, pinServiceModuleParam, envCheckerModuleParam, coreComponentParam, metricsApiComponentParam);
      initialize4(appModuleParam, devModuleParam, pinCodeModuleParam, cRLModuleParam, errorHandlerModuleParam, eventModuleParam, expanseModuleParam, googleModuleParam, navigationModuleParam, networkModuleParam, paramsModuleParam, personModuleParam, registrationModuleParam, deepLinkModuleParam, certificatesModuleParam, securityModuleParam, pushModuleParam, esiaModuleParam, gostCertificatesModuleParam, gostWebClientModuleParam, imageProcessorModuleParam, activeDeviceModuleParam, agreementOrganizationsModuleParam, disclaimerModuleParam, authTwoFactorModuleParam, serviceModuleParam, pinServiceModuleParam, envCheckerModuleParam, coreComponentParam, metricsApiComponentParam);
      initialize5(appModuleParam, devModuleParam, pinCodeModuleParam, cRLModuleParam, errorHandlerModuleParam, eventModuleParam, expanseModuleParam, googleModuleParam, navigationModuleParam, networkModuleParam, paramsModuleParam, personModuleParam, registrationModuleParam, deepLinkModuleParam, certificatesModuleParam, securityModuleParam, pushModuleParam, esiaModuleParam, gostCertificatesModuleParam, gostWebClientModuleParam, imageProcessorModuleParam, activeDeviceModuleParam, agreementOrganizationsModuleParam, disclaimerModuleParam, authTwoFactorModuleParam, serviceModuleParam, pinServiceModuleParam, envCheckerModuleParam, coreComponentParam, metricsApiComponentParam);
      initialize6(appModuleParam, devModuleParam, pinCodeModuleParam, cRLModuleParam, errorHandlerModuleParam, eventModuleParam, expanseModuleParam, googleModuleParam, navigationModuleParam, networkModuleParam, paramsModuleParam, personModuleParam, registrationModuleParam, deepLinkModuleParam, certificatesModuleParam, securityModuleParam, pushModuleParam, esiaModuleParam, gostCertificatesModuleParam, gostWebClientModuleParam, imageProcessorModuleParam, activeDeviceModuleParam, agreementOrganizationsModuleParam, disclaimerModuleParam, authTwoFactorModuleParam, serviceModuleParam, pinServiceModuleParam, envCheckerModuleParam, coreComponentParam, metricsApiComponentParam);
      // initialize7 runs last because the pin service repository needs preferencesStorageProvider
      // from initialize6, and the env checker needs metricsInteractorProvider from initialize5.
      initialize7(appModuleParam, devModuleParam, pinCodeModuleParam, cRLModuleParam, errorHandlerModuleParam, eventModuleParam, expanseModuleParam, googleModuleParam, navigationModuleParam, networkModuleParam, paramsModuleParam, personModuleParam, registrationModuleParam, deepLinkModuleParam, certificatesModuleParam, securityModuleParam, pushModuleParam, esiaModuleParam, gostCertificatesModuleParam, gostWebClientModuleParam, imageProcessorModuleParam, activeDeviceModuleParam, agreementOrganizationsModuleParam, disclaimerModuleParam, authTwoFactorModuleParam, serviceModuleParam, pinServiceModuleParam, envCheckerModuleParam, coreComponentParam, metricsApiComponentParam);
    }

    /**
     * Sets seven BaseApp members in a fixed order. Three come straight from the parent components
     * on every call, the rest come from providers, and the Android injector is rebuilt for each
     * call from metricsReceiverMap().
     */
    private BaseApp injectBaseApp2(BaseApp instance) {
      // checkNotNullFromComponent turns a null from the parent into a NullPointerException at
      // injection time rather than a later null dereference inside BaseApp.
      BaseApp_MembersInjector.injectAppLifecycle(instance, (IAppLifecycle) Preconditions.checkNotNullFromComponent(coreComponent.appLifecycle()));
      // The first get() here resolves savingMetricsInteractorProvider and
      // initializationCategoryProviderProvider, so the metrics parent and the core parent's app
      // state must already answer.
      BaseApp_MembersInjector.injectCoreEventsRecorder(instance, (ICoreEventsRecorder) coreEventsRecorderProvider.get());
      // The injector has one class-keyed factory, for MetricsBroadcastReceiver, so BaseApp can use
      // it to inject that receiver and nothing else from this component.
      BaseApp_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The first get() builds the screen events controller from the parent's fragment lifecycle
      // observer, the saving-metrics interactor and the parent's app lifecycle.
      BaseApp_MembersInjector.injectScreenEventsController(instance, (IScreenEventsController) screenEventsControllerProvider.get());
      BaseApp_MembersInjector.injectAppStateRepository(instance, (IAppStateRepository) Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository()));
      // Read directly from metricsApiComponent, while the recorders reach the same parent method
      // through ProvideSavingMetricsInteractorProvider.
      BaseApp_MembersInjector.injectSavingMetricsInteractor(instance, (ISavingMetricsInteractor) Preconditions.checkNotNullFromComponent(metricsApiComponent.savingMetricsInteractor()));
      // The time logger depends on app info, which pulls the params collector, dev processor and
      // build config, so this get() can build that whole chain if nothing has built it yet.
      BaseApp_MembersInjector.injectTimeLogger(instance, (ITimeLogger) timeLoggerProvider.get());
      return instance;
    }

    /**
     * Only the permission manager is injected, through the BaseCoreFragment injector; the provider
     * is scoped, so every fragment shares one manager.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, (IPermissionManager) permissionManagerProvider.get());
      return instance;
    }

    /**
     * Static accessor that the anonymous provider in initialize6 uses to build subcomponent
     * factories; it returns the impl's own self-reference, which is the same object passed in.
     */
    static AppComponentImpl appComponentOf(AppComponentImpl impl) {
      return impl.appComponent;
    }

    /**
     * First step: roots that need only the parents or ServiceModule, then the dev and build config
     * chain, app info, the file manager, the security repository and the OkHttp configurator that
     * later clients share.
     */
    private void initialize(AppModule appModule, DevModule devModule, PinCodeModule pinCodeModule, CRLModule crlModule, ErrorHandlerModule errorHandlerModule, EventModule eventModule, ExpanseModule expanseModule, GoogleModule googleModule, NavigationModule navigationModule, NetworkModule networkModule, ParamsModule paramsModule, PersonModule personModule, RegistrationModule registrationModule, DeepLinkModule deepLinkModule, CertificatesModule certificatesModule, SecurityModule securityModule, PushModule pushModule, EsiaModule esiaModule, GostCertificatesModule gostCertificatesModule, GostWebClientModule gostWebClientModule, ImageProcessorModule imageProcessorModule, ActiveDeviceModule activeDeviceModule, AgreementOrganizationsModule agreementOrganizationsModule, DisclaimerModule disclaimerModule, AuthTwoFactorModule authTwoFactorModule, ServiceModule serviceModule, PinServiceModule pinServiceModule, EnvCheckerModule envCheckerModule, CoreComponent coreComponent, MetricsApiComponent metricsApiComponent) {
      // The context is read from the parent on each get(); the three ServiceModule services below
      // are wrapped in DoubleCheck, so each of them reads it once.
      contextProvider = new ContextProvider(coreComponent);
      networkManagerProvider = DoubleCheck.provider(ServiceModule_ProvideNetworkManagerFactory.create(serviceModule, contextProvider));
      permissionManagerProvider = DoubleCheck.provider(ServiceModule_ProvidePermissionManagerFactory.create(serviceModule, contextProvider));
      resourceManagerProvider = DoubleCheck.provider(ServiceModule_ProvideResourceManagerFactory.create(serviceModule, contextProvider));
      gsonProvider = new GsonProvider(coreComponent);
      // App Gson needs the parent Gson forwarder above, so that forwarder is assigned first.
      appGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule, gsonProvider));
      appCryptKeyStorageProvider = new AppCryptKeyStorageProvider(coreComponent);
      // BuildConfigProvider is made by its own constructor factory rather than a module method;
      // wrapping it makes one instance, built over the parent crypt key storage.
      buildConfigProviderFactory = BuildConfigProvider_Factory.create(appCryptKeyStorageProvider);
      buildConfigProvider = DoubleCheck.provider(buildConfigProviderFactory);
      // Dev processor params come from build config, and the dev processor from those params plus
      // app Gson, crypt storage and context, so both must be assigned before devProcessorProvider.
      devProcessorParamsProvider = DoubleCheck.provider(DevModule_ProvideDevProcessorParamsFactory.create(devModule, buildConfigProvider));
      devProcessorProvider = DoubleCheck.provider(DevModule_ProvideDevProcessorFactory.create(devModule, appGsonProvider, appCryptKeyStorageProvider, devProcessorParamsProvider, contextProvider));
      // Not scoped: every get() asks ParamsModule again with the scoped dev processor, and
      // paramsCollectorConfigurator() repeats this outside the provider.
      paramsCollectorConfiguratorProvider = ParamsModule_ProvideParamsCollectorConfiguratorFactory.create(paramsModule, devProcessorProvider);
      // Also unscoped. appInfoProvider and paramsRepositoryProvider are scoped and so each call it
      // once, while paramsCollector() builds a separate collector on each call.
      paramsCollectorProvider = ParamsModule_ProvideParamsCollectorFactory.create(paramsModule, contextProvider, permissionManagerProvider, paramsCollectorConfiguratorProvider);
      // App info is where the params collector, dev processor and build config meet; the time
      // logger, security repository, clients, Retrofit instances, API parameters and Google
      // provider all take this single instance.
      appInfoProvider = DoubleCheck.provider(AppModule_ProvideAppInfoFactory.create(appModule, paramsCollectorProvider, devProcessorProvider, buildConfigProvider));
      timeLoggerProvider = DoubleCheck.provider(AppModule_ProvideTimeLoggerFactory.create(appModule, appInfoProvider));
      fileManagerConfiguratorProvider = DoubleCheck.provider(AppModule_ProvideFileManagerConfiguratorFactory.create(appModule, devProcessorProvider));
      fileRewriterProvider = DoubleCheck.provider(AppModule_ProvideFileRewriterFactory.create(appModule));
      // The file manager takes a configurator derived from the dev processor and a file rewriter;
      // the rng, the skzi provider, the CRL interactor, the bio self-reg delete interactor, the
      // error interactor and imageProcessor() all use this one instance.
      fileManagerProvider = DoubleCheck.provider(AppModule_ProvideFileManagerFactory.create(appModule, contextProvider, fileManagerConfiguratorProvider, fileRewriterProvider));
      // Forwarders to the parent's app repository, cache and schedulers; each get() calls the
      // parent again.
      appRepositoryProvider = new AppRepositoryProvider(coreComponent);
      cacheProvider = new CacheProvider(coreComponent);
      schedulersProvider = new ShedulersProviderProvider(coreComponent);
      // The security repository takes app Gson, the crypt key storage and app info; the
      // certificates interactor and the security interactor later share it.
      securityRepositoryProvider = DoubleCheck.provider(SecurityModule_ProvideSecurityRepositoryFactory.create(securityModule, appGsonProvider, appCryptKeyStorageProvider, appInfoProvider));
      osslProvider = DoubleCheck.provider(SecurityModule_ProvideOsslProviderFactory.create(securityModule));
      networkRequestsProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkRequestsFactory.create(networkModule));
      // The configurator takes network requests and the time logger, and both are scoped, so every
      // client built from it sees the same NetworkRequests object.
      okHttpConfiguratorProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpConfiguratorFactory.create(networkModule, networkRequestsProvider, timeLoggerProvider));
    }

    /**
     * Second step: the interceptor chain and everything that needs a built OkHttp client, from the
     * disclaimer client through Retrofit to the CRL pieces.
     */
    private void initialize2(AppModule appModule, DevModule devModule, PinCodeModule pinCodeModule, CRLModule crlModule, ErrorHandlerModule errorHandlerModule, EventModule eventModule, ExpanseModule expanseModule, GoogleModule googleModule, NavigationModule navigationModule, NetworkModule networkModule, ParamsModule paramsModule, PersonModule personModule, RegistrationModule registrationModule, DeepLinkModule deepLinkModule, CertificatesModule certificatesModule, SecurityModule securityModule, PushModule pushModule, EsiaModule esiaModule, GostCertificatesModule gostCertificatesModule, GostWebClientModule gostWebClientModule, ImageProcessorModule imageProcessorModule, ActiveDeviceModule activeDeviceModule, AgreementOrganizationsModule agreementOrganizationsModule, DisclaimerModule disclaimerModule, AuthTwoFactorModule authTwoFactorModule, ServiceModule serviceModule, PinServiceModule pinServiceModule, EnvCheckerModule envCheckerModule, CoreComponent coreComponent, MetricsApiComponent metricsApiComponent) {
      // The three error cases are unscoped and reach the rest of the graph only through
      // setOfErrorCase.
      accessDeniedCaseProvider = NetworkModule_ProvideAccessDeniedCaseFactory.create(networkModule);
      htmlBodyCaseProvider = NetworkModule_ProvideHtmlBodyCaseFactory.create(networkModule);
      personMeCaseProvider = NetworkModule_ProvidePersonMeCaseFactory.create(networkModule);
      // Called after the three case fields are assigned, because the set copies those provider
      // references when it is built; calling it earlier would store null providers.
      setOfErrorCaseProvider = setOfErrorCase(appModule, devModule, pinCodeModule, crlModule, errorHandlerModule, eventModule, expanseModule, googleModule, navigationModule, networkModule, paramsModule, personModule, registrationModule, deepLinkModule, certificatesModule, securityModule, pushModule, esiaModule, gostCertificatesModule, gostWebClientModule, imageProcessorModule, activeDeviceModule, agreementOrganizationsModule, disclaimerModule, authTwoFactorModule, serviceModule, pinServiceModule, envCheckerModule, coreComponent, metricsApiComponent);
      // The logout interceptor receives the case set; it is scoped, so it reads the set once, on
      // its first creation. The logout manager later receives this same interceptor.
      logoutInterceptorProvider = DoubleCheck.provider(NetworkModule_LogoutInterceptorFactory.create(networkModule, setOfErrorCaseProvider));
      // The disclaimer client takes only the shared configurator, not the default interceptors.
      // Those interceptors reach this client through the internal-server-error interceptor, the
      // disclaimer repository, its API and its Retrofit, so adding them here would close a
      // dependency cycle.
      disclaimerOkHttpClientProvider = DoubleCheck.provider(DisclaimerModule_ProvideDisclaimerOkHttpClientFactory.create(disclaimerModule, okHttpConfiguratorProvider));
      disclaimerRetrofitProvider = DoubleCheck.provider(DisclaimerModule_ProvideDisclaimerRetrofitFactory.create(disclaimerModule, disclaimerOkHttpClientProvider, appGsonProvider, appInfoProvider));
      disclaimerApiProvider = DoubleCheck.provider(DisclaimerModule_ProvideDisclaimerApiFactory.create(disclaimerModule, disclaimerRetrofitProvider));
      // The parent's general response cacher; only the disclaimer repository uses it.
      userResponseCacherProvider = new UserResponseCacherProvider(coreComponent);
      cacheableFetcherProvider = DoubleCheck.provider(DisclaimerModule_ProvideCacheableFetcherFactory.create(disclaimerModule));
      disclaimerRepositoryProvider = DoubleCheck.provider(DisclaimerModule_ProvideDisclaimerRepositoryFactory.create(disclaimerModule, appGsonProvider, disclaimerApiProvider, userResponseCacherProvider, cacheableFetcherProvider));
      // The interceptor takes the disclaimer repository and build config; the disclaimer
      // interactor later receives this same instance.
      internalServerErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideInternalServerErrorInterceptorFactory.create(networkModule, disclaimerRepositoryProvider, buildConfigProvider));
      // Combines the logout and internal-server-error interceptors once; the core, main, GOST and
      // endpoint-transformation clients all get this same scoped value, and the disclaimer client
      // does not.
      defaultInterceptorsProvider = DoubleCheck.provider(NetworkModule_ProvideDefaultInterceptorsFactory.create(networkModule, logoutInterceptorProvider, internalServerErrorInterceptorProvider));
      coreOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideCoreOkHttpClientProviderFactory.create(networkModule, okHttpConfiguratorProvider, defaultInterceptorsProvider));
      securityRegistrationRepositoryProvider = DoubleCheck.provider(SecurityModule_ProvideRegistrationRepositoryFactory.create(securityModule, coreOkHttpClientProvider));
      rngBioProvider = DoubleCheck.provider(SecurityModule_ProvideRngBioProviderFactory.create(securityModule, fileManagerProvider));
      // The skzi provider needs context, the file manager, the OSSL provider, the security
      // registration repository and the rng, so resolving it can also build the core OkHttp client
      // through that repository.
      skziProvider = DoubleCheck.provider(SecurityModule_ProvideSkziProviderFactory.create(securityModule, contextProvider, fileManagerProvider, osslProvider, securityRegistrationRepositoryProvider, rngBioProvider));
      // Unscoped: the certificates repository and the security interactor each call SecurityModule
      // separately for skzi setup params.
      setupSkziParamProvider = SecurityModule_ProvideSetupSkziParamProviderFactory.create(securityModule, buildConfigProvider);
      // Main client: unlike the core client it also takes the network manager and app info.
      okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, networkManagerProvider, appInfoProvider, okHttpConfiguratorProvider, defaultInterceptorsProvider));
      // Example of a first get(): it builds the main client, which pulls the network manager, the
      // configurator, the default interceptors with the logout interceptor's three error cases,
      // and the internal-server-error interceptor with the whole disclaimer chain; later gets
      // return the cached Retrofit.
      retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule, okHttpClientProvider, appGsonProvider, appInfoProvider));
      // CRL chain: Retrofit, then the registration API, then the CRL repository; the interactor
      // then adds the file manager and a config derived from the dev processor.
      registrationApiProvider = DoubleCheck.provider(CRLModule_ProvideRegistrationApiFactory.create(crlModule, retrofitProvider));
      crlRepositoryProvider = DoubleCheck.provider(CRLModule_ProvideCRLRepositoryFactory.create(crlModule, registrationApiProvider));
      crlInteractorConfigProvider = DoubleCheck.provider(CRLModule_ProvideCrlInteractorConfigFactory.create(crlModule, devProcessorProvider));
      crlInteractorProvider = DoubleCheck.provider(CRLModule_ProvideCRLInteractorFactory.create(crlModule, fileManagerProvider, crlRepositoryProvider, crlInteractorConfigProvider));
      // The CRL list depends only on build config and sits next to the CRL interactor among the
      // security interactor's inputs.
      crlListProvider = DoubleCheck.provider(CRLModule_ProvideCrlListFactory.create(crlModule, buildConfigProvider));
    }

    /**
     * Third step: certificates, the security interactor, app version and hash verification, the
     * app interactor and session, navigation, pin auth and the SSL-backed core client.
     */
    private void initialize3(AppModule appModule, DevModule devModule, PinCodeModule pinCodeModule, CRLModule crlModule, ErrorHandlerModule errorHandlerModule, EventModule eventModule, ExpanseModule expanseModule, GoogleModule googleModule, NavigationModule navigationModule, NetworkModule networkModule, ParamsModule paramsModule, PersonModule personModule, RegistrationModule registrationModule, DeepLinkModule deepLinkModule, CertificatesModule certificatesModule, SecurityModule securityModule, PushModule pushModule, EsiaModule esiaModule, GostCertificatesModule gostCertificatesModule, GostWebClientModule gostWebClientModule, ImageProcessorModule imageProcessorModule, ActiveDeviceModule activeDeviceModule, AgreementOrganizationsModule agreementOrganizationsModule, DisclaimerModule disclaimerModule, AuthTwoFactorModule authTwoFactorModule, ServiceModule serviceModule, PinServiceModule pinServiceModule, EnvCheckerModule envCheckerModule, CoreComponent coreComponent, MetricsApiComponent metricsApiComponent) {
      // The CA provider reads the resource manager and is unscoped; the scoped certificates
      // repository receives one at its creation.
      caProvider = SecurityModule_ProvideCaProviderFactory.create(securityModule, resourceManagerProvider);
      certificatesRepositoryProvider = DoubleCheck.provider(CertificatesModule_ProvideCertificatesRepositoryFactory.create(certificatesModule, setupSkziParamProvider, caProvider));
      certificatesInteractorProvider = DoubleCheck.provider(CertificatesModule_ProvideCertificatesInteractorFactory.create(certificatesModule, certificatesRepositoryProvider, securityRepositoryProvider));
      paramsRepositoryProvider = DoubleCheck.provider(ParamsModule_ProvideParamsRepositoryFactory.create(paramsModule, paramsCollectorProvider));
      // Forwards to metricsApiComponent.securityEventRecorder() on each get(); the security, app
      // and registration interactors each keep what it returned when they were created.
      securityEventRecorderProvider = new ProvideSecurityEventRecorderProvider(metricsApiComponent);
      // The security interactor gathers eleven providers. Its first get() resolves the skzi, CRL,
      // certificates and params chains, so the SSL wrapper, the app interactor and the
      // registration interactor reuse that cost instead of paying it again.
      securityInteractorProvider = DoubleCheck.provider(SecurityModule_ProvideSecurityInteractorFactory.create(securityModule, securityRepositoryProvider, skziProvider, setupSkziParamProvider, crlInteractorProvider, devProcessorProvider, crlListProvider, certificatesInteractorProvider, buildConfigProvider, paramsRepositoryProvider, appCryptKeyStorageProvider, securityEventRecorderProvider));
      // EventModule builds the event interactor with no inputs; eventInteractor() and the app
      // interactor share it.
      eventInteractorProvider = DoubleCheck.provider(EventModule_ProvideEventInteractorFactory.create(eventModule));
      // The app version manager is unscoped; the hash verify interactor and the app interactor
      // each ask AppModule separately.
      appVersionManagerProvider = AppModule_ProvideAppVersionManagerFactory.create(appModule, contextProvider);
      appKeyStorageProvider = new AppKeyStorageProvider(coreComponent);
      // Hash verification is entirely unscoped: a repository over the parent app key storage, a
      // verifier over context, resources and the scoped GOST message digest, and an interactor
      // over both plus the version manager and dev processor. Only the scoped app interactor keeps
      // the result.
      hashVerifyRepositoryProvider = AppModule_ProvideHashVerifyRepositoryFactory.create(appModule, appKeyStorageProvider);
      gostMessageDigestProvider = DoubleCheck.provider(SecurityModule_ProvideGostMessageDigestProviderFactory.create(securityModule));
      hashVerifierProvider = AppModule_ProvideHashVerifyerFactory.create(appModule, contextProvider, resourceManagerProvider, gostMessageDigestProvider);
      hashVerifyInteractorProvider = AppModule_ProvideHashVerifyInteractorFactory.create(appModule, appVersionManagerProvider, hashVerifyRepositoryProvider, hashVerifierProvider, devProcessorProvider);
      appStateRepositoryProvider = new AppStateRepositoryProvider(coreComponent);
      skziLibStateHolderProvider = new SkziLibStateHolderProvider(coreComponent);
      // The app interactor takes eleven providers, including the security interactor and hash
      // verification. Session, logout, registration, person, deep-link handling, esia delegation,
      // error handling and the endpoint-transformation client all build on it.
      appInteractorProvider = DoubleCheck.provider(AppModule_ProvideAppInteractorFactory.create(appModule, appRepositoryProvider, appInfoProvider, cacheProvider, schedulersProvider, securityInteractorProvider, eventInteractorProvider, hashVerifyInteractorProvider, appVersionManagerProvider, securityEventRecorderProvider, appStateRepositoryProvider, skziLibStateHolderProvider));
      appLifecycleProvider = new AppLifecycleProvider(coreComponent);
      // The session repository combines the parent lifecycle and app state with the app interactor
      // and dev processor; sessionRepository() returns this single instance.
      sessionRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSessionRepositoryFactory.create(appModule, appLifecycleProvider, appInteractorProvider, schedulersProvider, devProcessorProvider, appStateRepositoryProvider));
      // Scoped, so the volume-down listener, the logout manager, the self-reg deep-link handler
      // and router() all act on one AppRouter.
      routerProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModule));
      volumeDownPressedListenerProvider = DoubleCheck.provider(AppModule_ProvideOnVolumeDownPressedListenerFactory.create(appModule, routerProvider, buildConfigProvider));
      bioSelfRegDeleteInteractorProvider = DoubleCheck.provider(AppModule_ProvideBioSelfRegDeleteInteractorFactory.create(appModule, fileManagerProvider));
      // The crypt provider is unscoped but read only once, by the scoped pin auth interactor.
      cryptProvider = SecurityModule_ProvideCryptProviderFactory.create(securityModule);
      pinAuthInteractorProvider = DoubleCheck.provider(PinCodeModule_ProvidePinAuthInteractorFactory.create(pinCodeModule, appStateRepositoryProvider, cryptProvider));
      // The SSL wrapper depends on the security interactor, so the first use of the GOST client or
      // of the endpoint-transformation client builds the full security chain.
      securitySslProvider = DoubleCheck.provider(SecurityModule_ProvideSecuritySSLFactory.create(securityModule, securityInteractorProvider));
      coreGostOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideCoreGostOkHttpClientProviderFactory.create(networkModule, securitySslProvider, okHttpConfiguratorProvider, defaultInterceptorsProvider));
    }

    /**
     * Fourth step: API providers over the GOST and core clients, and repositories and interactors
     * for devices, registration, person, params, logout, disclaimers, deep links and agreement
     * organizations.
     */
    private void initialize4(AppModule appModule, DevModule devModule, PinCodeModule pinCodeModule, CRLModule crlModule, ErrorHandlerModule errorHandlerModule, EventModule eventModule, ExpanseModule expanseModule, GoogleModule googleModule, NavigationModule navigationModule, NetworkModule networkModule, ParamsModule paramsModule, PersonModule personModule, RegistrationModule registrationModule, DeepLinkModule deepLinkModule, CertificatesModule certificatesModule, SecurityModule securityModule, PushModule pushModule, EsiaModule esiaModule, GostCertificatesModule gostCertificatesModule, GostWebClientModule gostWebClientModule, ImageProcessorModule imageProcessorModule, ActiveDeviceModule activeDeviceModule, AgreementOrganizationsModule agreementOrganizationsModule, DisclaimerModule disclaimerModule, AuthTwoFactorModule authTwoFactorModule, ServiceModule serviceModule, PinServiceModule pinServiceModule, EnvCheckerModule envCheckerModule, CoreComponent coreComponent, MetricsApiComponent metricsApiComponent) {
      gostAppApiParametersProvider = DoubleCheck.provider(NetworkModule_ProvideGostAppApiParametersFactory.create(networkModule, appInfoProvider));
      // The GOST API provider joins the SSL-backed client with app Gson, GOST API parameters, app
      // state and skzi state; most repositories assigned from here on use it.
      coreGostApiProvider = DoubleCheck.provider(NetworkModule_ProvideCoreGostApiProviderFactory.create(networkModule, coreGostOkHttpClientProvider, appGsonProvider, gostAppApiParametersProvider, appStateRepositoryProvider, skziLibStateHolderProvider));
      // Forwards to metricsApiComponent.savingMetricsInteractor() on each get(); the recorders
      // built over it are scoped, so each calls it once.
      savingMetricsInteractorProvider = new ProvideSavingMetricsInteractorProvider(metricsApiComponent);
      // The request events recorder goes to each GOST API repository and to the auth identity
      // repository, so their request events pass through one recorder.
      requestEventsRecorderProvider = DoubleCheck.provider(AppModule_ProvideRequestEventsRecorderFactory.create(appModule, savingMetricsInteractorProvider));
      activeDeviceRepositoryProvider = DoubleCheck.provider(ActiveDeviceModule_ProvideActiveDeviceRepositoryFactory.create(activeDeviceModule, coreGostApiProvider, requestEventsRecorderProvider));
      activeDeviceInteractorProvider = DoubleCheck.provider(ActiveDeviceModule_ProvideActiveDeviceInteractorFactory.create(activeDeviceModule, activeDeviceRepositoryProvider, schedulersProvider));
      // The parent's in-memory key storage; the registration repository and the event repository
      // use it, separately from the crypt and app key storages.
      appInMemoryKeyStorageProvider = new AppInMemoryKeyStorageProvider(coreComponent);
      userSensitiveResponseCacherProvider = new UserSensitiveResponseCacherProvider(coreComponent);
      // RegistrationModule's repository, returned by registrationRepository(); it is not the
      // SecurityModule registration repository from initialize2.
      registrationRepositoryProvider = DoubleCheck.provider(RegistrationModule_ProvideRegistrationRepositoryFactory.create(registrationModule, appGsonProvider, coreGostApiProvider, appInMemoryKeyStorageProvider, appCryptKeyStorageProvider, devProcessorProvider, userSensitiveResponseCacherProvider, requestEventsRecorderProvider));
      personAgreementApiProvider = DoubleCheck.provider(PersonModule_ProvidePersonAgreementApiFactory.create(personModule, retrofitProvider));
      // The person repository combines the GOST API with the agreement API built on the main
      // Retrofit.
      personRepositoryProvider = DoubleCheck.provider(PersonModule_ProvidePersonRepositoryFactory.create(personModule, appGsonProvider, coreGostApiProvider, personAgreementApiProvider, devProcessorProvider, userSensitiveResponseCacherProvider, requestEventsRecorderProvider));
      // Scoped params interactor over the params repository; the registration, metrics, error and
      // expanse interactors share it.
      paramsInteractorProvider = DoubleCheck.provider(ParamsModule_ProvideParamsInteractorFactory.create(paramsModule, paramsRepositoryProvider, appStateRepositoryProvider));
      appApiParametersProvider = DoubleCheck.provider(NetworkModule_ProvideAppApiParametersFactory.create(networkModule, appInfoProvider));
      // API provider over the core client without the SSL wrapper, with its own API parameters
      // from app info.
      coreApiProvider = DoubleCheck.provider(NetworkModule_ProvideCoreApiProviderFactory.create(networkModule, coreOkHttpClientProvider, appGsonProvider, appApiParametersProvider));
      authIdentityProviderRepositoryProvider = DoubleCheck.provider(RegistrationModule_ProvideAuthIdentityProviderRepositoryFactory.create(registrationModule, coreApiProvider, appKeyStorageProvider, appGsonProvider, requestEventsRecorderProvider, appRepositoryProvider));
      // The registration interactor needs nine providers spanning registration, person, params,
      // security and auth identity; the logout manager, the error interactor, the self-reg
      // deep-link handler and the biometry interactor reuse it.
      registrationInteractorProvider = DoubleCheck.provider(RegistrationModule_ProvideRegistrationInteractorFactory.create(registrationModule, registrationRepositoryProvider, personRepositoryProvider, schedulersProvider, appInteractorProvider, paramsInteractorProvider, securityInteractorProvider, authIdentityProviderRepositoryProvider, securityEventRecorderProvider, appStateRepositoryProvider));
      // Unscoped: the logout manager gets one controller at its creation, while
      // gostRequestInteractor() asks NetworkModule directly on each call.
      gostSessionCookieControllerProvider = NetworkModule_ProvideGostSessionCookieControllerFactory.create(networkModule);
      // The logout manager reaches pin auth, the router, the logout interceptor, the app, device
      // and registration interactors, app and skzi state, schedulers, the cookie controller and
      // the sensitive response cacher, so its first get() forces all of those to exist.
      logoutManagerProvider = DoubleCheck.provider(AppModule_ProvideLogoutManagerFactory.create(appModule, pinAuthInteractorProvider, routerProvider, logoutInterceptorProvider, appInteractorProvider, activeDeviceInteractorProvider, registrationInteractorProvider, appStateRepositoryProvider, skziLibStateHolderProvider, schedulersProvider, gostSessionCookieControllerProvider, userSensitiveResponseCacherProvider));
      // The disclaimer interactor shares the internal-server-error interceptor instance with the
      // default client chain, and also takes the parent lifecycle and the disclaimer repository.
      disclaimerInteractorProvider = DoubleCheck.provider(DisclaimerModule_ProvideDisclaimerInteractorFactory.create(disclaimerModule, schedulersProvider, internalServerErrorInterceptorProvider, appLifecycleProvider, disclaimerRepositoryProvider));
      selfRegStartDeepLinkRepositoryProvider = DoubleCheck.provider(DeepLinkModule_ProvideSelfRegStartDeepLinkRepositoryFactory.create(deepLinkModule, coreGostApiProvider, requestEventsRecorderProvider));
      // The external agreement interactor works over the self-reg start deep-link repository; the
      // agreement organizations interactor, the error interactor, esia delegation and the self-reg
      // handler all reuse it.
      externalAgreementInteractorProvider = DoubleCheck.provider(AppModule_ProvideExternalAgreementInteractorFactory.create(appModule, appStateRepositoryProvider, schedulersProvider, selfRegStartDeepLinkRepositoryProvider));
      mfoVerificationDeepLinkRepositoryProvider = DoubleCheck.provider(DeepLinkModule_ProvideMfoVerificationDeepLinkRepositoryFactory.create(deepLinkModule, coreGostApiProvider, requestEventsRecorderProvider));
      // The links manager needs only context; the mfo verification interactor and the esia
      // delegation manager share it.
      linksManagerProvider = DoubleCheck.provider(AppModule_ProvideLinksManagerFactory.create(appModule, contextProvider));
      mfoVerificationInteractorProvider = DoubleCheck.provider(AppModule_ProvideMfoVerificationInteractorFactory.create(appModule, appStateRepositoryProvider, schedulersProvider, mfoVerificationDeepLinkRepositoryProvider, linksManagerProvider));
      agreementOrganizationsRepositoryProvider = DoubleCheck.provider(AgreementOrganizationsModule_ProvideAgreementOrganizationsRepositoryFactory.create(agreementOrganizationsModule, coreGostApiProvider, requestEventsRecorderProvider));
    }

    /**
     * Fifth step: the agreement organizations interactor, install referrer, the metrics and
     * analytics chain, event recorders, esia delegation, error handling, verification events and
     * expanse.
     */
    private void initialize5(AppModule appModule, DevModule devModule, PinCodeModule pinCodeModule, CRLModule crlModule, ErrorHandlerModule errorHandlerModule, EventModule eventModule, ExpanseModule expanseModule, GoogleModule googleModule, NavigationModule navigationModule, NetworkModule networkModule, ParamsModule paramsModule, PersonModule personModule, RegistrationModule registrationModule, DeepLinkModule deepLinkModule, CertificatesModule certificatesModule, SecurityModule securityModule, PushModule pushModule, EsiaModule esiaModule, GostCertificatesModule gostCertificatesModule, GostWebClientModule gostWebClientModule, ImageProcessorModule imageProcessorModule, ActiveDeviceModule activeDeviceModule, AgreementOrganizationsModule agreementOrganizationsModule, DisclaimerModule disclaimerModule, AuthTwoFactorModule authTwoFactorModule, ServiceModule serviceModule, PinServiceModule pinServiceModule, EnvCheckerModule envCheckerModule, CoreComponent coreComponent, MetricsApiComponent metricsApiComponent) {
      // Needs the external agreement interactor and the agreement organizations repository, both
      // assigned in initialize4.
      agreementOrganizationsInteractorProvider = DoubleCheck.provider(AgreementOrganizationsModule_ProvideAgreementOrganizationsInteractorFactory.create(agreementOrganizationsModule, appStateRepositoryProvider, schedulersProvider, externalAgreementInteractorProvider, agreementOrganizationsRepositoryProvider));
      installReferrerProvider = DoubleCheck.provider(AppModule_ProvideInstallReferrerFactory.create(appModule, contextProvider));
      // The metrics database interactor and the metrics Gson below come from the metrics parent on
      // each get(); that Gson is separate from appGsonProvider.
      metricsDBInteractorProvider = new ProvideMetricsDBInteractorProvider(metricsApiComponent);
      metricsGsonProvider = new MetricsGsonProvider(metricsApiComponent);
      // The metrics source takes both the core and the GOST API providers, so building it can
      // build both client chains.
      metricsApiSourceProvider = DoubleCheck.provider(NetworkModule_ProvideMetricsApiSourceFactory.create(networkModule, coreApiProvider, coreGostApiProvider));
      // The metrics repository uses the metrics Gson rather than app Gson, plus the parent's app
      // state and app key storage.
      metricsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideMetricsRepositoryFactory.create(appModule, metricsGsonProvider, schedulersProvider, metricsApiSourceProvider, appStateRepositoryProvider, appKeyStorageProvider));
      metricsDBRepositoryProvider = new MetricsDBRepositoryProvider(metricsApiComponent);
      // The metrics interactor adds the metrics database repository, the params interactor and the
      // network manager; the broadcast receiver and the env checker share this instance.
      metricsInteractorProvider = DoubleCheck.provider(AppModule_ProvideMetricsInteractorFactory.create(appModule, metricsRepositoryProvider, metricsDBRepositoryProvider, appStateRepositoryProvider, paramsInteractorProvider, networkManagerProvider));
      // The analytics interactor wraps the metrics interactor with schedulers, the parent
      // lifecycle, the metrics database interactor and context.
      analyticsInteractorProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsInteractorFactory.create(appModule, schedulersProvider, appLifecycleProvider, metricsDBInteractorProvider, contextProvider, metricsInteractorProvider));
      // Reads app state; the core events recorder and error handler V2 share this one instance.
      initializationCategoryProviderProvider = DoubleCheck.provider(AppModule_ProvideInitializationCategoryProviderFactory.create(appModule, appStateRepositoryProvider));
      // Each scoped recorder calls the saving-metrics forwarder once at creation; of the
      // recorders, only the core events recorder also takes the initialization category provider.
      coreEventsRecorderProvider = DoubleCheck.provider(AppModule_ProvideCoreEventsRecorderFactory.create(appModule, savingMetricsInteractorProvider, initializationCategoryProviderProvider));
      authEventsRecorderProvider = DoubleCheck.provider(AppModule_ProvideAuthEventsRecorderFactory.create(appModule, savingMetricsInteractorProvider));
      deeplinkEventRecorderProvider = DoubleCheck.provider(AppModule_ProvideDeeplinkEventRecorderFactory.create(appModule, savingMetricsInteractorProvider));
      esiaWebViewEventsRecorderProvider = DoubleCheck.provider(AppModule_ProvideEsiaWebViewEventsRecorderFactory.create(appModule, savingMetricsInteractorProvider));
      esiaDelegationRepositoryProvider = DoubleCheck.provider(EsiaModule_ProvideEsiaDelegationRepositoryFactory.create(esiaModule, coreGostApiProvider, appGsonProvider, appCryptKeyStorageProvider, requestEventsRecorderProvider));
      // The esia delegation manager takes eight providers, including the app interactor, the auth
      // events recorder and the external agreement interactor.
      esiaDelegationManagerProvider = DoubleCheck.provider(EsiaModule_ProvideEsiaDelegationManagerFactory.create(esiaModule, esiaDelegationRepositoryProvider, schedulersProvider, appInteractorProvider, linksManagerProvider, appStateRepositoryProvider, authEventsRecorderProvider, externalAgreementInteractorProvider, devProcessorProvider));
      errorHandlerV2Provider = DoubleCheck.provider(ErrorHandlerModule_ProvideErrorHandlerV2Factory.create(errorHandlerModule, initializationCategoryProviderProvider, savingMetricsInteractorProvider));
      // Unscoped Gson derived from app Gson; the scoped error repository takes one at its
      // creation.
      exceptionLoggerGsonProvider = ErrorHandlerModule_ProvideExceptionLoggerGsonFactory.create(errorHandlerModule, appGsonProvider);
      errorRepositoryProvider = DoubleCheck.provider(ErrorHandlerModule_ProvideErrorRepositoryFactory.create(errorHandlerModule, exceptionLoggerGsonProvider));
      // The error interactor ties together the app, params, registration and external agreement
      // interactors with the file manager, the error repository, the network manager and app
      // state.
      errorInteractorProvider = DoubleCheck.provider(ErrorHandlerModule_ProvideErrorInteractorFactory.create(errorHandlerModule, appInteractorProvider, paramsInteractorProvider, fileManagerProvider, errorRepositoryProvider, externalAgreementInteractorProvider, registrationInteractorProvider, networkManagerProvider, appStateRepositoryProvider));
      // The event repository stores through the parent's in-memory key storage; the verification
      // event interactor adds schedulers and the dev processor.
      eventRepositoryProvider = DoubleCheck.provider(EventModule_ProvideEventRepositoryFactory.create(eventModule, appInMemoryKeyStorageProvider));
      verificationEventInteractorProvider = DoubleCheck.provider(EventModule_ProvideVerificationEventInteractorFactory.create(eventModule, eventRepositoryProvider, schedulersProvider, devProcessorProvider));
      expanseApiProvider = DoubleCheck.provider(ExpanseModule_ProvideExpanseApiFactory.create(expanseModule, retrofitProvider));
      // The expanse chain goes through the main Retrofit; the repository also reads the crypt key
      // storage, and the interactor adds params, schedulers and app state.
      expanseRepositoryProvider = DoubleCheck.provider(ExpanseModule_ProvideExpanseRepositoryFactory.create(expanseModule, expanseApiProvider, appCryptKeyStorageProvider));
      expanseInteractorProvider = DoubleCheck.provider(ExpanseModule_ProvideExpanseInteractorFactory.create(expanseModule, expanseRepositoryProvider, paramsInteractorProvider, schedulersProvider, appStateRepositoryProvider));
    }

    /**
     * Sixth step: the endpoint-transformation client and the APIs over it, person, biometry,
     * fingerprint, push, server certificates, the receiver factory provider, screen events,
     * deep-link handlers, two-factor auth and shared-preferences storage.
     */
    private void initialize6(AppModule appModule, DevModule devModule, PinCodeModule pinCodeModule, CRLModule crlModule, ErrorHandlerModule errorHandlerModule, EventModule eventModule, ExpanseModule expanseModule, GoogleModule googleModule, NavigationModule navigationModule, NetworkModule networkModule, ParamsModule paramsModule, PersonModule personModule, RegistrationModule registrationModule, DeepLinkModule deepLinkModule, CertificatesModule certificatesModule, SecurityModule securityModule, PushModule pushModule, EsiaModule esiaModule, GostCertificatesModule gostCertificatesModule, GostWebClientModule gostWebClientModule, ImageProcessorModule imageProcessorModule, ActiveDeviceModule activeDeviceModule, AgreementOrganizationsModule agreementOrganizationsModule, DisclaimerModule disclaimerModule, AuthTwoFactorModule authTwoFactorModule, ServiceModule serviceModule, PinServiceModule pinServiceModule, EnvCheckerModule envCheckerModule, CoreComponent coreComponent, MetricsApiComponent metricsApiComponent) {
      googleProvider = DoubleCheck.provider(GoogleModule_ProvideGoogleProviderFactory.create(googleModule, contextProvider, appInfoProvider));
      navigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModule));
      // Differs from the GOST client by also taking the app interactor; the
      // endpoint-transformation GOST API and the self-reg API share this one client.
      coreOkHttpClientWithEndpointTransformationProvider = DoubleCheck.provider(NetworkModule_ProvideCoreOkHttpClientWithEndpointTransformationProviderFactory.create(networkModule, securitySslProvider, appInteractorProvider, okHttpConfiguratorProvider, defaultInterceptorsProvider));
      coreGostWithEndpointTransformationApiProvider = DoubleCheck.provider(NetworkModule_ProvideCoreGostWithEndpointTransformationApiProviderFactory.create(networkModule, coreOkHttpClientWithEndpointTransformationProvider, appGsonProvider, gostAppApiParametersProvider, appStateRepositoryProvider, skziLibStateHolderProvider));
      selfRegApiParametersProvider = DoubleCheck.provider(NetworkModule_ProvideSelfRegApiParametersFactory.create(networkModule, appInfoProvider));
      // The self-reg API uses its own parameters from app info, but the same client as the
      // endpoint-transformation GOST API.
      selfRegApiProvider = DoubleCheck.provider(NetworkModule_ProvideSelfRegApiProviderFactory.create(networkModule, coreOkHttpClientWithEndpointTransformationProvider, appGsonProvider, selfRegApiParametersProvider, appStateRepositoryProvider, skziLibStateHolderProvider));
      personInteractorProvider = DoubleCheck.provider(PersonModule_ProvidePersonInteractorFactory.create(personModule, personRepositoryProvider, appInteractorProvider, schedulersProvider));
      // Built by its constructor factory from the registration interactor and made single by the
      // DoubleCheck wrapper below.
      biometryInteractorFactory = BiometryInteractor_Factory.create(registrationInteractorProvider);
      biometryInteractorProvider = DoubleCheck.provider(biometryInteractorFactory);
      // The fingerprint device interactor needs only app Gson.
      fingerprintDeviceInteractorFactory = FingerprintDeviceInteractor_Factory.create(appGsonProvider);
      fingerprintDeviceInteractorProvider = DoubleCheck.provider(fingerprintDeviceInteractorFactory);
      infotecsInitLauncherProvider = DoubleCheck.provider(SecurityModule_ProvideInfotecsInitLauncherFactory.create(securityModule, appInteractorProvider, skziLibStateHolderProvider, timeLoggerProvider));
      // Among the bindings assigned here, only the push repository uses the
      // endpoint-transformation GOST API; it also reads the crypt key storage.
      pushRepositoryProvider = DoubleCheck.provider(PushModule_ProvidePushRepositoryFactory.create(pushModule, coreGostWithEndpointTransformationApiProvider, appCryptKeyStorageProvider));
      pushInteractorProvider = DoubleCheck.provider(PushModule_ProvidePushInteractorFactory.create(pushModule, pushRepositoryProvider, appStateRepositoryProvider, schedulersProvider));
      // The server certificates repository takes no inputs, and its interactor adds only
      // schedulers.
      serverCertificatesRepositoryProvider = DoubleCheck.provider(GostCertificatesModule_ProvideServerCertificatesRepositoryFactory.create(gostCertificatesModule));
      serverCertificatesInteractorProvider = DoubleCheck.provider(GostCertificatesModule_ProvideServerCertificatesInteractorFactory.create(gostCertificatesModule, serverCertificatesRepositoryProvider, schedulersProvider));
      // An anonymous provider, so each get() makes a new factory bound to this component; the
      // factory holds nothing else.
      metricsBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastModule_ContributesMetricsBroadcastReceiver.MetricsBroadcastReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastModule_ContributesMetricsBroadcastReceiver.MetricsBroadcastReceiverSubcomponent.Factory get() {
          // appComponentOf yields this same AppComponentImpl, so the subcomponent reads this
          // component's scoped metricsInteractorProvider.
          return new MetricsBroadcastReceiverSubcomponentFactory(AppComponentImpl.appComponentOf(AppComponentImpl.this));
        }
      };
      fragmentLifecycleObserverProvider = new FragmentLifecycleObserverProvider(coreComponent);
      // The screen events controller is built from the parent's fragment lifecycle observer, the
      // saving-metrics interactor and the parent's app lifecycle; injectBaseApp2 hands this
      // instance to BaseApp.
      screenEventsControllerProvider = DoubleCheck.provider(AppModule_ProvideScreenEventsControllerFactory.create(appModule, fragmentLifecycleObserverProvider, savingMetricsInteractorProvider, appLifecycleProvider));
      // The start self-reg handler takes seven providers, including the router, pin auth and the
      // registration interactor; provideStartSelfRegDeepLinkRouting() casts it to the routing
      // interface.
      startSelfRegDeepLinkHandlerProvider = DoubleCheck.provider(AppModule_ProvideStartSelfRegDeepLinkHandlerFactory.create(appModule, routerProvider, appInteractorProvider, personInteractorProvider, pinAuthInteractorProvider, externalAgreementInteractorProvider, registrationInteractorProvider, appStateRepositoryProvider));
      mfoVerificationDeepLinkHandlerProvider = DoubleCheck.provider(AppModule_ProvideMfoVerificationDeepLinkHandlerFactory.create(appModule, mfoVerificationInteractorProvider));
      // Two-factor auth goes through the core API provider without the SSL wrapper.
      authRepositoryProvider = DoubleCheck.provider(AuthTwoFactorModule_ProvideAuthRepositoryFactory.create(authTwoFactorModule, coreApiProvider));
      authInteractorProvider = DoubleCheck.provider(AuthTwoFactorModule_ProvideAuthInteractorFactory.create(authTwoFactorModule, schedulersProvider, authRepositoryProvider));
      // The shared-preferences pieces use static module factories with no module instance, and the
      // type serializer takes the parent Gson, not app Gson.
      typeSerializerProvider = DoubleCheck.provider(SharedPreferencesStorageModule_ProvideTypeSerializerFactory.create(gsonProvider));
      preferencesStorageProvider = DoubleCheck.provider(SharedPreferencesStorageModule_ProvidePreferencesStorageFactory.create(contextProvider, typeSerializerProvider));
    }

    /**
     * Final step: the pin service repository and feature, the env-check event recorder and the env
     * checker feature.
     */
    private void initialize7(AppModule appModule, DevModule devModule, PinCodeModule pinCodeModule, CRLModule crlModule, ErrorHandlerModule errorHandlerModule, EventModule eventModule, ExpanseModule expanseModule, GoogleModule googleModule, NavigationModule navigationModule, NetworkModule networkModule, ParamsModule paramsModule, PersonModule personModule, RegistrationModule registrationModule, DeepLinkModule deepLinkModule, CertificatesModule certificatesModule, SecurityModule securityModule, PushModule pushModule, EsiaModule esiaModule, GostCertificatesModule gostCertificatesModule, GostWebClientModule gostWebClientModule, ImageProcessorModule imageProcessorModule, ActiveDeviceModule activeDeviceModule, AgreementOrganizationsModule agreementOrganizationsModule, DisclaimerModule disclaimerModule, AuthTwoFactorModule authTwoFactorModule, ServiceModule serviceModule, PinServiceModule pinServiceModule, EnvCheckerModule envCheckerModule, CoreComponent coreComponent, MetricsApiComponent metricsApiComponent) {
      // The pin service repository combines the GOST API, the parent Gson and the preferences
      // storage from initialize6.
      pinServiceRepositoryProvider = DoubleCheck.provider(PinServiceModule_ProvidePinServiceRepositoryFactory.create(pinServiceModule, coreGostApiProvider, gsonProvider, preferencesStorageProvider));
      pinServiceFeatureProvider = DoubleCheck.provider(PinServiceModule_ProvidePinServiceFeatureFactory.create(pinServiceModule, pinServiceRepositoryProvider));
      envCheckEventRecorderProvider = DoubleCheck.provider(AppModule_ProvideEnvCheckEventRecorderFactory.create(appModule, savingMetricsInteractorProvider));
      // The env checker feature takes the env-check recorder, the dev processor and the shared
      // metrics interactor.
      envCheckerFeatureProvider = DoubleCheck.provider(EnvCheckerModule_ProvideEnvCheckerFeatureImplFactory.create(envCheckerModule, envCheckEventRecorderProvider, devProcessorProvider, metricsInteractorProvider));
    }

    @Override
    public IBiometryInteractor biometryInteractor() {
      // The first call builds the biometry interactor and, through the registration interactor,
      // its security, person and params chains.
      return (IBiometryInteractor) biometryInteractorProvider.get();
    }

    @Override
    public IActiveDevicesInteractor activeDevicesInteractor() {
      // Returns the same scoped interactor that the logout manager holds.
      return (IActiveDevicesInteractor) activeDeviceInteractorProvider.get();
    }

    /**
     * Public entry point for fragments; each call injects only the shared permission manager.
     */
    @Override
    public void injectFragment(BaseFragment fragment) {
      injectBaseFragment(fragment);
    }

    /**
     * A new one-entry map on each call, from MetricsBroadcastReceiver to the factory provider; the
     * Android injector looks factories up by class through this map.
     */
    Map metricsReceiverMap() {
      return ImmutableMap.of(MetricsBroadcastReceiver.class, metricsBroadcastReceiverSubcomponentFactoryProvider);
    }

    @Override
    public IBuildConfigProvider buildConfigProvider() {
      // The same scoped instance that the initialize steps pass to the dev params, the
      // interceptor, the CRL list and the security code.
      return (IBuildConfigProvider) buildConfigProvider.get();
    }

    // Error cases handled by the logout interceptor.
    SetFactory setOfErrorCase(AppModule appModule, DevModule devModule, PinCodeModule pinCodeModule, CRLModule crlModule, ErrorHandlerModule errorHandlerModule, EventModule eventModule, ExpanseModule expanseModule, GoogleModule googleModule, NavigationModule navigationModule, NetworkModule networkModule, ParamsModule paramsModule, PersonModule personModule, RegistrationModule registrationModule, DeepLinkModule deepLinkModule, CertificatesModule certificatesModule, SecurityModule securityModule, PushModule pushModule, EsiaModule esiaModule, GostCertificatesModule gostCertificatesModule, GostWebClientModule gostWebClientModule, ImageProcessorModule imageProcessorModule, ActiveDeviceModule activeDeviceModule, AgreementOrganizationsModule agreementOrganizationsModule, DisclaimerModule disclaimerModule, AuthTwoFactorModule authTwoFactorModule, ServiceModule serviceModule, PinServiceModule pinServiceModule, EnvCheckerModule envCheckerModule, CoreComponent coreComponent, MetricsApiComponent metricsApiComponent) {
      // The first argument counts single providers and the second counts collection providers:
      // three single error cases and no collections, so the resulting set holds at most three
      // cases.
      SetFactory.Builder builder = SetFactory.builder(3, 0);
      builder.addProvider(accessDeniedCaseProvider);
      builder.addProvider(htmlBodyCaseProvider);
      builder.addProvider(personMeCaseProvider);
      return builder.build();
    }

    @Override
    public IAnalyticsInteractor analyticsInteractor() {
      // The first call builds the metrics interactor and, through the metrics source, both the
      // core and GOST API chains.
      return (IAnalyticsInteractor) analyticsInteractorProvider.get();
    }

    @Override
    public Retrofit retrofit() {
      // The first call builds the whole main-client chain; later calls return the cached Retrofit
      // without touching any of its inputs.
      return (Retrofit) retrofitProvider.get();
    }

    @Override
    public IEsiaDelegationManager esiaDelegationManager() {
      return (IEsiaDelegationManager) esiaDelegationManagerProvider.get();
    }

    @Override
    public IParamsInteractor paramsInteractor() {
      return (IParamsInteractor) paramsInteractorProvider.get();
    }

    /**
     * RegistrationModule's repository, not the SecurityModule one that the skzi provider uses.
     */
    @Override
    public IRegistrationRepository registrationRepository() {
      return (IRegistrationRepository) registrationRepositoryProvider.get();
    }

    @Override
    public IPermissionManager permissionManager() {
      // The same scoped manager injected into every BaseFragment and passed to the params
      // collectors.
      return (IPermissionManager) permissionManagerProvider.get();
    }

    @Override
    public IRequestEventsRecorder requestEventsRecorder() {
      // The one recorder shared by all the GOST API repositories and the auth identity repository.
      return (IRequestEventsRecorder) requestEventsRecorderProvider.get();
    }

    @Override
    public IAuthEventsRecorder authEventsRecorder() {
      return (IAuthEventsRecorder) authEventsRecorderProvider.get();
    }

    @Override
    public INetworkManager networkManager() {
      // Shared with the main client, the metrics interactor and the error interactor.
      return (INetworkManager) networkManagerProvider.get();
    }

    @Override
    public IOkHttpClientProvider coreOkHttpClientWithEndpointTransformationProvider() {
      // The client used by the push and self-reg APIs; its first use builds the app interactor and
      // the security chains.
      return (IOkHttpClientProvider) coreOkHttpClientWithEndpointTransformationProvider.get();
    }

    @Override
    public IGostRequestInteractor gostRequestInteractor() {
      // Not cached: every call asks EsiaModule for a new controller and, through
      // gostRequestRepository(), requestProcessor() and esiaOkHttpProvider(), calls those module
      // methods again; only the web-view recorder, SSL wrapper, configurator and app Gson are
      // shared scoped inputs.
      return EsiaModule_ProvideGostEsiaControllerFactory.provideGostEsiaController(esiaModule, gostRequestRepository(),
          NetworkModule_ProvideGostSessionCookieControllerFactory.provideGostSessionCookieController(networkModule), (IEsiaWebViewEventsRecorder) esiaWebViewEventsRecorderProvider.get(),
          (Context) Preconditions.checkNotNullFromComponent(coreComponent.context()));
    }

    @Override
    public IMfoVerificationInteractor iMfoVerificationInteractor() {
      return (IMfoVerificationInteractor) mfoVerificationInteractorProvider.get();
    }

    @Override
    public IErrorHandlerV2 errorHandlerV2() {
      // Shares the initialization category provider with the core events recorder.
      return (IErrorHandlerV2) errorHandlerV2Provider.get();
    }

    @Override
    public IFileManager iFileManager() {
      // The file manager instance that the rng, skzi, CRL, error and image processing code also
      // use.
      return (IFileManager) fileManagerProvider.get();
    }

    @Override
    public ICoreApiProvider coreApiProvider() {
      // API provider over the core client; coreGostApiProvider() returns the SSL-backed one under
      // the same interface type.
      return (ICoreApiProvider) coreApiProvider.get();
    }

    @Override
    public ICoreApiProvider coreGostApiProvider() {
      return (ICoreApiProvider) coreGostApiProvider.get();
    }

    @Override
    public IMfoVerificationDeepLinkRouting mfoVerificationDeepLinkRouting() {
      // The handler binding cast to the routing interface; it wraps the mfo verification
      // interactor.
      return (IMfoVerificationDeepLinkRouting) mfoVerificationDeepLinkHandlerProvider.get();
    }

    @Override
    public IFingerprintDeviceInteractor fingerprintDeviceInteractor() {
      return (IFingerprintDeviceInteractor) fingerprintDeviceInteractorProvider.get();
    }

    @Override
    public IVerificationEventInteractor verificationEventInteractor() {
      return (IVerificationEventInteractor) verificationEventInteractorProvider.get();
    }

    @Override
    public IResourceManager resourceManager() {
      return (IResourceManager) resourceManagerProvider.get();
    }

    @Override
    public GostUserAgreementWebClientCreator gostUserAgreementWebClientCreator() {
      // Each call asks the module for a new form data recorder and creator; nothing here caches
      // either object, unlike the provider-backed accessors.
      GostWebClientModule module = this.gostWebClientModule;
      return GostWebClientModule_ProvideGostUserAgreementWebClientFactory.provideGostUserAgreementWebClient(module,
          GostWebClientModule_ProvideFormDataRecorderFactory.provideFormDataRecorder(module));
    }

    @Override
    public NetworkRequests networkRequests() {
      // Same NetworkRequests instance that the OkHttp configurator was built with.
      return (NetworkRequests) networkRequestsProvider.get();
    }

    @Override
    public IAuthTwoFactorInteractor authTwoFactorInteractor() {
      // The field is named authInteractorProvider but holds AuthTwoFactorModule's interactor over
      // the core API.
      return (IAuthTwoFactorInteractor) authInteractorProvider.get();
    }

    @Override
    public Gson gson() {
      // Returns app Gson from AppModule, not the parent component's Gson that the pin service and
      // shared-preferences code use.
      return (Gson) appGsonProvider.get();
    }

    @Override
    public ITimeLogger timeLogger() {
      // Time logger shared by the OkHttp configurator and BaseApp.
      return (ITimeLogger) timeLoggerProvider.get();
    }

    @Override
    public InstallReferrer installReferrer() {
      return (InstallReferrer) installReferrerProvider.get();
    }

    @Override
    public NavigatorHolder navigatorHolder() {
      // A scoped holder from NavigationModule; router() returns the scoped router from the same
      // module.
      return (NavigatorHolder) navigatorHolderProvider.get();
    }

    @Override
    public ISecurityInteractor securityInteractor() {
      // The first call builds the skzi, CRL, certificates and params chains behind the security
      // interactor.
      return (ISecurityInteractor) securityInteractorProvider.get();
    }

    @Override
    public void injectBaseApp(BaseApp baseApp) {
      // Public entry that delegates to injectBaseApp2; all seven members resolve during this call.
      injectBaseApp2(baseApp);
    }

    @Override
    public IRegistrationInteractor registrationInteractor() {
      // Same instance held by the logout manager, the error interactor, the biometry interactor
      // and the self-reg deep-link handler.
      return (IRegistrationInteractor) registrationInteractorProvider.get();
    }

    @Override
    public IDevProcessor devProcessor() {
      // Dev processor shared by most chains here; the CRL, file manager, params and error code
      // read it.
      return (IDevProcessor) devProcessorProvider.get();
    }

    @Override
    public GostOrganizationAgreementWebClientCreator gostOrganizationAgreementWebClientCreator() {
      GostWebClientModule module = this.gostWebClientModule;
      // Same pattern as the user agreement creator: new recorder and creator per call, both from
      // gostWebClientModule.
      return GostWebClientModule_ProvideGostOrganizationAgreementWebClientFactory.provideGostOrganizationAgreementWebClient(module,
          GostWebClientModule_ProvideFormDataRecorderFactory.provideFormDataRecorder(module));
    }

    @Override
    public IOkHttpClientProvider coreGostOkHttpClientProvider() {
      // The GOST client provider that coreGostApiProvider was built over.
      return (IOkHttpClientProvider) coreGostOkHttpClientProvider.get();
    }

    @Override
    public IInfotecsInitLauncher infotecsInitLauncher() {
      return (IInfotecsInitLauncher) infotecsInitLauncherProvider.get();
    }

    @Override
    public IDeeplinkEventRecorder deeplinkEventRecorder() {
      return (IDeeplinkEventRecorder) deeplinkEventRecorderProvider.get();
    }

    @Override
    public IPushInteractor pushInteractor() {
      return (IPushInteractor) pushInteractorProvider.get();
    }

    @Override
    public IEventInteractor eventInteractor() {
      return (IEventInteractor) eventInteractorProvider.get();
    }

    @Override
    public IPersonInteractor personInteractor() {
      return (IPersonInteractor) personInteractorProvider.get();
    }

    @Override
    public IErrorInteractor errorInteractor() {
      return (IErrorInteractor) errorInteractorProvider.get();
    }

    @Override
    public IDisclaimerInteractor disclaimerInteractor() {
      return (IDisclaimerInteractor) disclaimerInteractorProvider.get();
    }

    @Override
    public ILogoutManager logoutManager() {
      // The first call forces the pin auth, router, logout interceptor, device, registration and
      // app chains to exist.
      return (ILogoutManager) logoutManagerProvider.get();
    }

    @Override
    public IExternalAgreementInteractor externalAgreementInteractor() {
      return (IExternalAgreementInteractor) externalAgreementInteractorProvider.get();
    }

    @Override
    public PinServiceFeature pinServiceFeature() {
      // The pin service feature wraps the pin service repository from initialize7.
      return (PinServiceFeature) pinServiceFeatureProvider.get();
    }

    @Override
    public IBioSelfRegDeleteInteractor iBioSelfRegDeleteInteractor() {
      // Built from the file manager alone.
      return (IBioSelfRegDeleteInteractor) bioSelfRegDeleteInteractorProvider.get();
    }

    @Override
    public ICoreApiProvider selfRegApiProvider() {
      // The self-reg API shares the endpoint-transformation client with
      // coreGostWithEndpointTransformationApiProvider().
      return (ICoreApiProvider) selfRegApiProvider.get();
    }

    @Override
    public ICoreEventsRecorder coreEventsRecorder() {
      return (ICoreEventsRecorder) coreEventsRecorderProvider.get();
    }

    @Override
    public IVolumeDownPressedListener volumeDownPressedListener() {
      return (IVolumeDownPressedListener) volumeDownPressedListenerProvider.get();
    }

    @Override
    public IParamsCollector paramsCollector() {
      // Builds a collector on each call from the parent context read now, the scoped permission
      // manager and a configurator from paramsCollectorConfigurator(); it is a different call's
      // result from the collector inside app info and the params repository.
      return ParamsModule_ProvideParamsCollectorFactory.provideParamsCollector(paramsModule, (Context) Preconditions.checkNotNullFromComponent(coreComponent.context()),
          (IPermissionManager) permissionManagerProvider.get(), paramsCollectorConfigurator());
    }

    @Override
    public ICoreApiProvider coreGostWithEndpointTransformationApiProvider() {
      return (ICoreApiProvider) coreGostWithEndpointTransformationApiProvider.get();
    }

    @Override
    public IPinAuthInteractor pinAuthInteractor() {
      // Pin auth shared with the logout manager and the self-reg deep-link handler.
      return (IPinAuthInteractor) pinAuthInteractorProvider.get();
    }

    @Override
    public IAppInteractor appInteractor() {
      // The hub interactor; its first call builds the security interactor and hash verification
      // chains.
      return (IAppInteractor) appInteractorProvider.get();
    }

    DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      // A new injector on each call; the second, empty map adds no string-keyed factories, so only
      // the receiver's class-keyed entry can match.
      return DispatchingAndroidInjector_Factory.newInstance(metricsReceiverMap(), ImmutableMap.of());
    }

    @Override
    public IServerGostCertificatesInteractor iServerGostCertificatesInteractor() {
      return (IServerGostCertificatesInteractor) serverCertificatesInteractorProvider.get();
    }

    IEsiaOkHttpProvider esiaOkHttpProvider() {
      // Asks EsiaModule on every call, combining the scoped SSL wrapper with the scoped
      // configurator, so the first call builds the security interactor chain.
      return EsiaModule_ProvideGostProviderFactory.provideGostProvider(esiaModule, (ISecuritySSL) securitySslProvider.get(), (IOkHttpConfigurator) okHttpConfiguratorProvider.get());
    }

    @Override
    public AppRouter router() {
      // Same AppRouter that the logout manager and the volume-down listener hold.
      return (AppRouter) routerProvider.get();
    }

    IGostRequestRepository gostRequestRepository() {
      // Each call builds a new request processor and reads the crypt key storage straight from the
      // parent.
      return EsiaModule_ProvideGostRequestRepositoryFactory.provideGostRequestRepository(esiaModule, requestProcessor(), (IKeyStorage) Preconditions.checkNotNullFromComponent(coreComponent.appCryptKeyStorage()));
    }

    @Override
    public GostWebClientCreator gostWebClientCreator() {
      GostWebClientModule module = this.gostWebClientModule;
      // Same pattern as the other creators: a new recorder and a new creator per call.
      return GostWebClientModule_ProvideGostEsiaWebClientWebClientFactory.provideGostEsiaWebClientWebClient(module,
          GostWebClientModule_ProvideFormDataRecorderFactory.provideFormDataRecorder(module));
    }

    IRequestProcessor requestProcessor() {
      // A new OkHttp provider per call via esiaOkHttpProvider(), paired with the scoped app Gson.
      return EsiaModule_ProvideGostRequestProcessorFactory.provideGostRequestProcessor(esiaModule, esiaOkHttpProvider(), (Gson) appGsonProvider.get());
    }

    @Override
    public EnvCheckerFeature envCheckerFeature() {
      // The env checker feature shares the metrics interactor with analytics and the metrics
      // receiver.
      return (EnvCheckerFeature) envCheckerFeatureProvider.get();
    }

    IParamsCollectorConfigurator paramsCollectorConfigurator() {
      // Mirrors paramsCollectorConfiguratorProvider without the provider layer; both hand the
      // scoped dev processor to ParamsModule.
      return ParamsModule_ProvideParamsCollectorConfiguratorFactory.provideParamsCollectorConfigurator(paramsModule, (IDevProcessor) devProcessorProvider.get());
    }

    @Override
    public IInitializationCategoryProvider provideInitializationCategoryProvider() {
      return (IInitializationCategoryProvider) initializationCategoryProviderProvider.get();
    }

    @Override
    public IExpanseInteractor expanseInteractor() {
      return (IExpanseInteractor) expanseInteractorProvider.get();
    }

    @Override
    public IStartSelfRegDeepLinkRouting provideStartSelfRegDeepLinkRouting() {
      // The handler binding cast to the routing interface.
      return (IStartSelfRegDeepLinkRouting) startSelfRegDeepLinkHandlerProvider.get();
    }

    @Override
    public ISessionRepository sessionRepository() {
      return (ISessionRepository) sessionRepositoryProvider.get();
    }

    @Override
    public IAgreementOrganizationsInteractor agreementOrganizationsInteractor() {
      return (IAgreementOrganizationsInteractor) agreementOrganizationsInteractorProvider.get();
    }

    @Override
    public RngProvider rngProvider() {
      // Returns the rng bio instance, the same one the skzi provider was built with.
      return (RngProvider) rngBioProvider.get();
    }

    @Override
    public IImageProcessor imageProcessor() {
      // Asks the module for a processor on each call, over the scoped file manager.
      return ImageProcessorModule_ProvideImageProcessorFactory.provideImageProcessor(imageProcessorModule, (IFileManager) fileManagerProvider.get());
    }
  }

  /**
   * Forwarding provider with no caching: each get() calls coreComponent.context() and throws
   * NullPointerException if the parent returns null. The other parent forwarders below follow the
   * same shape for their own parent method.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return (Context) Preconditions.checkNotNullFromComponent(coreComponent.context());
    }
  }

  /**
   * The parent Gson forwarder; appGsonProvider, not this, is what gson() returns.
   */
  private static final class GsonProvider implements Provider<Gson> {
    private final CoreComponent coreComponent;

    GsonProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Gson get() {
      return (Gson) Preconditions.checkNotNullFromComponent(coreComponent.gson());
    }
  }

  /**
   * One of three IKeyStorage forwarders. The type alone cannot tell them apart, so the parent
   * method each one calls, appCryptKeyStorage here, decides what callers get.
   */
  private static final class AppCryptKeyStorageProvider implements Provider<IKeyStorage> {
    private final CoreComponent coreComponent;

    AppCryptKeyStorageProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IKeyStorage get() {
      return (IKeyStorage) Preconditions.checkNotNullFromComponent(coreComponent.appCryptKeyStorage());
    }
  }

  private static final class AppRepositoryProvider implements Provider<IAppRepository> {
    private final CoreComponent coreComponent;

    AppRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IAppRepository get() {
      return (IAppRepository) Preconditions.checkNotNullFromComponent(coreComponent.appRepository());
    }
  }

  private static final class CacheProvider implements Provider<ICache> {
    private final CoreComponent coreComponent;

    CacheProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ICache get() {
      return (ICache) Preconditions.checkNotNullFromComponent(coreComponent.cache());
    }
  }

  /**
   * Forwards schedulersProvider(); each scoped interactor keeps whatever scheduler provider the
   * parent returned when that interactor was created.
   */
  private static final class ShedulersProviderProvider implements Provider<ISchedulersProvider> {
    private final CoreComponent coreComponent;

    ShedulersProviderProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ISchedulersProvider get() {
      return (ISchedulersProvider) Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider());
    }
  }

  /**
   * Forwards userResponseCacher(); only the disclaimer repository takes it.
   */
  private static final class UserResponseCacherProvider implements Provider<IUserResponseCacher> {
    private final CoreComponent coreComponent;

    UserResponseCacherProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IUserResponseCacher get() {
      return (IUserResponseCacher) Preconditions.checkNotNullFromComponent(coreComponent.userResponseCacher());
    }
  }

  /**
   * This forwarder reads metricsApiComponent instead of coreComponent; each get() calls the parent
   * again.
   */
  private static final class ProvideSecurityEventRecorderProvider implements Provider<ISecurityEventRecorder> {
    private final MetricsApiComponent metricsApiComponent;

    ProvideSecurityEventRecorderProvider(MetricsApiComponent metricsApiComponent) {
      this.metricsApiComponent = metricsApiComponent;
    }

    @Override
    public ISecurityEventRecorder get() {
      return (ISecurityEventRecorder) Preconditions.checkNotNullFromComponent(metricsApiComponent.securityEventRecorder());
    }
  }

  /**
   * Forwards appKeyStorage(), the storage behind hash verification, auth identity and the metrics
   * repository.
   */
  private static final class AppKeyStorageProvider implements Provider<IKeyStorage> {
    private final CoreComponent coreComponent;

    AppKeyStorageProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IKeyStorage get() {
      return (IKeyStorage) Preconditions.checkNotNullFromComponent(coreComponent.appKeyStorage());
    }
  }

  /**
   * The most widely used forwarder; each consumer calls the parent at its creation, and
   * injectBaseApp2 calls the parent method directly instead.
   */
  private static final class AppStateRepositoryProvider implements Provider<IAppStateRepository> {
    private final CoreComponent coreComponent;

    AppStateRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IAppStateRepository get() {
      return (IAppStateRepository) Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository());
    }
  }

  private static final class SkziLibStateHolderProvider implements Provider<ISkziLibStateHolder> {
    private final CoreComponent coreComponent;

    SkziLibStateHolderProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ISkziLibStateHolder get() {
      return (ISkziLibStateHolder) Preconditions.checkNotNullFromComponent(coreComponent.skziLibStateHolder());
    }
  }

  private static final class AppLifecycleProvider implements Provider<IAppLifecycle> {
    private final CoreComponent coreComponent;

    AppLifecycleProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IAppLifecycle get() {
      return (IAppLifecycle) Preconditions.checkNotNullFromComponent(coreComponent.appLifecycle());
    }
  }

  /**
   * Feeds the scoped recorders, the screen events controller and the error handler V2, each of
   * which calls it once.
   */
  private static final class ProvideSavingMetricsInteractorProvider implements Provider<ISavingMetricsInteractor> {
    private final MetricsApiComponent metricsApiComponent;

    ProvideSavingMetricsInteractorProvider(MetricsApiComponent metricsApiComponent) {
      this.metricsApiComponent = metricsApiComponent;
    }

    @Override
    public ISavingMetricsInteractor get() {
      return (ISavingMetricsInteractor) Preconditions.checkNotNullFromComponent(metricsApiComponent.savingMetricsInteractor());
    }
  }

  private static final class AppInMemoryKeyStorageProvider implements Provider<IKeyStorage> {
    private final CoreComponent coreComponent;

    AppInMemoryKeyStorageProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IKeyStorage get() {
      return (IKeyStorage) Preconditions.checkNotNullFromComponent(coreComponent.appInMemoryKeyStorage());
    }
  }

  /**
   * Forwards userSensitiveResponseCacher(), which is separate from the general response cacher
   * above.
   */
  private static final class UserSensitiveResponseCacherProvider implements Provider<IUserResponseCacher> {
    private final CoreComponent coreComponent;

    UserSensitiveResponseCacherProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IUserResponseCacher get() {
      return (IUserResponseCacher) Preconditions.checkNotNullFromComponent(coreComponent.userSensitiveResponseCacher());
    }
  }

  private static final class ProvideMetricsDBInteractorProvider implements Provider<IMetricsDBInteractor> {
    private final MetricsApiComponent metricsApiComponent;

    ProvideMetricsDBInteractorProvider(MetricsApiComponent metricsApiComponent) {
      this.metricsApiComponent = metricsApiComponent;
    }

    @Override
    public IMetricsDBInteractor get() {
      return (IMetricsDBInteractor) Preconditions.checkNotNullFromComponent(metricsApiComponent.metricsDBInteractor());
    }
  }

  /**
   * A separate Gson from the metrics parent; only the metrics repository uses it.
   */
  private static final class MetricsGsonProvider implements Provider<Gson> {
    private final MetricsApiComponent metricsApiComponent;

    MetricsGsonProvider(MetricsApiComponent metricsApiComponent) {
      this.metricsApiComponent = metricsApiComponent;
    }

    @Override
    public Gson get() {
      return (Gson) Preconditions.checkNotNullFromComponent(metricsApiComponent.gson());
    }
  }

  private static final class MetricsDBRepositoryProvider implements Provider<IMetricsDBRepository> {
    private final MetricsApiComponent metricsApiComponent;

    MetricsDBRepositoryProvider(MetricsApiComponent metricsApiComponent) {
      this.metricsApiComponent = metricsApiComponent;
    }

    @Override
    public IMetricsDBRepository get() {
      return (IMetricsDBRepository) Preconditions.checkNotNullFromComponent(metricsApiComponent.metricsDBRepository());
    }
  }

  private static final class FragmentLifecycleObserverProvider implements Provider<IFragmentLifecycleObserver> {
    private final CoreComponent coreComponent;

    FragmentLifecycleObserverProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IFragmentLifecycleObserver get() {
      return (IFragmentLifecycleObserver) Preconditions.checkNotNullFromComponent(coreComponent.fragmentLifecycleObserver());
    }
  }

  /**
   * Injects one member into MetricsBroadcastReceiver. It keeps only the parent component; the
   * receiver passed to its constructor is not stored.
   */
  private static final class MetricsBroadcastReceiverSubcomponentImpl implements BroadcastModule_ContributesMetricsBroadcastReceiver.MetricsBroadcastReceiverSubcomponent {
    private final MetricsBroadcastReceiverSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    MetricsBroadcastReceiverSubcomponentImpl(AppComponentImpl appComponent,
        MetricsBroadcastReceiver receiver) {
      this.appComponent = appComponent;
    }

    /**
     * Reads the parent's scoped metrics interactor field directly, so every receiver gets the same
     * object.
     */
    private MetricsBroadcastReceiver injectMetricsBroadcastReceiver(
        MetricsBroadcastReceiver instance) {
      // The cast requires the metrics interactor to also implement ISendingMetricsInteractor;
      // otherwise injection throws ClassCastException.
      MetricsBroadcastReceiver_MembersInjector.injectMetricsInteractor(instance, (ISendingMetricsInteractor) appComponent.metricsInteractorProvider.get());
      return instance;
    }

    /**
     * Called by the Android injector on the subcomponent that create(receiver) returned, with that
     * same receiver.
     */
    @Override
    public void inject(MetricsBroadcastReceiver receiver) {
      injectMetricsBroadcastReceiver(receiver);
    }
  }

  /**
   * A new factory is made for each get() of the parent's provider; it keeps only the parent
   * reference.
   */
  private static final class MetricsBroadcastReceiverSubcomponentFactory implements BroadcastModule_ContributesMetricsBroadcastReceiver.MetricsBroadcastReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public BroadcastModule_ContributesMetricsBroadcastReceiver.MetricsBroadcastReceiverSubcomponent create(
        MetricsBroadcastReceiver receiver) {
      // Rejects a null receiver with NullPointerException before building a subcomponent.
      Preconditions.checkNotNull(receiver);
      return new MetricsBroadcastReceiverSubcomponentImpl(appComponent, receiver);
    }

    /**
     * Private constructor: only the anonymous provider in initialize6 creates these, always with
     * this component as the parent.
     */
    private MetricsBroadcastReceiverSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }
}
