/*
 * Serves the main part of the app. The main activity, profile, services, stories, notifications,
 * help, verification codes and integrity checks all get presenters or member injection here. The
 * component installs both UserPresentModule and RegistrationPresentModule, so registration
 * bindings are reachable from these screens too. It is created from UserComponent's builder and
 * sees every binding of that component and its three dependencies. Provision methods serve callers
 * that construct their own presenter. Inject methods fill the @Inject members of an activity,
 * fragments, bottom sheets, views and a service that the platform creates.
 */
package ru.obretec.mobile.ebs.di.component.user

import dagger.Subcomponent

import ru.obdafen.core.di.scope.user.UserPresentScope
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule
import ru.obretec.mobile.ebs.presentation.about.help.HelpAnswerDetailsPresenter
import ru.obretec.mobile.ebs.presentation.about.help.HelpPresenter
import ru.obretec.mobile.ebs.presentation.active_devices.ActiveDevicesPresenter
import ru.obretec.mobile.ebs.presentation.app_settings.AppSettingsPresenter
import ru.obretec.mobile.ebs.presentation.bank_service.BankServicePresenter
import ru.obretec.mobile.ebs.presentation.bio_status.ProfileBioStatusPresenter
import ru.obretec.mobile.ebs.presentation.bio_status.no_esia.EsiaStatusWidgetPresenter
import ru.obretec.mobile.ebs.presentation.disclaimer.DisclaimerPresenter
import ru.obretec.mobile.ebs.presentation.integrity_check.IntegrityCheckPresenter
import ru.obretec.mobile.ebs.presentation.integrity_check.files.IntegrityFilesPresenter
import ru.obretec.mobile.ebs.presentation.main.MainActivityPresenter
import ru.obretec.mobile.ebs.presentation.main.MainPresenter
import ru.obretec.mobile.ebs.presentation.notification.NotificationsPresenter
import ru.obretec.mobile.ebs.presentation.organization_deeplink_checker.OrganizationDeepLinkCheckerPresenter
import ru.obretec.mobile.ebs.presentation.partners.BuildRouteDialogPresenter
import ru.obretec.mobile.ebs.presentation.partners.RegistrationListPresenter
import ru.obretec.mobile.ebs.presentation.partners.RegistrationMapPresenter
import ru.obretec.mobile.ebs.presentation.partners.UserNotRegisteredPresenter
import ru.obretec.mobile.ebs.presentation.person.AgreementOrganizationsPresenter
import ru.obretec.mobile.ebs.presentation.profile.ProfilePresenter
import ru.obretec.mobile.ebs.presentation.random_number_check.RandomNumberCheckPresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoBSPresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoPresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodePresenter
import ru.obretec.mobile.ebs.presentation.service_list.ServiceListPresenter
import ru.obretec.mobile.ebs.presentation.skzi.SetupSkziPresenter
import ru.obretec.mobile.ebs.presentation.splash.SplashScreenPresenter
import ru.obretec.mobile.ebs.presentation.stories.StoriesPresenter
import ru.obretec.mobile.ebs.presentation.stories.StoriesSectionsPresenter
import ru.obretec.mobile.ebs.presentation.support.ContactSupportPresenter
import ru.obretec.mobile.ebs.presentation.update_app.UpdateAppPresenter
import ru.obretec.mobile.ebs.service.PushNotificationService
import ru.obretec.mobile.ebs.ui.bio_status.MainBioStatusWidget
import ru.obretec.mobile.ebs.ui.bottom_sheet.AuthBioBottomSheetFragment
import ru.obretec.mobile.ebs.ui.bottom_sheet.BioStatusBottomSheetFragment
import ru.obretec.mobile.ebs.ui.bottom_sheet.NoEsiaBioStatusBottomSheetFragment
import ru.obretec.mobile.ebs.ui.errorInfo.ErrorFragmentPresenter
import ru.obretec.mobile.ebs.ui.linked_account.LinkedAccountBottomSheetFragment
import ru.obretec.mobile.ebs.ui.loading.IdpListFragment
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.main.MainFragment
import ru.obretec.mobile.ebs.ui.notifications.widget.NotificationsWidget
import ru.obretec.mobile.ebs.ui.organization_deeplink_checker.OrganizationDeepLinkCheckerFragment
import ru.obretec.mobile.ebs.ui.person.AgreementOrganizationsFragment
import ru.obretec.mobile.ebs.ui.profile.biometry.BiometryFragment
import ru.obretec.mobile.ebs.ui.profile_settings.ProfileSettingsFragment
import ru.obretec.mobile.ebs.ui.self_reg.bioQueued.BioQueuedFragment
import ru.obretec.mobile.ebs.ui.service.CbsServiceFragment
import ru.obretec.mobile.ebs.ui.service.ServiceDetailFragment
import ru.obretec.mobile.ebs.ui.splash.SplashScreenFragment
import ru.obretec.mobile.ebs.ui.success_agreement_organizations.SuccessAgreementOrganizationsFragment
import ru.obretec.mobile.ebs.ui.widget.ErrorView
import ru.obretec.mobile.ebs.ui.widget.filters.ChipsFilterWidget
import ru.obretec.mobile.ebs.ui.widget.mainStories.MainStoriesWidget

