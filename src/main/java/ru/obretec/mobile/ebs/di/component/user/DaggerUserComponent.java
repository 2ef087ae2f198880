/*
 * Builds and wires a user-level Dagger component and three child components: one for the dev
 * screens, one for registration screens and one for the main user screens.
 * DaggerUserComponent.builder() returns a Builder that must receive the app, core and metrics
 * parent components before build() creates UserComponentImpl. Its constructor fills the Provider
 * fields in three ordered initialize steps. Each field either forwards to a parent component
 * accessor on every get() or wraps a module factory in DoubleCheck, so that value is made once per
 * UserComponentImpl. The child components are reached through builders that keep the parent
 * UserComponentImpl and read its provider fields and parent components to assemble presenters.
 * They also inject members into activities, fragments, widgets and a push service.
 */
package ru.obretec.mobile.ebs.di.component.user;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.obdafen.headless.pinservice.api.PinServiceFeature;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.ICache;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent;
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage;
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository;
import ru.obretec.ebs.core.ui.base.BaseActivity_MembersInjector;
import ru.obretec.ebs.core.ui.base.BaseCoreFragment_MembersInjector;
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent;
import ru.obretec.ebs.feature.push.interactor.IPushHandler;
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting;
import ru.obretec.mobile.ebs.di.component.app.AppComponent;
import ru.obretec.mobile.ebs.di.component.dev.DevComponent;
import ru.obretec.mobile.ebs.di.module.dev.DevModule;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideConsentApiFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevAppFilesSettingsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevConsentPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevErrorPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevFileManagerFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevFileManagerSettingsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevInteractorFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevLifetimePresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevNetworkLogDetailsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevNetworkLogPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevRuntimeCommandInteractorFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevRuntimeCommandRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevScanPassportSettingsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevSelfRegPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevSettingsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevSkziSettingsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.dev.DevModule_ProvideDevUserSettingsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvideCertificatePresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvideCertificatesPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvidePersonalDataAgreementPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvidePersonalDataPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvidePhonePermissionWarningPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvidePinCodeInputPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvideRegistrationErrorHandlerFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvideSetupSkziPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule_ProvideStartRngBioRegistrationPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideAboutInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideAboutRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideBankServicesInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideBankServicesRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideMainStoriesInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideMapsKeyStorageFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideNotificationsInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvidePartnersInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvidePartnersRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvidePersonAgreementInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideProviderPartnersRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideRandomNumberCheckInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideRegistrationErrorHandlerFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideServicesInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideServicesRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideSplashInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideStoriesInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideStoriesRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.user.UserModule_ProvideUserNotRegisteredInteractorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserNetworkModule;
import ru.obretec.mobile.ebs.di.module.user.UserNetworkModule_ProvideUserApiFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideActiveDevicesPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideAgreementOrganizationsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideAppSettingsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideAskQuestionValidatorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideBankServicePresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideBuildRouteDialogPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideContactSupportPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideDisclaimerPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideErrorHandlerFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideEsiaStatusWidgetPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideFaqAnswerDetailsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideFaqPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideIntegrityCheckPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideIntegrityFilesPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideMainActivityPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideNoEsiaBioStatusBottomSheetPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideOrganizationDeepLinkCheckerPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideProfileBioStatusPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideProfilePresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideRandomNumberCheckPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideRegistrationListPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideRegistrationMapPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideServiceListPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideSplashScreenPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideStoriesPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideStoriesSectionsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideUserNotRegisteredPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideUserNotRegisteredValidatorFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideVerificationCodeInfoBSPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideVerificationCodeInfoPresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule_ProvideVerificationCodePresenterFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPushModule;
import ru.obretec.mobile.ebs.di.module.user.UserPushModule_ProvidePushHandlerFactory;
import ru.obretec.mobile.ebs.di.module.user.UserPushModule_ProvidePushRouterFactory;
import ru.obretec.mobile.ebs.model.api.IConsentApi;
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor;
import ru.obretec.mobile.ebs.model.interactor.bank_service.IBankServicesInteractor;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevRuntimeCommandInteractor;
import ru.obretec.mobile.ebs.model.interactor.error.IErrorInteractor;
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor;
import ru.obretec.mobile.ebs.model.interactor.main.MainInteractor_Factory;
import ru.obretec.mobile.ebs.model.interactor.mainStories.IMainStoriesInteractor;
import ru.obretec.mobile.ebs.model.interactor.notification.INotificationsInteractor;
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor;
import ru.obretec.mobile.ebs.model.interactor.person.IPersonAgreementInteractor;
import ru.obretec.mobile.ebs.model.interactor.random_number_check.IRandomNumberCheckInteractor;
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor;
import ru.obretec.mobile.ebs.model.interactor.splash.ISplashInteractor;
import ru.obretec.mobile.ebs.model.interactor.stories.IStoriesInteractor;
import ru.obretec.mobile.ebs.model.interactor.user_not_registered.IUserNotRegisteredInteractor;
import ru.obretec.mobile.ebs.model.repository.dev.DevConsentRepository;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.model.validation.about.IAskQuestionValuesHandler;
import ru.obretec.mobile.ebs.model.validation.user_not_registered.IUserNotRegisteredValidator;
import ru.obretec.mobile.ebs.presentation.about.help.HelpAnswerDetailsPresenter;
import ru.obretec.mobile.ebs.presentation.about.help.HelpPresenter;
import ru.obretec.mobile.ebs.presentation.active_devices.ActiveDevicesPresenter;
import ru.obretec.mobile.ebs.presentation.app_settings.AppSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.auth.ChangeAccountPresenter;
import ru.obretec.mobile.ebs.presentation.bank_service.BankServicePresenter;
import ru.obretec.mobile.ebs.presentation.bio_status.MainBioStatusPresenter;
import ru.obretec.mobile.ebs.presentation.bio_status.ProfileBioStatusPresenter;
import ru.obretec.mobile.ebs.presentation.bio_status.no_esia.EsiaStatusWidgetPresenter;
import ru.obretec.mobile.ebs.presentation.bottom_sheet.AuthBioBottomSheetPresenter;
import ru.obretec.mobile.ebs.presentation.bottom_sheet.BioStatusBottomSheetPresenter;
import ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide.NoEsiaBioStatusBottomSheetPresenter;
import ru.obretec.mobile.ebs.presentation.certificate.CertificatePresenter;
import ru.obretec.mobile.ebs.presentation.certificates.CertificatesPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevAppFilesSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevAuthSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevConsentPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevErrorPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevFileManagerSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevLifetimePresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevMetadataInfoPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevMpSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogDetailsPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevScanPassportSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevSelfRegPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevSkziSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.dev.DevUserInfoSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.disclaimer.DisclaimerPresenter;
import ru.obretec.mobile.ebs.presentation.error.ErrorPresenter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;
import ru.obretec.mobile.ebs.presentation.filters.ChipsFilterPresenter;
import ru.obretec.mobile.ebs.presentation.integrity_check.IntegrityCheckPresenter;
import ru.obretec.mobile.ebs.presentation.integrity_check.files.IntegrityFilesPresenter;
import ru.obretec.mobile.ebs.presentation.linked_account.LinkedAccountBottomSheetPresenter;
import ru.obretec.mobile.ebs.presentation.loading.IdpListPresenter;
import ru.obretec.mobile.ebs.presentation.main.MainActivityPresenter;
import ru.obretec.mobile.ebs.presentation.main.MainPresenter;
import ru.obretec.mobile.ebs.presentation.main.MainPresenter_Factory;
import ru.obretec.mobile.ebs.presentation.mainStories.MainStoriesPresenter;
import ru.obretec.mobile.ebs.presentation.notification.NotificationsPresenter;
import ru.obretec.mobile.ebs.presentation.notification.widget.NotificationsWidgetPresenter;
import ru.obretec.mobile.ebs.presentation.organization_deeplink_checker.OrganizationDeepLinkCheckerPresenter;
import ru.obretec.mobile.ebs.presentation.partners.BuildRouteDialogPresenter;
import ru.obretec.mobile.ebs.presentation.partners.RegistrationListPresenter;
import ru.obretec.mobile.ebs.presentation.partners.RegistrationMapPresenter;
import ru.obretec.mobile.ebs.presentation.partners.UserNotRegisteredPresenter;
import ru.obretec.mobile.ebs.presentation.person.AgreementOrganizationsPresenter;
import ru.obretec.mobile.ebs.presentation.person.PersonalDataAgreementPresenter;
import ru.obretec.mobile.ebs.presentation.person.PersonalDataPresenter;
import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputPresenter;
import ru.obretec.mobile.ebs.presentation.pin.WelcomePinCodePresenter;
import ru.obretec.mobile.ebs.presentation.profile.ProfilePresenter;
import ru.obretec.mobile.ebs.presentation.profile.biometry.BiometryPresenter;
import ru.obretec.mobile.ebs.presentation.profile_settings.ProfileSettingsPresenter;
import ru.obretec.mobile.ebs.presentation.random_number_check.RandomNumberCheckPresenter;
import ru.obretec.mobile.ebs.presentation.registration.PhonePermissionWarningPresenter;
import ru.obretec.mobile.ebs.presentation.registration.StartRngBioRegistrationPresenter;
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoBSPresenter;
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoPresenter;
import ru.obretec.mobile.ebs.presentation.security.VerificationCodePresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.bioQueued.BioQueuedPresenter;
import ru.obretec.mobile.ebs.presentation.service.CbsServicePresenter;
import ru.obretec.mobile.ebs.presentation.service.ServiceDetailPresenter;
import ru.obretec.mobile.ebs.presentation.service_list.ServiceListPresenter;
import ru.obretec.mobile.ebs.presentation.skzi.SetupSkziPresenter;
import ru.obretec.mobile.ebs.presentation.splash.SplashScreenPresenter;
import ru.obretec.mobile.ebs.presentation.stories.StoriesPresenter;
import ru.obretec.mobile.ebs.presentation.stories.StoriesSectionsPresenter;
import ru.obretec.mobile.ebs.presentation.success_agreement_organizations.SuccessAgreementOrganizationsPresenter;
import ru.obretec.mobile.ebs.presentation.support.ContactSupportPresenter;
import ru.obretec.mobile.ebs.presentation.update_app.UpdateAppPresenter;
import ru.obretec.mobile.ebs.service.PushNotificationService;
import ru.obretec.mobile.ebs.service.PushNotificationService_MembersInjector;
import ru.obretec.mobile.ebs.ui.auth.ChangeAccountFragment;
import ru.obretec.mobile.ebs.ui.auth.ChangeAccountFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.bio_status.MainBioStatusWidget;
import ru.obretec.mobile.ebs.ui.bio_status.MainBioStatusWidget_MembersInjector;
import ru.obretec.mobile.ebs.ui.bottom_sheet.AuthBioBottomSheetFragment;
import ru.obretec.mobile.ebs.ui.bottom_sheet.AuthBioBottomSheetFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.bottom_sheet.BioStatusBottomSheetFragment;
import ru.obretec.mobile.ebs.ui.bottom_sheet.BioStatusBottomSheetFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.bottom_sheet.NoEsiaBioStatusBottomSheetFragment;
import ru.obretec.mobile.ebs.ui.bottom_sheet.NoEsiaBioStatusBottomSheetFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.dev.DevActivity;
import ru.obretec.mobile.ebs.ui.errorInfo.ErrorFragmentPresenter;
import ru.obretec.mobile.ebs.ui.linked_account.LinkedAccountBottomSheetFragment;
import ru.obretec.mobile.ebs.ui.linked_account.LinkedAccountBottomSheetFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.loading.IdpListFragment;
import ru.obretec.mobile.ebs.ui.loading.IdpListFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.main.MainActivity;
import ru.obretec.mobile.ebs.ui.main.MainFragment;
import ru.obretec.mobile.ebs.ui.notifications.widget.NotificationsWidget;
import ru.obretec.mobile.ebs.ui.notifications.widget.NotificationsWidget_MembersInjector;
import ru.obretec.mobile.ebs.ui.organization_deeplink_checker.OrganizationDeepLinkCheckerFragment;
import ru.obretec.mobile.ebs.ui.person.AgreementOrganizationsFragment;
import ru.obretec.mobile.ebs.ui.person.AgreementOrganizationsFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.person.PersonalDataAgreementFragment;
import ru.obretec.mobile.ebs.ui.person.PersonalDataAgreementFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.person.PersonalDataFragment;
import ru.obretec.mobile.ebs.ui.person.PersonalDataFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment;
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.pin.WelcomePinCodeFragment;
import ru.obretec.mobile.ebs.ui.pin.WelcomePinCodeFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.profile.biometry.BiometryFragment;
import ru.obretec.mobile.ebs.ui.profile.biometry.BiometryFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.profile_settings.ProfileSettingsFragment;
import ru.obretec.mobile.ebs.ui.profile_settings.ProfileSettingsFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.registration.PhonePermissionWarningFragment;
import ru.obretec.mobile.ebs.ui.registration.PhonePermissionWarningFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.registration.StartRngBioRegistrationFragment;
import ru.obretec.mobile.ebs.ui.registration.StartRngBioRegistrationFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.self_reg.bioQueued.BioQueuedFragment;
import ru.obretec.mobile.ebs.ui.self_reg.bioQueued.BioQueuedFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.service.CbsServiceFragment;
import ru.obretec.mobile.ebs.ui.service.CbsServiceFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.service.ServiceDetailFragment;
import ru.obretec.mobile.ebs.ui.service.ServiceDetailFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.splash.SplashScreenFragment;
import ru.obretec.mobile.ebs.ui.splash.SplashScreenFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.success_agreement_organizations.SuccessAgreementOrganizationsFragment;
import ru.obretec.mobile.ebs.ui.success_agreement_organizations.SuccessAgreementOrganizationsFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.ErrorView_MembersInjector;
import ru.obretec.mobile.ebs.ui.widget.filters.ChipsFilterWidget;
import ru.obretec.mobile.ebs.ui.widget.filters.ChipsFilterWidget_MembersInjector;
import ru.obretec.mobile.ebs.ui.widget.mainStories.MainStoriesWidget;
import ru.obretec.mobile.ebs.ui.widget.mainStories.MainStoriesWidget_MembersInjector;
import ru.obretec.mobile.ebs.utils.InstallReferrer;

/**
 * Static entry point for the user graph. It exposes only builder(), and every concrete type below
 * is a private nested class, so callers reach them only through the UserComponent, DevComponent,
 * RegistrationPresentComponent and UserPresentComponent interfaces.
 */
@DaggerGenerated
public final class DaggerUserComponent {
  /**
   * Each call returns a new Builder with none of the three parent components set, so builders
   * never share state with each other.
   */
  public static UserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three parent components the user graph depends on. Each setter must be called at
   * least once before build(), and the setters may run in any order because each only stores its
   * argument.
   */
  private static final class Builder implements UserComponent.Builder {
    /**
     * Set only by setAppComponent and null until then, which build() rejects. A second call
     * replaces the earlier value, so the last component set before build() is the one used.
     */
    private AppComponent appComponent;

    /**
     * Follows the same rule as appComponent: build() requires it and the last assignment wins.
     * Nothing clears it after build(), so one Builder can build several graphs over the same core
     * component.
     */
    private CoreComponent coreComponent;

    /**
     * Feeds the metrics side of the graph: the saving-metrics interactor bridge and the screen
     * recorder bridge both read the component stored here.
     */
    private MetricsApiComponent metricsApiComponent;

    @Override
    public UserComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when a
      // field is still null. A Builder that skipped a setter therefore fails here, before any
      // module or provider exists. The checks run in this order, so if both the core and metrics
      // components are missing, only CoreComponent is reported.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(metricsApiComponent, MetricsApiComponent.class);
      // Each build() makes fresh UserNetworkModule, UserModule and UserPushModule instances and a
      // new UserComponentImpl. Two builds from one Builder share the parent components but no
      // DoubleCheck-memoized values. For example, each build has its own user API and its own
      // services repository.
      return new UserComponentImpl(new UserNetworkModule(), new UserModule(), new UserPushModule(), appComponent, coreComponent, metricsApiComponent);
    }

    @Override
    public Builder setAppComponent(AppComponent component) {
      // checkNotNull throws a NullPointerException immediately for a null argument. A null is
      // caught at the setter call, not later as a missing builder requirement in build().
      this.appComponent = Preconditions.checkNotNull(component);
      // Returning the builder lets the three setters be chained before build().
      return this;
    }