@UserPresentScope
@Subcomponent(modules = [UserPresentModule::class, RegistrationPresentModule::class])
interface UserPresentComponent {

    fun getProfilePresenter(): ProfilePresenter

    fun getMainPresenter(): MainPresenter

    fun getMainActivityPresenter(): MainActivityPresenter

    fun getOrganizationDeepLinkCheckerPresenter(): OrganizationDeepLinkCheckerPresenter

    fun getDisclaimerPresenter(): DisclaimerPresenter

    fun getContactSupportPresenter(): ContactSupportPresenter

    fun getAppSettingsPresenter(): AppSettingsPresenter

    fun getEsiaStatusWidgetPresenter(): EsiaStatusWidgetPresenter

    fun getErrorFragmentPresenter(): ErrorFragmentPresenter

    fun getHelpPresenter(): HelpPresenter

    fun getHelpAnswerDetailsPresenter(): HelpAnswerDetailsPresenter

    fun getRegistrationListPresenter(): RegistrationListPresenter

    fun getRegistrationMapPresenter(): RegistrationMapPresenter

    fun getUserNotRegisteredPresenter(): UserNotRegisteredPresenter

    fun getBuildRouteDialogPresenter(): BuildRouteDialogPresenter

    fun getStoriesPresenter(): StoriesPresenter

    fun getStoriesSectionsPresenter(): StoriesSectionsPresenter

    fun getNotificationsPresenter(): NotificationsPresenter

    fun getBankServicePresenter(): BankServicePresenter

    fun getServiceListPresenter(): ServiceListPresenter

    /**
     * IntegrityCheckPresenter and IntegrityFilesPresenter are fetched separately. An unscoped
     * dependency they both need is therefore created once for each of them.
     */
    fun getIntegrityCheckPresenter(): IntegrityCheckPresenter

    fun getProfileBioStatusPresenter(): ProfileBioStatusPresenter

    fun getRandomNumberCheckPresenter(): RandomNumberCheckPresenter

    fun getSetupSkziPresenter(): SetupSkziPresenter

    fun getSplashScreenPresenter(): SplashScreenPresenter

    fun getUpdateAppPresenter(): UpdateAppPresenter

    fun getVerificationCodeInfoPresenter(): VerificationCodeInfoPresenter

    fun getVerificationCodeInfoBSPresenter(): VerificationCodeInfoBSPresenter

    fun getVerificationCodePresenter(): VerificationCodePresenter

    fun getIntegrityFilesPresenter(): IntegrityFilesPresenter

    fun getAgreementOrganizationsPresenter(): AgreementOrganizationsPresenter

    fun getActiveDevicesPresenter(): ActiveDevicesPresenter

    fun injectChipsFilterWidget(view: ChipsFilterWidget)

    fun injectBiometryFragment(fragment: BiometryFragment)

    fun injectMainFragment(fragment: MainFragment)

    fun injectAgreementOrganizationsFragment(fragment: AgreementOrganizationsFragment)

    fun injectProfileSettingsFragment(fragment: ProfileSettingsFragment)

    fun injectIdpListFragment(fragment: IdpListFragment)

    fun injectErrorView(fragment: ErrorView)

    /**
     * Injecting the activity here ties its dependencies to this subcomponent instance. Scoped
     * objects it receives are shared with fragments only when those fragments are injected through
     * the same instance.
     */
    fun injectMainActivity(activity: MainActivity)

    fun injectMainStoriesWidget(view: MainStoriesWidget)

    fun injectBioStatusBottomSheetFragment(fragment: BioStatusBottomSheetFragment)

    fun injectAuthBioBottomSheetFragment(fragment: AuthBioBottomSheetFragment)

    fun injectNoEsiaBioStatusBottomSheetFragment(fragment: NoEsiaBioStatusBottomSheetFragment)

    fun injectMainBioStatusWidget(view: MainBioStatusWidget)

    fun injectNotificationsWidget(view: NotificationsWidget)

    fun injectLinkedAccountBottomSheetFragment(fragment: LinkedAccountBottomSheetFragment)

    fun injectSuccessAgreementOrganizationsFragment(fragment: SuccessAgreementOrganizationsFragment)

    fun injectServiceDetailFragment(fragment: ServiceDetailFragment)

    fun injectSplashScreenFragment(fragment: SplashScreenFragment)

    /**
     * The service gets its members from the same present-level graph as the screens. Whatever
     * calls this method must hold a built UserPresentComponent, which in turn needs a built
     * UserComponent.
     */
    fun injectPushNotificationService(fragment: PushNotificationService)

    fun injectCbsServiceFragment(fragment: CbsServiceFragment)

    fun injectOrganizationDeepLinkCheckerFragment(fragment: OrganizationDeepLinkCheckerFragment)

    /**
     * This fragment is injected from the user-level graph, so its dependencies resolve against
     * UserComponent and its dependencies, not against SelfRegComponent.
     */
    fun injectBioQueuedFragment(fragment: BioQueuedFragment)

    /**
     * Like the sibling builders, it takes no arguments, because the parent supplies everything
     * beyond the two installed modules.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): UserPresentComponent
    }
}