    @Override
    public Builder setCoreComponent(CoreComponent component) {
      this.coreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder setMetricsApiComponent(MetricsApiComponent component) {
      // Same null check as the other setters, applied to the metrics component that supplies the
      // screen recorder and saving-metrics interactor.
      this.metricsApiComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Holds the user-level graph. The three parent components are kept so the child components can
   * read them through the static getters. The Provider fields carry the wiring for everything this
   * component builds itself. The fields use the raw Provider type, so every reader casts the
   * result of get() to the interface it needs, for example (IServiceInteractor) on the services
   * interactor.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Children reach this through getAppComponent. Many presenter arguments in this document come
     * from its accessors, for instance router(), registrationInteractor(), resourceManager() and
     * errorHandlerV2().
     */
    private final AppComponent appComponent;

    /**
     * Children reach this through getMetricsApiComponent, chiefly for screenRecorder() and
     * savingMetricsInteractor().
     */
    private final MetricsApiComponent metricsApiComponent;

    /**
     * Source of key storage, schedulers, cache, context, storage and app state. Children reach it
     * through getCoreComponent, for example for appStateRepository() and skziLibStateHolder().
     */
    private final CoreComponent coreComponent;

    /**
     * A self reference handed to each child builder. Every child built from this instance reads
     * the same provider fields and so receives the same memoized objects. For example, two
     * UserPresentComponentImpl instances share one partners interactor.
     */
    private final UserComponentImpl userComponent = this;

    /**
     * Bridge to the app component's initialization category provider. It feeds the UserModule
     * registration error handler here and the UserPresentModule error handler in
     * UserPresentComponentImpl.initialize.
     */
    Provider provideInitializationCategoryProvider;

    /**
     * Bridge to the metrics component's saving-metrics interactor. It goes into the same two
     * error-handler factories as provideInitializationCategoryProvider.
     */
    Provider provideSavingMetricsInteractorProvider;

    /**
     * Registration error handler from UserModule, built at most once per UserComponentImpl.
     * DevComponentImpl.errorPresenter and UserPresentComponentImpl.errorPresenter both read it, so
     * they hold one shared handler. RegistrationPresentComponentImpl does not use it: it builds a
     * new handler from RegistrationPresentModule on every registrationErrorHandler() call.
     */
    Provider provideRegistrationErrorHandlerProvider;

    /**
     * Bridge to the app component's Retrofit. It is read by the user API factory here and by the
     * consent API factory in DevComponentImpl. Both wrap their result in DoubleCheck, so each asks
     * for retrofit() only on its own first build.
     */
    Provider retrofitProvider;

    /**
     * Memoized user API. The services, stories, partners, about and bank services repositories all
     * receive this same wrapper, so they share one API object per UserComponentImpl.
     */
    Provider provideUserApiProvider;

    /**
     * Key storage bridge read by the services and stories repositories and by the dev interactor.
     * It is not memoized, so each of those three triggers its own appKeyStorage() call when it is
     * first built.
     */
    Provider appKeyStorageProvider;

    /**
     * Gson bridge shared by the services, stories and partners repository factories.
     */
    Provider gsonProvider;

    /**
     * One of two ICoreApiProvider bridges. This one calls coreGostApiProvider() and goes only to
     * the services repository. The about repository takes the endpoint-transformation bridge
     * instead. The two fields have the same type, so swapping them would still compile but would
     * give each repository the other API provider.
     */
    Provider provideCoreGostApiProvider;

    /**
     * Response cacher bridge used by the services and stories repositories.
     */
    Provider userResponseCacherProvider;

    /**
     * Bridge to requestEventsRecorder(), read by the services and about repositories.
     */
    Provider provideRequestEventsInteractorProvider;

    /**
     * Memoized services repository. It feeds both the services interactor and the
     * provider-partners repository. If both are requested, the repository factory runs once: the
     * first get() builds it and the second returns the cached object.
     */
    Provider provideServicesRepositoryProvider;

    /**
     * Scheduler bridge to coreComponent.shedulersProvider(), the field with the widest reach here.
     * It goes to the services, main, main-stories, notifications, partners, about, splash, bank
     * services, stories, user-not-registered and random-number-check interactor factories, and to
     * the dev and dev runtime command interactors.
     */
    Provider shedulersProvider;

    /**
     * App state bridge read by the services, about and user-not-registered interactors, the dev
     * interactor and MainPresenter. Presenters built per call instead call
     * coreComponent.appStateRepository() directly, which is the same accessor.
     */
    Provider appStateRepositoryProvider;

    /**
     * Memoized services interactor read by MainPresenter, serviceDetailPresenter and
     * getServiceListPresenter. Those presenters share one interactor for as long as this component
     * lives.
     */
    Provider provideServicesInteractorProvider;

    /**
     * Registration interactor bridge passed to the main, about and person-agreement interactors,
     * the dev interactor and MainPresenter. It is not memoized, so each of those factories calls
     * appComponent.registrationInteractor() when it runs.
     */
    Provider registrationInteractorProvider;

    Provider mainInteractorProvider;

    Provider bindIMainInteractorProvider;

    /**
     * Memoized stories repository. The main-stories interactor, the stories interactor and the dev
     * interactor all receive this same wrapper, so they work against one repository object.
     */
    Provider provideStoriesRepositoryProvider;

    /**
     * Memoized main-stories interactor read by MainPresenter and mainStoriesPresenter.
     */
    Provider provideMainStoriesInteractorProvider;

    /**
     * Person interactor bridge, read only by the notifications interactor factory.
     */
    Provider personInteractorProvider;

    /**
     * Memoized notifications interactor whose only reader is notificationsWidgetPresenter. Every
     * notifications widget injected from children of this instance therefore shares it.
     */
    Provider provideNotificationsInteractorProvider;

    /**
     * Cache bridge for the partners and about repositories.
     */
    Provider cacheProvider;

    /**
     * Context bridge read by the maps key storage, the partners interactor and the dev file
     * manager.
     */
    Provider contextProvider;

    /**
     * Manager storage bridge, read only by the maps key storage factory.
     */
    Provider managerStorageProvider;

    /**
     * Maps key storage factory without memoization. Its only reader is the memoized partners
     * repository, so in practice the factory runs once, when that repository is first built.
     */
    Provider provideMapsKeyStorageProvider;

    /**
     * Memoized partners repository shared by the provider-partners repository and the dev
     * interactor, so the dev screens see the same partners data object as the user screens.
     */
    Provider partnersRepositoryProvider;

    /**
     * Memoized repository built from both the partners and services repositories. Its only reader
     * is the partners interactor.
     */
    Provider provideProviderPartnersRepositoryProvider;

    /**
     * Memoized partners interactor read by the main activity, registration map, registration list
     * and build-route presenters.
     */
    Provider providePartnersInteractorProvider;

    Provider provideInstallReferrerProvider;

    /**
     * Bridge to coreGostWithEndpointTransformationApiProvider(), read only by the about
     * repository.
     */
    Provider provideCoreGostWithEndpointTransformationApiProvider;

    /**
     * Memoized about repository shared by the about interactor and the user-not-registered
     * interactor.
     */
    Provider provideAboutRepositoryProvider;

    /**
     * Error interactor bridge whose only reader is the about interactor.
     */
    Provider errorInteractorProvider;

    /**
     * Memoized about interactor used by the contact support, help and help-answer-details
     * presenters.
     */
    Provider provideAboutInteractorProvider;

    /**
     * Bridge to expanseInteractor(), read only by the splash interactor factory.
     */
    Provider expanseInteractorProvider;

    /**
     * Memoized splash interactor, read only by getSplashScreenPresenter.
     */
    Provider provideSplashInteractorProvider;

    /**
     * Memoized bank services repository. It depends on nothing but the memoized user API.
     */
    Provider provideBankServicesRepositoryProvider;

    /**
     * Memoized bank services interactor, read only by getBankServicePresenter.
     */
    Provider provideBankServicesInteractorProvider;

    /**
     * Memoized stories interactor, a different object from the main-stories interactor even though
     * both wrap the same stories repository. The stories and stories-sections presenters share it.
     */
    Provider provideStoriesInteractorProvider;

    /**
     * Resource manager bridge for the user-not-registered and person-agreement interactors.
     */
    Provider resourceManagerProvider;

    /**
     * Memoized user-not-registered interactor, read only by getUserNotRegisteredPresenter.
     */
    Provider provideUserNotRegisteredInteractorProvider;

    /**
     * App interactor bridge read by the random-number-check interactor, the dev interactor and
     * MainPresenter.
     */
    Provider appInteractorProvider;

    /**
     * Dev processor bridge for the random-number-check interactor and the dev interactor.
     */
    Provider devProcessorProvider;

    /**
     * Memoized random-number-check interactor, read only by getRandomNumberCheckPresenter.
     */
    Provider provideRandomNumberCheckInteractorProvider;

    Provider provideStartSelfRegDeepLinkRoutingProvider;

    /**
     * Router bridge read by the push router factory and by MainPresenter's factory. Presenters
     * built per call use appComponent.router() directly.
     */
    Provider routerProvider;

    Provider provideCoreEventsInteractorProvider;

    /**
     * Pin service bridge that only MainPresenter's factory reads. getMainActivityPresenter and
     * getVerificationCodePresenter call pinServiceFeature() on the app component themselves.
     */
    Provider pinServiceFeatureProvider;

    Provider registrationRepositoryProvider;

    Provider appRepositoryProvider;

    /**
     * Screen recorder bridge that only MainPresenter's factory reads. Other presenters that take a
     * screen recorder call metricsApiComponent.screenRecorder() directly.
     */
    Provider provideScreenRecorderProvider;

    /**
     * Memoized person-agreement interactor, read only by personalDataAgreementPresenter in the
     * registration child.
     */
    Provider providePersonAgreementInteractorProvider;

    /**
     * Memoized push router, the only input of the push handler.
     */
    Provider providePushRouterProvider;

    /**
     * Memoized push handler, read only by pinCodeInputPresenter. Every PIN input screen built from
     * any registration child of this instance therefore shares one handler.
     */
    Provider providePushHandlerProvider;

    /**
     * Stores the parents before running the initialize steps. The three steps must run in this
     * order: initialize2 reads the user API, scheduler, app state, stories repository and about
     * repository fields set by initialize1. initialize3 reads the registration interactor,
     * resource manager and router fields set earlier. Each create call stores the field value it
     * is given, so running a step early would hand null providers to those factories.
     */
    UserComponentImpl(UserNetworkModule userNetworkModuleParam, UserModule userModuleParam,
        UserPushModule userPushModuleParam, AppComponent appComponentParam,
        CoreComponent coreComponentParam, MetricsApiComponent metricsApiComponentParam) {
      this.appComponent = appComponentParam;
      this.metricsApiComponent = metricsApiComponentParam;
      this.coreComponent = coreComponentParam;
      initialize1(userNetworkModuleParam, userModuleParam, userPushModuleParam, appComponentParam, coreComponentParam, metricsApiComponentParam);
      initialize2(userNetworkModuleParam, userModuleParam, userPushModuleParam, appComponentParam, coreComponentParam, metricsApiComponentParam);
      // Once this returns, every Provider field holds a non-null provider, and nothing in this
      // file reassigns them. The child builders therefore capture a fully wired parent.
      initialize3(userNetworkModuleParam, userModuleParam, userPushModuleParam, appComponentParam, coreComponentParam, metricsApiComponentParam);
    }

    /**
     * Static accessors the child components use to reach the parent components held by a
     * UserComponentImpl. They return the stored reference without a null check; build() has
     * already rejected null parents.
     */
    static AppComponent getAppComponent(UserComponentImpl impl) {
      return impl.appComponent;
    }

    static CoreComponent getCoreComponent(UserComponentImpl impl) {
      return impl.coreComponent;
    }

    /**
     * Used by the children for their screenRecorder() and savingMetricsInteractor() calls.
     */
    static MetricsApiComponent getMetricsApiComponent(UserComponentImpl impl) {
      return impl.metricsApiComponent;
    }

    /**
     * Wires the network layer, the repositories and the first group of interactors. Each create
     * call receives provider fields, not values, so nothing is fetched from the parent components
     * here. The first get() on a memoized wrapper sets off the chain of parent calls. Every field
     * a create call reads must be assigned above that call, or the factory would keep null.
     */
    private void initialize1(final UserNetworkModule userNetworkModuleParam,
        final UserModule userModuleParam, final UserPushModule userPushModuleParam,
        final AppComponent appComponentParam, final CoreComponent coreComponentParam,
        final MetricsApiComponent metricsApiComponentParam) {
      // These two bridges come first because the registration error handler on the next line reads
      // both.
      this.provideInitializationCategoryProvider = new ProvideInitializationCategoryProviderProvider(appComponentParam);
      this.provideSavingMetricsInteractorProvider = new ProvideSavingMetricsInteractorProvider(metricsApiComponentParam);
      // DoubleCheck.provider runs the factory on the first get() and returns the cached object
      // afterwards. It uses double-checked locking, so concurrent first calls still end with one
      // handler.
      this.provideRegistrationErrorHandlerProvider = DoubleCheck.provider(UserModule_ProvideRegistrationErrorHandlerFactory.create(userModuleParam, provideInitializationCategoryProvider, provideSavingMetricsInteractorProvider));
      this.retrofitProvider = new RetrofitProvider(appComponentParam);
      // Wrapping keeps one user API per component, although RetrofitProvider asks the app
      // component on every get(). Here retrofit() is called only when the wrapper is first read.
      this.provideUserApiProvider = DoubleCheck.provider(UserNetworkModule_ProvideUserApiFactory.create(userNetworkModuleParam, retrofitProvider));
      this.appKeyStorageProvider = new AppKeyStorageProvider(coreComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
      this.provideCoreGostApiProvider = new ProvideCoreGostApiProviderProvider(appComponentParam);
      this.userResponseCacherProvider = new UserResponseCacherProvider(coreComponentParam);
      this.provideRequestEventsInteractorProvider = new ProvideRequestEventsInteractorProvider(appComponentParam);
      // All six inputs of the services repository are assigned on the lines just above. The
      // repository itself is built only on the first get() from one of its two readers.
      this.provideServicesRepositoryProvider = DoubleCheck.provider(UserModule_ProvideServicesRepositoryFactory.create(userModuleParam, provideUserApiProvider, appKeyStorageProvider, gsonProvider, provideCoreGostApiProvider, userResponseCacherProvider, provideRequestEventsInteractorProvider));
      this.shedulersProvider = new ShedulersProviderProvider(coreComponentParam);
      this.appStateRepositoryProvider = new AppStateRepositoryProvider(coreComponentParam);
      // The services interactor reads the memoized services repository. The repository is
      // therefore created the first time the interactor is, not during initialization.
      this.provideServicesInteractorProvider = DoubleCheck.provider(UserModule_ProvideServicesInteractorFactory.create(userModuleParam, provideServicesRepositoryProvider, shedulersProvider, appStateRepositoryProvider));
      this.registrationInteractorProvider = new RegistrationInteractorProvider(appComponentParam);
      // MainInteractor_Factory takes providers directly, without a module. It needs the scheduler
      // and registration interactor bridges assigned above.
      this.mainInteractorProvider = MainInteractor_Factory.create(shedulersProvider, registrationInteractorProvider);
      // mainInteractorProvider is the bare factory, and this field wraps it in DoubleCheck.provider.
      // Every reader in this file takes the wrapped field: MainPresenter's factory,
      // mainBioStatusPresenter and getServiceListPresenter. The bare field is read only on this
      // line.
      this.bindIMainInteractorProvider = DoubleCheck.provider(mainInteractorProvider);
      // The stories repository reuses the user API, key storage, Gson and cacher providers already
      // set up for the services repository. It needs no core API provider or request recorder.
      this.provideStoriesRepositoryProvider = DoubleCheck.provider(UserModule_ProvideStoriesRepositoryFactory.create(userModuleParam, provideUserApiProvider, appKeyStorageProvider, gsonProvider, userResponseCacherProvider));
      // The main-stories interactor wraps the memoized stories repository. The stories interactor
      // created in initialize2 wraps the same one.
      this.provideMainStoriesInteractorProvider = DoubleCheck.provider(UserModule_ProvideMainStoriesInteractorFactory.create(userModuleParam, provideStoriesRepositoryProvider, shedulersProvider));
      this.personInteractorProvider = new PersonInteractorProvider(appComponentParam);
      // The person interactor bridge is assigned just above because the notifications factory
      // stores whatever that field holds at this moment.
      this.provideNotificationsInteractorProvider = DoubleCheck.provider(UserModule_ProvideNotificationsInteractorFactory.create(userModuleParam, personInteractorProvider, shedulersProvider));
      // The cache bridge is read both by the partners repository and, further down, by the about
      // repository, so it must come before both.
      this.cacheProvider = new CacheProvider(coreComponentParam);
      this.contextProvider = new ContextProvider(coreComponentParam);
      this.managerStorageProvider = new ManagerStorageProvider(coreComponentParam);
      // Unlike the partners repository built from it on the next line, this provider is not
      // wrapped in DoubleCheck.provider. It reads context and manager storage, so those two bridging
      // providers must be assigned first.
      this.provideMapsKeyStorageProvider = UserModule_ProvideMapsKeyStorageFactory.create(userModuleParam, contextProvider, managerStorageProvider);
      // The partners repository receives the unwrapped maps key storage. The storage factory
      // therefore runs whenever this repository is built, and the DoubleCheck wrapper limits that
      // to once per component.
      this.partnersRepositoryProvider = DoubleCheck.provider(UserModule_ProvidePartnersRepositoryFactory.create(userModuleParam, provideUserApiProvider, cacheProvider, provideMapsKeyStorageProvider, gsonProvider));
      // Combines the memoized partners and services repositories, so both fields must be assigned
      // before this line.
      this.provideProviderPartnersRepositoryProvider = DoubleCheck.provider(UserModule_ProvideProviderPartnersRepositoryFactory.create(userModuleParam, partnersRepositoryProvider, provideServicesRepositoryProvider));
      // Besides the combined repository, the partners interactor takes the context bridge and the
      // scheduler bridge.
      this.providePartnersInteractorProvider = DoubleCheck.provider(UserModule_ProvidePartnersInteractorFactory.create(userModuleParam, shedulersProvider, provideProviderPartnersRepositoryProvider, contextProvider));
      // Read only by getMainActivityPresenter, and there only through DoubleCheck.lazy rather than a
      // get() call.
      this.provideInstallReferrerProvider = new ProvideInstallReferrerProvider(appComponentParam);
      // This bridge is assigned here because the about repository on the next line reads it.
      this.provideCoreGostWithEndpointTransformationApiProvider = new ProvideCoreGostWithEndpointTransformationApiProviderProvider(appComponentParam);
      // The about repository shares the user API, cache and request recorder with the other
      // repositories, but takes the endpoint-transformation API provider rather than the core GOST
      // one.
      this.provideAboutRepositoryProvider = DoubleCheck.provider(UserModule_ProvideAboutRepositoryFactory.create(userModuleParam, provideCoreGostWithEndpointTransformationApiProvider, provideUserApiProvider, cacheProvider, provideRequestEventsInteractorProvider));
      this.errorInteractorProvider = new ErrorInteractorProvider(appComponentParam);
      // The about interactor reads the about repository, app state, registration interactor and
      // error interactor. Its memoized value serves three presenters in UserPresentComponentImpl.
      this.provideAboutInteractorProvider = DoubleCheck.provider(UserModule_ProvideAboutInteractorFactory.create(userModuleParam, shedulersProvider, provideAboutRepositoryProvider, appStateRepositoryProvider, registrationInteractorProvider, errorInteractorProvider));
      this.expanseInteractorProvider = new ExpanseInteractorProvider(appComponentParam);
      // The splash interactor needs only the expanse interactor and the scheduler bridge.
      this.provideSplashInteractorProvider = DoubleCheck.provider(UserModule_ProvideSplashInteractorFactory.create(userModuleParam, expanseInteractorProvider, shedulersProvider));
    }

    /**
     * Continues the wiring with the bank services, stories, user-not-registered and
     * random-number-check interactors, plus bridges read later. It uses fields set in initialize1,
     * so it must run after it.
     */
    private void initialize2(final UserNetworkModule userNetworkModuleParam,
        final UserModule userModuleParam, final UserPushModule userPushModuleParam,
        final AppComponent appComponentParam, final CoreComponent coreComponentParam,
        final MetricsApiComponent metricsApiComponentParam) {
      // The bank services repository needs only the memoized user API.
      this.provideBankServicesRepositoryProvider = DoubleCheck.provider(UserModule_ProvideBankServicesRepositoryFactory.create(userModuleParam, provideUserApiProvider));
      this.provideBankServicesInteractorProvider = DoubleCheck.provider(UserModule_ProvideBankServicesInteractorFactory.create(userModuleParam, provideBankServicesRepositoryProvider, shedulersProvider));
      // A second interactor over the same stories repository. It is memoized separately, so it
      // never equals the main-stories interactor object.
      this.provideStoriesInteractorProvider = DoubleCheck.provider(UserModule_ProvideStoriesInteractorFactory.create(userModuleParam, provideStoriesRepositoryProvider, shedulersProvider));
      // The resource manager bridge is created here because the next interactor and the
      // person-agreement interactor in initialize3 both read it.
      this.resourceManagerProvider = new ResourceManagerProvider(appComponentParam);
      // Reuses the memoized about repository from initialize1, so the about and
      // user-not-registered interactors work on the same repository object.
      this.provideUserNotRegisteredInteractorProvider = DoubleCheck.provider(UserModule_ProvideUserNotRegisteredInteractorFactory.create(userModuleParam, shedulersProvider, provideAboutRepositoryProvider, appStateRepositoryProvider, resourceManagerProvider));
      this.appInteractorProvider = new AppInteractorProvider(appComponentParam);
      this.devProcessorProvider = new DevProcessorProvider(appComponentParam);
      // Takes the app interactor and dev processor bridges assigned just above, together with the
      // scheduler bridge.
      this.provideRandomNumberCheckInteractorProvider = DoubleCheck.provider(UserModule_ProvideRandomNumberCheckInteractorFactory.create(userModuleParam, appInteractorProvider, shedulersProvider, devProcessorProvider));
      // Consumed only through DoubleCheck.lazy by the personal data, personal data agreement, PIN
      // input and SetupSkzi presenters. No line in this file calls get() on it.
      this.provideStartSelfRegDeepLinkRoutingProvider = new ProvideStartSelfRegDeepLinkRoutingProvider(appComponentParam);
      // The router bridge is set here for the push router in initialize3 and for MainPresenter's
      // factory in UserPresentComponentImpl.
      this.routerProvider = new RouterProvider(appComponentParam);
      // The core events, pin service, registration repository, app repository and screen recorder
      // bridges from here down are read only by MainPresenter's factory in
      // UserPresentComponentImpl.initialize.
      this.provideCoreEventsInteractorProvider = new ProvideCoreEventsInteractorProvider(appComponentParam);
      this.pinServiceFeatureProvider = new PinServiceFeatureProvider(appComponentParam);
      this.registrationRepositoryProvider = new RegistrationRepositoryProvider(appComponentParam);
      this.appRepositoryProvider = new AppRepositoryProvider(coreComponentParam);
      this.provideScreenRecorderProvider = new ProvideScreenRecorderProvider(metricsApiComponentParam);
    }

    /**
     * Builds the last three memoized providers. They read the registration interactor, resource
     * manager and router bridges created in the earlier steps, which is why this step runs last.
     */
    private void initialize3(final UserNetworkModule userNetworkModuleParam,
        final UserModule userModuleParam, final UserPushModule userPushModuleParam,
        final AppComponent appComponentParam, final CoreComponent coreComponentParam,
        final MetricsApiComponent metricsApiComponentParam) {
      this.providePersonAgreementInteractorProvider = DoubleCheck.provider(UserModule_ProvidePersonAgreementInteractorFactory.create(userModuleParam, registrationInteractorProvider, resourceManagerProvider));
      // The push router is built from the router bridge once, on its first use.
      this.providePushRouterProvider = DoubleCheck.provider(UserPushModule_ProvidePushRouterFactory.create(userPushModuleParam, routerProvider));
      // The push handler depends on the memoized push router, so the router is built the first
      // time the handler is requested.
      this.providePushHandlerProvider = DoubleCheck.provider(UserPushModule_ProvidePushHandlerFactory.create(userPushModuleParam, providePushRouterProvider));
    }

    @Override
    public DevComponent.Builder getDevComponentBuilder() {
      // Each call returns a new builder bound to this component. Every DevComponent built from it
      // gets its own DevModule-level memoized providers while sharing this component's.
      return new DevComponentBuilder(userComponent);
    }

    @Override
    public UserPresentComponent.Builder getUserPresentComponentBuilder() {
      // Each build() from this builder creates a new UserPresentComponentImpl with its own
      // memoized MainPresenter. The user-level interactors are shared across all of them.
      return new UserPresentComponentBuilder(userComponent);
    }

    @Override
    public RegistrationPresentComponent.Builder getRegistrationPresentComponentBuilder() {
      // Registration children keep no providers of their own. Each one only adds fresh presenter
      // construction on top of this component's memoized values.
      return new RegistrationPresentComponentBuilder(userComponent);
    }

    /**
     * Each bridging provider stores only its parent component and calls the accessor on every
     * get(), keeping no value of its own. The result passes through Preconditions.checkNotNullFromComponent before it is
     * returned.
     */
    private static final class ProvideInitializationCategoryProviderProvider implements Provider<IInitializationCategoryProvider> {
      private final AppComponent appComponent;

      ProvideInitializationCategoryProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IInitializationCategoryProvider get() {
        // A null from the parent accessor becomes a NullPointerException here, at first use and
        // not when the component is constructed.
        return Preconditions.checkNotNullFromComponent(appComponent.provideInitializationCategoryProvider());
      }
    }

    /**
     * One of two bridges backed by the metrics component; the other is the screen recorder bridge.
     */
    private static final class ProvideSavingMetricsInteractorProvider implements Provider<ISavingMetricsInteractor> {
      private final MetricsApiComponent metricsApiComponent;

      ProvideSavingMetricsInteractorProvider(MetricsApiComponent metricsApiComponent) {
        this.metricsApiComponent = metricsApiComponent;
      }

      @Override
      public ISavingMetricsInteractor get() {
        return Preconditions.checkNotNullFromComponent(metricsApiComponent.savingMetricsInteractor());
      }
    }

    /**
     * When this get() runs depends on its readers. The user API and consent API wrappers each call
     * it at most once, on their own first get().
     */
    private static final class RetrofitProvider implements Provider<Retrofit> {
      private final AppComponent appComponent;

      RetrofitProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(appComponent.retrofit());
      }
    }

    /**
     * Core-backed bridge. Because it is not memoized, each of its three readers makes its own
     * appKeyStorage() call when it is first built.
     */
    private static final class AppKeyStorageProvider implements Provider<IKeyStorage> {
      private final CoreComponent coreComponent;

      AppKeyStorageProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IKeyStorage get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appKeyStorage());
      }
    }

    /**
     * Gson comes from the app component, unlike the key storage and cacher bridges around it,
     * which read the core component.
     */
    private static final class GsonProvider implements Provider<Gson> {
      private final AppComponent appComponent;

      GsonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(appComponent.gson());
      }
    }

    /**
     * Shares the ICoreApiProvider type with the endpoint-transformation bridge further down. The
     * two are told apart only by which field a factory reads.
     */
    private static final class ProvideCoreGostApiProviderProvider implements Provider<ICoreApiProvider> {
      private final AppComponent appComponent;

      ProvideCoreGostApiProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ICoreApiProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.coreGostApiProvider());
      }
    }

    private static final class UserResponseCacherProvider implements Provider<IUserResponseCacher> {
      private final CoreComponent coreComponent;

      UserResponseCacherProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IUserResponseCacher get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userResponseCacher());
      }
    }

    private static final class ProvideRequestEventsInteractorProvider implements Provider<IRequestEventsRecorder> {
      private final AppComponent appComponent;

      ProvideRequestEventsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRequestEventsRecorder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.requestEventsRecorder());
      }
    }

    /**
     * Every factory that reads this bridge calls coreComponent.shedulersProvider() again. Whether
     * that returns the same object each time depends on the core component.
     */
    private static final class ShedulersProviderProvider implements Provider<ISchedulersProvider> {
      private final CoreComponent coreComponent;

      ShedulersProviderProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ISchedulersProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.shedulersProvider());
      }
    }

    /**
     * Calls the same accessor that many presenters reach through getCoreComponent. This bridge is
     * the provider form that the factories need.
     */
    private static final class AppStateRepositoryProvider implements Provider<IAppStateRepository> {
      private final CoreComponent coreComponent;

      AppStateRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IAppStateRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository());
      }
    }

    /**
     * Provider form of registrationInteractor(), used where a factory takes a Provider. Presenters
     * built per call use the accessor directly.
     */
    private static final class RegistrationInteractorProvider implements Provider<IRegistrationInteractor> {
      private final AppComponent appComponent;

      RegistrationInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRegistrationInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.registrationInteractor());
      }
    }

    private static final class PersonInteractorProvider implements Provider<IPersonInteractor> {
      private final AppComponent appComponent;

      PersonInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IPersonInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.personInteractor());
      }
    }

    private static final class CacheProvider implements Provider<ICache> {
      private final CoreComponent coreComponent;

      CacheProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ICache get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.cache());
      }
    }

    /**
     * Core-backed Context bridge. DevComponentImpl also reads it for its file manager.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final CoreComponent coreComponent;

      ContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.context());
      }
    }

    private static final class ManagerStorageProvider implements Provider<IManagerStorage> {
      private final CoreComponent coreComponent;

      ManagerStorageProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IManagerStorage get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.managerStorage());
      }
    }

    /**
     * This get() runs only when a presenter calls get() on the Lazy built around this bridge.
     * Constructing the main activity presenter alone does not fetch the install referrer.
     */
    private static final class ProvideInstallReferrerProvider implements Provider<InstallReferrer> {
      private final AppComponent appComponent;

      ProvideInstallReferrerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public InstallReferrer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.installReferrer());
      }
    }

    /**
     * Second ICoreApiProvider bridge. It has the same shape as the core GOST one but calls a
     * different app component accessor.
     */
    private static final class ProvideCoreGostWithEndpointTransformationApiProviderProvider implements Provider<ICoreApiProvider> {
      private final AppComponent appComponent;

      ProvideCoreGostWithEndpointTransformationApiProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ICoreApiProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.coreGostWithEndpointTransformationApiProvider());
      }
    }

    private static final class ErrorInteractorProvider implements Provider<IErrorInteractor> {
      private final AppComponent appComponent;

      ErrorInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IErrorInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.errorInteractor());
      }
    }

    private static final class ExpanseInteractorProvider implements Provider<IExpanseInteractor> {
      private final AppComponent appComponent;

      ExpanseInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IExpanseInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.expanseInteractor());
      }
    }

    /**
     * Resource manager bridge. Presenters that need resources call appComponent.resourceManager()
     * directly instead.
     */
    private static final class ResourceManagerProvider implements Provider<IResourceManager> {
      private final AppComponent appComponent;

      ResourceManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IResourceManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.resourceManager());
      }
    }

    private static final class AppInteractorProvider implements Provider<IAppInteractor> {
      private final AppComponent appComponent;

      AppInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IAppInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appInteractor());
      }
    }

    private static final class DevProcessorProvider implements Provider<IDevProcessor> {
      private final AppComponent appComponent;

      DevProcessorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IDevProcessor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.devProcessor());
      }
    }

    /**
     * Each DoubleCheck.lazy built around this bridge caches its own first result. Four separate
     * presenters can therefore each trigger one provideStartSelfRegDeepLinkRouting() call, and
     * only if they call get().
     */
    private static final class ProvideStartSelfRegDeepLinkRoutingProvider implements Provider<IStartSelfRegDeepLinkRouting> {
      private final AppComponent appComponent;

      ProvideStartSelfRegDeepLinkRoutingProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IStartSelfRegDeepLinkRouting get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideStartSelfRegDeepLinkRouting());
      }
    }

    private static final class RouterProvider implements Provider<AppRouter> {
      private final AppComponent appComponent;

      RouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppRouter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.router());
      }
    }

    private static final class ProvideCoreEventsInteractorProvider implements Provider<ICoreEventsRecorder> {
      private final AppComponent appComponent;

      ProvideCoreEventsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ICoreEventsRecorder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.coreEventsRecorder());
      }
    }

    private static final class PinServiceFeatureProvider implements Provider<PinServiceFeature> {
      private final AppComponent appComponent;

      PinServiceFeatureProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PinServiceFeature get() {
        return Preconditions.checkNotNullFromComponent(appComponent.pinServiceFeature());
      }
    }

    private static final class RegistrationRepositoryProvider implements Provider<IRegistrationRepository> {
      private final AppComponent appComponent;

      RegistrationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRegistrationRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.registrationRepository());
      }
    }

    /**
     * Reads the core component, unlike the registration repository bridge above it, which reads
     * the app component.
     */
    private static final class AppRepositoryProvider implements Provider<IAppRepository> {
      private final CoreComponent coreComponent;

      AppRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IAppRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appRepository());
      }
    }

    /**
     * Metrics-backed provider form of the screenRecorder() accessor.
     */
    private static final class ProvideScreenRecorderProvider implements Provider<IScreenRecorder> {
      private final MetricsApiComponent metricsApiComponent;

      ProvideScreenRecorderProvider(MetricsApiComponent metricsApiComponent) {
        this.metricsApiComponent = metricsApiComponent;
      }

      @Override
      public IScreenRecorder get() {
        return Preconditions.checkNotNullFromComponent(metricsApiComponent.screenRecorder());
      }
    }
  }

  /**
   * Child component for the dev screens. It keeps five memoized providers of its own, built in
   * initialize from DevModule and the parent's fields. Each presenter is created anew on every
   * call from those providers and parent component accessors.
   */
  private static final class DevComponentImpl implements DevComponent {
    /**
     * Parent whose provider fields and parent components supply the dev graph.
     */
    private final UserComponentImpl userComponent;

    /**
     * Module passed to each DevModule static presenter method. DevComponentBuilder.build() creates
     * a new one per component.
     */
    private final DevModule devModule;

    private final DevComponentImpl devComponent = this;

    /**
     * File manager memoized per DevComponentImpl. The dev interactor reads it, so it must be
     * assigned first.
     */
    Provider provideDevFileManagerProvider;

    /**
     * Memoized dev interactor shared by every dev presenter here that takes an IDevInteractor, so
     * they all see one interactor object.
     */
    Provider provideDevInteractorProvider;

    /**
     * Memoized command repository, read only by the runtime command interactor.
     */
    Provider provideDevRuntimeCommandRepositoryProvider;

    /**
     * Memoized runtime command interactor, read only by settingsPresenter.
     */
    Provider provideDevRuntimeCommandInteractorProvider;

    /**
     * Memoized consent API, read only by consentRepository().
     */
    Provider provideConsentApiProvider;

    /**
     * The parent is stored before initialize runs because initialize reads userComponent's fields.
     */
    DevComponentImpl(UserComponentImpl userComponentParam, DevModule devModuleParam) {
      this.userComponent = userComponentParam;
      this.devModule = devModuleParam;
      initialize(devModuleParam);
    }

    /**
     * Order matters: the file manager must precede the dev interactor, and the command repository
     * must precede the command interactor. Each create call stores the field value it receives at
     * that moment.
     */
    private void initialize(final DevModule devModuleParam) {
      this.provideDevFileManagerProvider = DoubleCheck.provider(DevModule_ProvideDevFileManagerFactory.create(devModuleParam, userComponent.contextProvider));
      // Nine providers feed the dev interactor. The partners and stories repositories are memoized
      // on the parent, so the dev interactor sees the same repository objects as the user-level
      // interactors.
      this.provideDevInteractorProvider = DoubleCheck.provider(DevModule_ProvideDevInteractorFactory.create(devModuleParam, userComponent.partnersRepositoryProvider, userComponent.provideStoriesRepositoryProvider, userComponent.appInteractorProvider, userComponent.appKeyStorageProvider, userComponent.shedulersProvider, provideDevFileManagerProvider, userComponent.devProcessorProvider, userComponent.registrationInteractorProvider, userComponent.appStateRepositoryProvider));
      // The command repository needs nothing beyond the module.
      this.provideDevRuntimeCommandRepositoryProvider = DoubleCheck.provider(DevModule_ProvideDevRuntimeCommandRepositoryFactory.create(devModuleParam));
      this.provideDevRuntimeCommandInteractorProvider = DoubleCheck.provider(DevModule_ProvideDevRuntimeCommandInteractorFactory.create(devModuleParam, provideDevRuntimeCommandRepositoryProvider, userComponent.shedulersProvider));
      // Reuses the parent's Retrofit bridge. The consent API is memoized here, apart from the
      // parent's user API.
      this.provideConsentApiProvider = DoubleCheck.provider(DevModule_ProvideConsentApiFactory.create(devModuleParam, userComponent.retrofitProvider));
    }

    /**
     * Fills the four base activity members from app component accessors, each checked for null at
     * injection time.
     */
    private DevActivity injectDevActivity(DevActivity instance) {
      BaseActivity_MembersInjector.injectAppInteractor(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).appInteractor()));
      BaseActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).navigatorHolder()));
      BaseActivity_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      BaseActivity_MembersInjector.injectVolumeDownPressedListener(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).volumeDownPressedListener()));
      return instance;
    }

    @Override
    public DevUserInfoSettingsPresenter userInfoSettingsPresenter() {
      // The dev interactor comes from the memoized local provider and is shared with the other dev
      // presenters. The resource manager is fetched from the app component on each call.
      return DevModule_ProvideDevUserSettingsPresenterFactory.provideDevUserSettingsPresenter(devModule, (IDevInteractor) provideDevInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()));
    }

    @Override
    public DevMpSettingsPresenter mpSettingsPresenter() {
      // Built with its own constructor rather than a DevModule method. It is the only presenter in
      // this document that reads buildConfigProvider().
      return new DevMpSettingsPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IDevInteractor) provideDevInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).buildConfigProvider()));
    }

    @Override
    public DevPresenter devPresenter() {
      return DevModule_ProvideDevPresenterFactory.provideDevPresenter(devModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IDevInteractor) provideDevInteractorProvider.get());
    }

    @Override
    public DevNetworkLogDetailsPresenter networkLogDetailsPresenter() {
      // Reads networkRequests() from the app component on each call. networkLogPresenter does the
      // same, so each presenter gets whatever that accessor returns when it is built.
      return DevModule_ProvideDevNetworkLogDetailsPresenterFactory.provideDevNetworkLogDetailsPresenter(devModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).networkRequests()));
    }

    @Override
    public void inject(DevActivity devActivity) {
      // Delegates to injectDevActivity and ignores the returned instance, which is the same object
      // passed in.
      injectDevActivity(devActivity);
    }

    @Override
    public DevMetadataInfoPresenter metadataInfoPresenter() {
      return new DevMetadataInfoPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).paramsInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()));
    }

    @Override
    public DevSettingsPresenter settingsPresenter() {
      // The only dev presenter that takes both the dev interactor and the runtime command
      // interactor. Both come from this component's memoized providers.
      return DevModule_ProvideDevSettingsPresenterFactory.provideDevSettingsPresenter(devModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IDevInteractor) provideDevInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).appInteractor()), (IDevRuntimeCommandInteractor) provideDevRuntimeCommandInteractorProvider.get());
    }

    @Override
    public DevNetworkLogPresenter networkLogPresenter() {
      return DevModule_ProvideDevNetworkLogPresenterFactory.provideDevNetworkLogPresenter(devModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).networkRequests()));
    }

    @Override
    public DevAuthSettingsPresenter authSettingsPresenter() {
      return new DevAuthSettingsPresenter((IDevInteractor) provideDevInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()));
    }

    @Override
    public DevFileManagerSettingsPresenter fileManagerSettingsPresenter() {
      return DevModule_ProvideDevFileManagerSettingsPresenterFactory.provideDevFileManagerSettingsPresenter(devModule, (IDevInteractor) provideDevInteractorProvider.get());
    }

    @Override
    public DevConsentPresenter consentPresenter() {
      // consentRepository() builds a new DevConsentRepository for each presenter, while the
      // consent API inside it stays memoized.
      return DevModule_ProvideDevConsentPresenterFactory.provideDevConsentPresenter(devModule, consentRepository());
    }

    @Override
    public DevSelfRegPresenter selfRegPresenter() {
      return DevModule_ProvideDevSelfRegPresenterFactory.provideDevSelfRegPresenter(devModule, (IDevInteractor) provideDevInteractorProvider.get());
    }

    @Override
    public DevErrorPresenter errorPresenter() {
      // Pairs the app component's errorHandlerV2 with the parent's memoized registration error
      // handler. UserPresentComponentImpl.errorPresenter receives that same handler.
      return DevModule_ProvideDevErrorPresenterFactory.provideDevErrorPresenter(devModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()), (IRegistrationErrorHandler) userComponent.provideRegistrationErrorHandlerProvider.get());
    }

    @Override
    public DevAppFilesSettingsPresenter appFilesSettingsPresenter() {
      // Needs nothing but the module.
      return DevModule_ProvideDevAppFilesSettingsPresenterFactory.provideDevAppFilesSettingsPresenter(devModule);
    }

    @Override
    public DevSkziSettingsPresenter skziSettingsPresenter() {
      return DevModule_ProvideDevSkziSettingsPresenterFactory.provideDevSkziSettingsPresenter(devModule, (IDevInteractor) provideDevInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()));
    }

    @Override
    public DevScanPassportSettingsPresenter scanPassportSettingsPresenter() {
      return DevModule_ProvideDevScanPassportSettingsPresenterFactory.provideDevScanPassportSettingsPresenter(devModule, (IDevInteractor) provideDevInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()));
    }

    @Override
    public DevLifetimePresenter lifetimePresenter() {
      return DevModule_ProvideDevLifetimePresenterFactory.provideDevLifetimePresenter(devModule, (IDevInteractor) provideDevInteractorProvider.get());
    }

    DevConsentRepository consentRepository() {
      // Fetches the app state repository and the scheduler from core component accessors, not from
      // the parent's bridge fields. Both routes end at the same accessors.
      return new DevConsentRepository((IConsentApi) provideConsentApiProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).shedulersProvider()));
    }
  }

  /**
   * Child component for registration screens. It holds no providers, so every presenter and error
   * handler is built anew on each call. Inputs come from app, core and metrics accessors plus
   * three parent providers: the person-agreement interactor, the push handler and the
   * self-registration routing.
   */
  private static final class RegistrationPresentComponentImpl implements RegistrationPresentComponent {
    private final RegistrationPresentComponentImpl registrationPresentComponent = this;

    private final UserComponentImpl userComponent;

    /**
     * Module passed to each RegistrationPresentModule static method.
     * RegistrationPresentComponentBuilder.build() supplies a new one per component.
     */
    private final RegistrationPresentModule registrationPresentModule;

    /**
     * There is no initialize step, because nothing is memoized at this level.
     */
    RegistrationPresentComponentImpl(UserComponentImpl userComponentParam,
        RegistrationPresentModule registrationPresentModuleParam) {
      this.userComponent = userComponentParam;
      this.registrationPresentModule = registrationPresentModuleParam;
    }

    /**
     * Each inject helper first sets the base fragment's permission manager, then the fragment's
     * own members, and returns the same instance. The public inject methods ignore that return
     * value.
     */
    private ChangeAccountFragment injectChangeAccountFragment2(ChangeAccountFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      // A new ChangeAccountPresenter is made per injection, so two fragments never share one.
      ChangeAccountFragment_MembersInjector.injectPresenter(instance, changeAccountPresenter());
      return instance;
    }

    private PersonalDataAgreementFragment injectPersonalDataAgreementFragment2(
        PersonalDataAgreementFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      PersonalDataAgreementFragment_MembersInjector.injectPresenter(instance, personalDataAgreementPresenter());
      return instance;
    }

    private PersonalDataFragment injectPersonalDataFragment2(PersonalDataFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      // The time logger is injected before the presenter. Among these fragments, only the personal
      // data, start-RNG and welcome PIN fragments take one.
      PersonalDataFragment_MembersInjector.injectTimeLogger(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).timeLogger()));
      PersonalDataFragment_MembersInjector.injectPresenter(instance, personalDataPresenter());
      return instance;
    }

    private PhonePermissionWarningFragment injectPhonePermissionWarningFragment2(
        PhonePermissionWarningFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      PhonePermissionWarningFragment_MembersInjector.injectPresenter(instance, phonePermissionWarningPresenter());
      return instance;
    }

    private PinCodeInputFragment injectPinCodeInputFragment2(PinCodeInputFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      // The presenter built here takes the parent's memoized push handler, so every PIN input
      // screen shares one handler.
      PinCodeInputFragment_MembersInjector.injectPresenter(instance, pinCodeInputPresenter());
      return instance;
    }

    private StartRngBioRegistrationFragment injectStartRngBioRegistrationFragment2(
        StartRngBioRegistrationFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      StartRngBioRegistrationFragment_MembersInjector.injectTimeLogger(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).timeLogger()));
      StartRngBioRegistrationFragment_MembersInjector.injectPresenter(instance, startRngBioRegistrationPresenter());
      return instance;
    }

    private WelcomePinCodeFragment injectWelcomePinCodeFragment2(WelcomePinCodeFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      WelcomePinCodeFragment_MembersInjector.injectTimeLogger(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).timeLogger()));
      WelcomePinCodeFragment_MembersInjector.injectPresenter(instance, welcomePinCodePresenter());
      return instance;
    }

    @Override
    public void injectPersonalDataAgreementFragment(
        PersonalDataAgreementFragment personalDataAgreementFragment) {
      injectPersonalDataAgreementFragment2(personalDataAgreementFragment);
    }

    @Override
    public void injectChangeAccountFragment(ChangeAccountFragment changeAccountFragment) {
      injectChangeAccountFragment2(changeAccountFragment);
    }

    @Override
    public void injectWelcomePinCodeFragment(WelcomePinCodeFragment welcomePinCodeFragment) {
      injectWelcomePinCodeFragment2(welcomePinCodeFragment);
    }

    @Override
    public void injectStartRngBioRegistrationFragment(
        StartRngBioRegistrationFragment startRngBioRegistrationFragment) {
      injectStartRngBioRegistrationFragment2(startRngBioRegistrationFragment);
    }

    @Override
    public CertificatesPresenter getCertificatesPresenter() {
      // The certificates presenter takes the resource manager. The single-certificate presenter
      // below takes a registration error handler instead.
      return RegistrationPresentModule_ProvideCertificatesPresenterFactory.provideCertificatesPresenter(registrationPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public void injectPersonalDataFragment(PersonalDataFragment personalDataFragment) {
      injectPersonalDataFragment2(personalDataFragment);
    }

    @Override
    public void injectPhonePermissionWarningFragment(
        PhonePermissionWarningFragment phonePermissionWarningFragment) {
      injectPhonePermissionWarningFragment2(phonePermissionWarningFragment);
    }

    @Override
    public CertificatePresenter getCertificatePresenter() {
      // registrationErrorHandler() runs inside this call, so each certificate presenter gets its
      // own handler.
      return RegistrationPresentModule_ProvideCertificatePresenterFactory.provideCertificatePresenter(registrationPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), registrationErrorHandler(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public void injectPinCodeInputFragment(PinCodeInputFragment pinCodeInputFragment) {
      injectPinCodeInputFragment2(pinCodeInputFragment);
    }

    /**
     * Nine dependencies, each fetched through a parent component accessor on every call; none
     * comes from a parent provider field.
     */
    ChangeAccountPresenter changeAccountPresenter() {
      return new ChangeAccountPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).appInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).pinAuthInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).personInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()));
    }

    /**
     * Eleven arguments follow the module: eight direct accessor results, the person-agreement
     * interactor, a fresh error handler and the lazy routing. Java evaluates them left to right,
     * so a null from any accessor throws before the module method runs.
     */
    public PersonalDataAgreementPresenter personalDataAgreementPresenter() {
      // The self-registration deep-link routing is handed over through DoubleCheck.lazy on the user
      // component's provider, and this line makes no get() call on it. The person agreement
      // interactor is read with get() from the user component's field.
      return RegistrationPresentModule_ProvidePersonalDataAgreementPresenterFactory.providePersonalDataAgreementPresenter(registrationPresentModule, (IPersonAgreementInteractor) userComponent.providePersonAgreementInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), registrationErrorHandler(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), DoubleCheck.lazy(userComponent.provideStartSelfRegDeepLinkRoutingProvider), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).authEventsRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).logoutManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).envCheckerFeature()));
    }

    /**
     * Eleven arguments follow the module: nine accessor results plus the error handler and the
     * lazy routing. Unlike the agreement presenter, it takes no person-agreement interactor but
     * does take the initialization category provider.
     */
    public PersonalDataPresenter personalDataPresenter() {
      // Each call triggers its own registrationErrorHandler() build, and passes the deep-link
      // routing through DoubleCheck.lazy without a get().
      return RegistrationPresentModule_ProvidePersonalDataPresenterFactory.providePersonalDataPresenter(registrationPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), registrationErrorHandler(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), DoubleCheck.lazy(userComponent.provideStartSelfRegDeepLinkRoutingProvider), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).authEventsRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).logoutManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).envCheckerFeature()));
    }

    /**
     * Receives the permission manager directly, from the same accessor the fragment's base
     * injection reads.
     */
    public PhonePermissionWarningPresenter phonePermissionWarningPresenter() {
      return RegistrationPresentModule_ProvidePhonePermissionWarningPresenterFactory.providePhonePermissionWarningPresenter(registrationPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()));
    }

    /**
     * Fourteen arguments follow the module, the most of any presenter in this component. The push
     * handler comes from the parent's memoized provider, the routing through a lazy, the error
     * handler fresh, and the other eleven from accessors.
     */
    public PinCodeInputPresenter pinCodeInputPresenter() {
      return RegistrationPresentModule_ProvidePinCodeInputPresenterFactory.providePinCodeInputPresenter(registrationPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).pinAuthInteractor()), registrationErrorHandler(), (IPushHandler) userComponent.providePushHandlerProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), DoubleCheck.lazy(userComponent.provideStartSelfRegDeepLinkRoutingProvider), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).logoutManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).authEventsRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).skziLibStateHolder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).timeLogger()));
    }

    public StartRngBioRegistrationPresenter startRngBioRegistrationPresenter() {
      // Reads rngProvider() and the scheduler from the parent components on every call.
      return RegistrationPresentModule_ProvideStartRngBioRegistrationPresenterFactory.provideStartRngBioRegistrationPresenter(registrationPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).rngProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).shedulersProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).authEventsRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()));
    }

    public WelcomePinCodePresenter welcomePinCodePresenter() {
      // Built with the presenter's own constructor rather than a module method. Its five arguments
      // all come from accessors.
      return new WelcomePinCodePresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()));
    }

    /**
     * Returns a new handler on every call, built from the initialization category and
     * saving-metrics accessors. The certificate, personal data, personal data agreement and PIN
     * input presenters each call it once per construction.
     */
    IRegistrationErrorHandler registrationErrorHandler() {
      return RegistrationPresentModule_ProvideRegistrationErrorHandlerFactory.provideRegistrationErrorHandler(registrationPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).savingMetricsInteractor()));
    }
  }

  /**
   * Child component for the main user screens. It memoizes only MainPresenter. Every other
   * presenter, validator and error handler is built per call from parent accessors and the user
   * component's providers. The inject methods push those objects into fragments, widgets,
   * activities and the push service.
   */
  private static final class UserPresentComponentImpl implements UserPresentComponent {
    private final UserPresentComponentImpl userPresentComponent = this;

    private final UserComponentImpl userComponent;

    /**
     * Module used by the UserPresentModule static methods, one instance per component.
     */
    private final UserPresentModule userPresentModule;

    /**
     * A separate RegistrationPresentModule instance, read only by getSetupSkziPresenter.
     */
    private final RegistrationPresentModule registrationPresentModule;

    Provider provideErrorHandlerProvider;

    /**
     * Memoized MainPresenter. getMainPresenter returns the same object on every call for this
     * component instance, and a new UserPresentComponentImpl starts with a new one.
     */
    Provider mainPresenterProvider;

    UserPresentComponentImpl(UserComponentImpl userComponentParam,
        UserPresentModule userPresentModuleParam,
        RegistrationPresentModule registrationPresentModuleParam) {
      this.userComponent = userComponentParam;
      this.userPresentModule = userPresentModuleParam;
      this.registrationPresentModule = registrationPresentModuleParam;
      // initialize reads userComponent's fields, so that field is assigned first, as above.
      initialize(userPresentModuleParam, registrationPresentModuleParam);
    }

    private NoEsiaBioStatusBottomSheetFragment injectNoEsiaBioStatusBottomSheetFragment2(
        NoEsiaBioStatusBottomSheetFragment instance) {
      // The bottom-sheet injectors in this component set only a presenter, without the base
      // fragment permission manager.
      NoEsiaBioStatusBottomSheetFragment_MembersInjector.injectPresenter(instance, noEsiaBioStatusBottomSheetPresenter());
      return instance;
    }

    private NotificationsWidget injectNotificationsWidget2(NotificationsWidget instance) {
      // The notifications widget receives its permission manager through its own injector, not the
      // base fragment one.
      NotificationsWidget_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      NotificationsWidget_MembersInjector.injectPresenter(instance, notificationsWidgetPresenter());
      return instance;
    }

    private OrganizationDeepLinkCheckerFragment injectOrganizationDeepLinkCheckerFragment2(
        OrganizationDeepLinkCheckerFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      return instance;
    }

    private ProfileSettingsFragment injectProfileSettingsFragment2(ProfileSettingsFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      ProfileSettingsFragment_MembersInjector.injectPresenter(instance, profileSettingsPresenter());
      return instance;
    }

    private PushNotificationService injectPushNotificationService2(PushNotificationService instance) {
      // The push service takes only the app component's push interactor.
      PushNotificationService_MembersInjector.injectPushInteractor(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).pushInteractor()));
      return instance;
    }

    private ServiceDetailFragment injectServiceDetailFragment2(ServiceDetailFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      ServiceDetailFragment_MembersInjector.injectPresenter(instance, serviceDetailPresenter());
      return instance;
    }

    private SplashScreenFragment injectSplashScreenFragment2(SplashScreenFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      SplashScreenFragment_MembersInjector.injectTimeLogger(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).timeLogger()));
      return instance;
    }

    private SuccessAgreementOrganizationsFragment injectSuccessAgreementOrganizationsFragment2(
        SuccessAgreementOrganizationsFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      SuccessAgreementOrganizationsFragment_MembersInjector.injectPresenter(instance, successAgreementOrganizationsPresenter());
      return instance;
    }

    /**
     * Runs once from the constructor, before any getter can be called, so mainPresenterProvider is
     * set by the time getMainPresenter reads it.
     */
    private void initialize(final UserPresentModule userPresentModuleParam,
        final RegistrationPresentModule registrationPresentModuleParam) {
      // Not wrapped in DoubleCheck.provider. It is read only as an input to MainPresenter's factory on
      // the next line, so it must be assigned before that line. Both its inputs are the user
      // component's bridging providers, which ask the parent components on every get().
      this.provideErrorHandlerProvider = UserPresentModule_ProvideErrorHandlerFactory.create(userPresentModuleParam, userComponent.provideInitializationCategoryProvider, userComponent.provideSavingMetricsInteractorProvider);
      // Thirteen providers, in the order MainPresenter_Factory expects. The memoized user-level
      // main, services and main-stories interactors are shared with other presenters. The error
      // handler and the bridges are read only when the presenter is first built.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(userComponent.routerProvider, userComponent.bindIMainInteractorProvider, provideErrorHandlerProvider, userComponent.appInteractorProvider, userComponent.provideServicesInteractorProvider, userComponent.provideMainStoriesInteractorProvider, userComponent.provideCoreEventsInteractorProvider, userComponent.appStateRepositoryProvider, userComponent.pinServiceFeatureProvider, userComponent.registrationRepositoryProvider, userComponent.appRepositoryProvider, userComponent.provideScreenRecorderProvider, userComponent.registrationInteractorProvider));
    }

    private AgreementOrganizationsFragment injectAgreementOrganizationsFragment2(
        AgreementOrganizationsFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      AgreementOrganizationsFragment_MembersInjector.injectWebClientCreator(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).gostOrganizationAgreementWebClientCreator()));
      return instance;
    }

    private AuthBioBottomSheetFragment injectAuthBioBottomSheetFragment2(AuthBioBottomSheetFragment instance) {
      AuthBioBottomSheetFragment_MembersInjector.injectPresenter(instance, authBioBottomSheetPresenter());
      return instance;
    }

    private BioQueuedFragment injectBioQueuedFragment2(BioQueuedFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      BioQueuedFragment_MembersInjector.injectTimeLogger(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).timeLogger()));
      BioQueuedFragment_MembersInjector.injectPresenter(instance, bioQueuedPresenter());
      return instance;
    }

    private BioStatusBottomSheetFragment injectBioStatusBottomSheetFragment2(
        BioStatusBottomSheetFragment instance) {
      BioStatusBottomSheetFragment_MembersInjector.injectPresenter(instance, bioStatusBottomSheetPresenter());
      return instance;
    }

    private BiometryFragment injectBiometryFragment2(BiometryFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      BiometryFragment_MembersInjector.injectPresenter(instance, biometryPresenter());
      return instance;
    }

    private MainFragment injectMainFragment2(MainFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      return instance;
    }

    private CbsServiceFragment injectCbsServiceFragment2(CbsServiceFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      CbsServiceFragment_MembersInjector.injectPresenter(instance, cbsServicePresenter());
      return instance;
    }

    private ChipsFilterWidget injectChipsFilterWidget2(ChipsFilterWidget instance) {
      // Builds ChipsFilterPresenter with its no-argument constructor, one new presenter for each
      // widget.
      ChipsFilterWidget_MembersInjector.injectPresenter(instance, new ChipsFilterPresenter());
      return instance;
    }

    private ErrorView injectErrorView2(ErrorView instance) {
      // errorPresenter() runs per ErrorView, so each view gets its own presenter. All of them
      // share the user component's registration error handler.
      ErrorView_MembersInjector.injectPresenter(instance, errorPresenter());
      return instance;
    }

    private IdpListFragment injectIdpListFragment2(IdpListFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      IdpListFragment_MembersInjector.injectPresenter(instance, idpListPresenter());
      return instance;
    }

    private LinkedAccountBottomSheetFragment injectLinkedAccountBottomSheetFragment2(
        LinkedAccountBottomSheetFragment instance) {
      LinkedAccountBottomSheetFragment_MembersInjector.injectPresenter(instance, linkedAccountBottomSheetPresenter());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // The same four base activity members as the dev activity injection, each read from the app
      // component at injection time.
      BaseActivity_MembersInjector.injectAppInteractor(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).appInteractor()));
      BaseActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).navigatorHolder()));
      BaseActivity_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()));
      BaseActivity_MembersInjector.injectVolumeDownPressedListener(instance, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).volumeDownPressedListener()));
      return instance;
    }

    private MainBioStatusWidget injectMainBioStatusWidget2(MainBioStatusWidget instance) {
      MainBioStatusWidget_MembersInjector.injectPresenter(instance, mainBioStatusPresenter());
      return instance;
    }

    private MainStoriesWidget injectMainStoriesWidget2(MainStoriesWidget instance) {
      MainStoriesWidget_MembersInjector.injectPresenter(instance, mainStoriesPresenter());
      return instance;
    }

    @Override
    public void injectErrorView(ErrorView errorView) {
      injectErrorView2(errorView);
    }

    @Override
    public void injectProfileSettingsFragment(ProfileSettingsFragment fragment) {
      injectProfileSettingsFragment2(fragment);
    }

    @Override
    public ActiveDevicesPresenter getActiveDevicesPresenter() {
      return UserPresentModule_ProvideActiveDevicesPresenterFactory.provideActiveDevicesPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).activeDevicesInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).logoutManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public MainActivityPresenter getMainActivityPresenter() {
      // Twenty-one arguments follow the module. The install referrer goes through DoubleCheck.lazy
      // and the partners interactor through get(), while the other nineteen are fetched from
      // parent accessors on each call. Building this presenter once therefore asks the parent
      // components nineteen times.
      return UserPresentModule_ProvideMainActivityPresenterFactory.provideMainActivityPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).appInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), (IPartnersInteractor) userComponent.providePartnersInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).verificationEventInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).sessionRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), DoubleCheck.lazy(userComponent.provideInstallReferrerProvider), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).logoutManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).infotecsInitLauncher()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).disclaimerInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).analyticsInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).skziLibStateHolder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).deeplinkEventRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).pinServiceFeature()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).envCheckerFeature()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).iMfoVerificationInteractor()));
    }

    @Override
    public void injectBioQueuedFragment(BioQueuedFragment fragment) {
      injectBioQueuedFragment2(fragment);
    }

    @Override
    public NotificationsPresenter getNotificationsPresenter() {
      // This presenter needs only the screen recorder. The notifications widget presenter is the
      // one that reads the notifications interactor.
      return new NotificationsPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public RandomNumberCheckPresenter getRandomNumberCheckPresenter() {
      // userErrorHandler() gives each random-number-check presenter its own handler, while the
      // interactor is the user component's memoized one.
      return UserPresentModule_ProvideRandomNumberCheckPresenterFactory.provideRandomNumberCheckPresenter(userPresentModule, (IRandomNumberCheckInteractor) userComponent.provideRandomNumberCheckInteractorProvider.get(), userErrorHandler(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public AppSettingsPresenter getAppSettingsPresenter() {
      return UserPresentModule_ProvideAppSettingsPresenterFactory.provideAppSettingsPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public StoriesSectionsPresenter getStoriesSectionsPresenter() {
      // The stories-sections presenter and getStoriesPresenter share the memoized stories
      // interactor, but each gets a fresh user error handler.
      return UserPresentModule_ProvideStoriesSectionsPresenterFactory.provideStoriesSectionsPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IStoriesInteractor) userComponent.provideStoriesInteractorProvider.get(), userErrorHandler());
    }

    LinkedAccountBottomSheetPresenter linkedAccountBottomSheetPresenter() {
      // Built directly from the router and the params interactor, fresh for each bottom sheet
      // injection.
      return new LinkedAccountBottomSheetPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).paramsInteractor()));
    }

    @Override
    public ErrorFragmentPresenter getErrorFragmentPresenter() {
      return new ErrorFragmentPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    MainBioStatusPresenter mainBioStatusPresenter() {
      // The main interactor passed here is the same memoized object that MainPresenter and the
      // service list presenter use.
      return new MainBioStatusPresenter<>(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()), (IMainInteractor) userComponent.bindIMainInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public void injectNotificationsWidget(NotificationsWidget notificationsWidget) {
      injectNotificationsWidget2(notificationsWidget);
    }

    MainStoriesPresenter mainStoriesPresenter() {
      // The network manager comes from the app component. The main-stories interactor is shared
      // with MainPresenter.
      return new MainStoriesPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IMainStoriesInteractor) userComponent.provideMainStoriesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).networkManager()));
    }

    @Override
    public RegistrationMapPresenter getRegistrationMapPresenter() {
      return UserPresentModule_ProvideRegistrationMapPresenterFactory.provideRegistrationMapPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IPartnersInteractor) userComponent.providePartnersInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    /**
     * Builds a new IUserErrorHandler on every call from UserPresentModule and two accessors. It is
     * not wrapped in a provider, so callers never share one. For example,
     * getContactSupportPresenter and getProfilePresenter each get their own.
     */
    IUserErrorHandler userErrorHandler() {
      return UserPresentModule_ProvideErrorHandlerFactory.provideErrorHandler(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).savingMetricsInteractor()));
    }

    @Override
    public UpdateAppPresenter getUpdateAppPresenter() {
      return new UpdateAppPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()));
    }

    NotificationsWidgetPresenter notificationsWidgetPresenter() {
      // The only reader of the memoized notifications interactor.
      return new NotificationsWidgetPresenter((INotificationsInteractor) userComponent.provideNotificationsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()));
    }

    @Override
    public void injectChipsFilterWidget(ChipsFilterWidget chipsFilterWidget) {
      injectChipsFilterWidget2(chipsFilterWidget);
    }

    ProfileSettingsPresenter profileSettingsPresenter() {
      // Eight dependencies, all from parent accessors, so each injected profile settings fragment
      // gets its own presenter.
      return new ProfileSettingsPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).shedulersProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).paramsInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public RegistrationListPresenter getRegistrationListPresenter() {
      return UserPresentModule_ProvideRegistrationListPresenterFactory.provideRegistrationListPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IPartnersInteractor) userComponent.providePartnersInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()));
    }

    ServiceDetailPresenter serviceDetailPresenter() {
      // Reads the memoized services interactor, the same object MainPresenter holds.
      return new ServiceDetailPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IServiceInteractor) userComponent.provideServicesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public void injectServiceDetailFragment(ServiceDetailFragment serviceDetailFragment) {
      injectServiceDetailFragment2(serviceDetailFragment);
    }

    @Override
    public void injectBioStatusBottomSheetFragment(
        BioStatusBottomSheetFragment bioStatusBottomSheetFragment) {
      injectBioStatusBottomSheetFragment2(bioStatusBottomSheetFragment);
    }

    @Override
    public void injectSuccessAgreementOrganizationsFragment(
        SuccessAgreementOrganizationsFragment successAgreementOrganizationsFragment) {
      injectSuccessAgreementOrganizationsFragment2(successAgreementOrganizationsFragment);
    }

    @Override
    public void injectNoEsiaBioStatusBottomSheetFragment(
        NoEsiaBioStatusBottomSheetFragment noEsiaBioStatusBottomSheetFragment) {
      injectNoEsiaBioStatusBottomSheetFragment2(noEsiaBioStatusBottomSheetFragment);
    }

    @Override
    public void injectBiometryFragment(BiometryFragment fragment) {
      injectBiometryFragment2(fragment);
    }

    @Override
    public void injectMainFragment(MainFragment fragment) {
      injectMainFragment2(fragment);
    }

    @Override
    public void injectLinkedAccountBottomSheetFragment(
        LinkedAccountBottomSheetFragment linkedAccountBottomSheet) {
      injectLinkedAccountBottomSheetFragment2(linkedAccountBottomSheet);
    }

    @Override
    public void injectCbsServiceFragment(CbsServiceFragment cbsServiceFragment) {
      injectCbsServiceFragment2(cbsServiceFragment);
    }

    @Override
    public MainPresenter getMainPresenter() {
      // The raw provider returns Object, hence the cast. The first call runs
      // MainPresenter_Factory, and later calls return that same instance.
      return (MainPresenter) mainPresenterProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment) {
      injectSplashScreenFragment2(splashScreenFragment);
    }

    @Override
    public ContactSupportPresenter getContactSupportPresenter() {
      // Builds two helpers per call, an ask-question handler and a user error handler, alongside
      // the memoized about interactor.
      return UserPresentModule_ProvideContactSupportPresenterFactory.provideContactSupportPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IAboutInteractor) userComponent.provideAboutInteractorProvider.get(), askQuestionValuesHandler(), userErrorHandler(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).securityInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()));
    }

    @Override
    public IntegrityCheckPresenter getIntegrityCheckPresenter() {
      return UserPresentModule_ProvideIntegrityCheckPresenterFactory.provideIntegrityCheckPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).appInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).skziLibStateHolder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public EsiaStatusWidgetPresenter getEsiaStatusWidgetPresenter() {
      return UserPresentModule_ProvideEsiaStatusWidgetPresenterFactory.provideEsiaStatusWidgetPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()));
    }

    @Override
    public OrganizationDeepLinkCheckerPresenter getOrganizationDeepLinkCheckerPresenter() {
      return UserPresentModule_ProvideOrganizationDeepLinkCheckerPresenterFactory.provideOrganizationDeepLinkCheckerPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    AuthBioBottomSheetPresenter authBioBottomSheetPresenter() {
      return new AuthBioBottomSheetPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).paramsInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()));
    }

    @Override
    public void injectIdpListFragment(IdpListFragment idpListFragment) {
      injectIdpListFragment2(idpListFragment);
    }

    BiometryPresenter biometryPresenter() {
      // Reads biometryInteractor() from the app component; no other presenter in this document
      // does.
      return new BiometryPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).biometryInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public HelpAnswerDetailsPresenter getHelpAnswerDetailsPresenter() {
      return UserPresentModule_ProvideFaqAnswerDetailsPresenterFactory.provideFaqAnswerDetailsPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IAboutInteractor) userComponent.provideAboutInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    CbsServicePresenter cbsServicePresenter() {
      return new CbsServicePresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public ProfilePresenter getProfilePresenter() {
      return UserPresentModule_ProvideProfilePresenterFactory.provideProfilePresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), userErrorHandler(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).logoutManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    ErrorPresenter errorPresenter() {
      // Shares the user component's memoized registration error handler with
      // DevComponentImpl.errorPresenter. The other seven of its eight arguments come from
      // accessors.
      return new ErrorPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), (IRegistrationErrorHandler) userComponent.provideRegistrationErrorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).permissionManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).pinAuthInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).appInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public void injectOrganizationDeepLinkCheckerFragment(
        OrganizationDeepLinkCheckerFragment organizationDeepLinkCheckerFragment) {
      injectOrganizationDeepLinkCheckerFragment2(organizationDeepLinkCheckerFragment);
    }

    public BioQueuedPresenter bioQueuedPresenter() {
      return new BioQueuedPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public AgreementOrganizationsPresenter getAgreementOrganizationsPresenter() {
      // Ten arguments follow the module, all from accessors. They include the only calls in this
      // document to gostRequestInteractor(), agreementOrganizationsInteractor(),
      // authTwoFactorInteractor() and esiaDelegationManager().
      return UserPresentModule_ProvideAgreementOrganizationsPresenterFactory.provideAgreementOrganizationsPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).shedulersProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).gostRequestInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).agreementOrganizationsInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).authTwoFactorInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).esiaDelegationManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).deeplinkEventRecorder()));
    }

    public BioStatusBottomSheetPresenter bioStatusBottomSheetPresenter() {
      return new BioStatusBottomSheetPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public HelpPresenter getHelpPresenter() {
      return UserPresentModule_ProvideFaqPresenterFactory.provideFaqPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IAboutInteractor) userComponent.provideAboutInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    public NoEsiaBioStatusBottomSheetPresenter noEsiaBioStatusBottomSheetPresenter() {
      return UserPresentModule_ProvideNoEsiaBioStatusBottomSheetPresenterFactory.provideNoEsiaBioStatusBottomSheetPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public IntegrityFilesPresenter getIntegrityFilesPresenter() {
      return UserPresentModule_ProvideIntegrityFilesPresenterFactory.provideIntegrityFilesPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    public SuccessAgreementOrganizationsPresenter successAgreementOrganizationsPresenter() {
      return new SuccessAgreementOrganizationsPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public VerificationCodeInfoBSPresenter getVerificationCodeInfoBSPresenter() {
      return UserPresentModule_ProvideVerificationCodeInfoBSPresenterFactory.provideVerificationCodeInfoBSPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()));
    }

    IAskQuestionValuesHandler askQuestionValuesHandler() {
      // Returns a new handler per call. Only getContactSupportPresenter reads it.
      return UserPresentModule_ProvideAskQuestionValidatorFactory.provideAskQuestionValidator(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()));
    }

    @Override
    public void injectPushNotificationService(PushNotificationService service) {
      injectPushNotificationService2(service);
    }

    IUserNotRegisteredValidator userNotRegisteredValidator() {
      // Returns a new validator per call. Only getUserNotRegisteredPresenter reads it.
      return UserPresentModule_ProvideUserNotRegisteredValidatorFactory.provideUserNotRegisteredValidator(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()));
    }

    @Override
    public SetupSkziPresenter getSetupSkziPresenter() {
      // Uses this component's own RegistrationPresentModule. That is a different instance from the
      // one RegistrationPresentComponentBuilder creates, so the two setup paths never share a
      // module object. The self-registration routing is passed through DoubleCheck.lazy, and this
      // line makes no get() call on it.
      return RegistrationPresentModule_ProvideSetupSkziPresenterFactory.provideSetupSkziPresenter(registrationPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).appInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).externalAgreementInteractor()), DoubleCheck.lazy(userComponent.provideStartSelfRegDeepLinkRoutingProvider), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).logoutManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).infotecsInitLauncher()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).skziLibStateHolder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).timeLogger()));
    }

    IdpListPresenter idpListPresenter() {
      // Reads context() from the core component directly rather than through the user component's
      // context bridge. Both reach the same accessor.
      return new IdpListPresenter(Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).errorHandlerV2()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).context()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()));
    }

    @Override
    public UserNotRegisteredPresenter getUserNotRegisteredPresenter() {
      // Two fresh helpers, the user error handler and the validator, are passed along with the
      // memoized user-not-registered interactor.
      return UserPresentModule_ProvideUserNotRegisteredPresenterFactory.provideUserNotRegisteredPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), userErrorHandler(), userNotRegisteredValidator(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), (IUserNotRegisteredInteractor) userComponent.provideUserNotRegisteredInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public ServiceListPresenter getServiceListPresenter() {
      // The services and main interactors passed here are the same memoized objects MainPresenter
      // holds.
      return UserPresentModule_ProvideServiceListPresenterFactory.provideServiceListPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IServiceInteractor) userComponent.provideServicesInteractorProvider.get(), (IMainInteractor) userComponent.bindIMainInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public void injectMainBioStatusWidget(MainBioStatusWidget mainBioStatusWidget) {
      injectMainBioStatusWidget2(mainBioStatusWidget);
    }

    @Override
    public BankServicePresenter getBankServicePresenter() {
      // The only reader of the memoized bank services interactor. It also gets a fresh user error
      // handler.
      return UserPresentModule_ProvideBankServicePresenterFactory.provideBankServicePresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IBankServicesInteractor) userComponent.provideBankServicesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), userErrorHandler());
    }

    @Override
    public void injectMainStoriesWidget(MainStoriesWidget mainStoriesWidget) {
      injectMainStoriesWidget2(mainStoriesWidget);
    }

    @Override
    public SplashScreenPresenter getSplashScreenPresenter() {
      // Takes the memoized splash interactor and a fresh user error handler. The scheduler and
      // network manager are read from the parent components on each call.
      return UserPresentModule_ProvideSplashScreenPresenterFactory.provideSplashScreenPresenter(userPresentModule, (ISplashInteractor) userComponent.provideSplashInteractorProvider.get(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).shedulersProvider()), userErrorHandler(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).networkManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).provideInitializationCategoryProvider()));
    }

    @Override
    public DisclaimerPresenter getDisclaimerPresenter() {
      return UserPresentModule_ProvideDisclaimerPresenterFactory.provideDisclaimerPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getMetricsApiComponent(userComponent).screenRecorder()));
    }

    @Override
    public VerificationCodePresenter getVerificationCodePresenter() {
      // Calls the registration repository, app repository and pin service accessors directly, the
      // same accessors that MainPresenter's bridges call.
      return UserPresentModule_ProvideVerificationCodePresenterFactory.provideVerificationCodePresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appRepository()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).pinServiceFeature()));
    }

    @Override
    public void injectAuthBioBottomSheetFragment(AuthBioBottomSheetFragment fragment) {
      injectAuthBioBottomSheetFragment2(fragment);
    }

    @Override
    public void injectAgreementOrganizationsFragment(
        AgreementOrganizationsFragment agreementOrganizationsFragment) {
      injectAgreementOrganizationsFragment2(agreementOrganizationsFragment);
    }

    @Override
    public ProfileBioStatusPresenter getProfileBioStatusPresenter() {
      return UserPresentModule_ProvideProfileBioStatusPresenterFactory.provideProfileBioStatusPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).resourceManager()), Preconditions.checkNotNullFromComponent(UserComponentImpl.getCoreComponent(userComponent).appStateRepository()));
    }

    @Override
    public StoriesPresenter getStoriesPresenter() {
      return UserPresentModule_ProvideStoriesPresenterFactory.provideStoriesPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IStoriesInteractor) userComponent.provideStoriesInteractorProvider.get(), userErrorHandler(), Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).registrationInteractor()));
    }

    @Override
    public VerificationCodeInfoPresenter getVerificationCodeInfoPresenter() {
      return UserPresentModule_ProvideVerificationCodeInfoPresenterFactory.provideVerificationCodeInfoPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()));
    }

    @Override
    public BuildRouteDialogPresenter getBuildRouteDialogPresenter() {
      // Reads the memoized partners interactor, which the main activity, registration map and
      // registration list presenters share.
      return UserPresentModule_ProvideBuildRouteDialogPresenterFactory.provideBuildRouteDialogPresenter(userPresentModule, Preconditions.checkNotNullFromComponent(UserComponentImpl.getAppComponent(userComponent).router()), (IPartnersInteractor) userComponent.providePartnersInteractorProvider.get());
    }
  }

  /**
   * Builder returned by getDevComponentBuilder. It has no setters, so build() needs no
   * precondition checks.
   */
  private static final class DevComponentBuilder implements DevComponent.Builder {
    private final UserComponentImpl userComponent;

    @Override
    public DevComponent build() {
      // Each build() makes a new DevModule and DevComponentImpl, so memoized dev providers are not
      // shared between builds.
      return new DevComponentImpl(userComponent, new DevModule());
    }

    /**
     * Only the enclosing component code creates this builder, passing the parent
     * UserComponentImpl.
     */
    private DevComponentBuilder(UserComponentImpl userComponentParam) {
      this.userComponent = userComponentParam;
    }
  }

  private static final class RegistrationPresentComponentBuilder implements RegistrationPresentComponent.Builder {
    private final UserComponentImpl userComponent;

    @Override
    public RegistrationPresentComponent build() {
      // Creates a new RegistrationPresentModule per build. This component memoizes nothing, so
      // separate builds differ only in their module instance.
      return new RegistrationPresentComponentImpl(userComponent, new RegistrationPresentModule());
    }

    private RegistrationPresentComponentBuilder(UserComponentImpl userComponentParam) {
      this.userComponent = userComponentParam;
    }
  }

  private static final class UserPresentComponentBuilder implements UserPresentComponent.Builder {
    private final UserComponentImpl userComponent;

    @Override
    public UserPresentComponent build() {
      // Creates fresh user-present and registration-present modules for each component. The
      // registration module here is the one getSetupSkziPresenter reads.
      return new UserPresentComponentImpl(userComponent, new UserPresentModule(), new RegistrationPresentModule());
    }

    private UserPresentComponentBuilder(UserComponentImpl userComponentParam) {
      this.userComponent = userComponentParam;
    }
  }
}
