/*
 * Defines the app's navigation destinations as screen types that build the fragment or bottom
 * sheet shown for each one. Every screen extends NavFragmentScreen and overrides createFragment.
 * Arguments reach the UI in one of two ways: they are wrapped in a DTO handed to the
 * NavFragmentScreen constructor (for example, RegistrationAuth builds an AuthRegistrationDto), or
 * they go straight into the fragment's factory method (MainSplash, PartnersRegistrationMap).
 * Argument-free destinations are singleton objects, and the rest are classes or data classes that
 * callers construct. Bottom sheets go through BaseBottomSheetFragment, which routes createFragment
 * to createSheet and narrows buildFragment's result to an MvpBottomSheetDialogFragment.
 */
package ru.obretec.mobile.ebs

import androidx.fragment.app.Fragment

import moxy.MvpBottomSheetDialogFragment

import ru.obretec.ebs.core.oldcore.api.person.entity.AgreementType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.ebs.core.ui.presentation.base.NavFragmentScreen
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.model.dto.BankServiceDto
import ru.obretec.mobile.ebs.model.dto.CbsServiceDto
import ru.obretec.mobile.ebs.model.dto.CertificateDto
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.model.dto.EditPassportDto
import ru.obretec.mobile.ebs.model.dto.FaqDetailsDto
import ru.obretec.mobile.ebs.model.dto.IntegrityFilesDto
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen
import ru.obretec.mobile.ebs.model.dto.PersonalDataDto
import ru.obretec.mobile.ebs.model.dto.SelfRegSimplifiedOnboardingDto
import ru.obretec.mobile.ebs.model.dto.SelfRegStandardOnboardingDto
import ru.obretec.mobile.ebs.model.dto.ServiceDetailDto
import ru.obretec.mobile.ebs.model.dto.SetupSkziDto
import ru.obretec.mobile.ebs.model.dto.StoriesSectionsDto
import ru.obretec.mobile.ebs.model.dto.UserNotRegisteredDto
import ru.obretec.mobile.ebs.model.dto.WelcomePinCodeDto
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.BioStatusBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.BioStatusWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.profile.AuthBioBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo
import ru.obretec.mobile.ebs.ui.about.help.HelpAnswerDetailsFragment
import ru.obretec.mobile.ebs.ui.about.help.HelpFragment
import ru.obretec.mobile.ebs.ui.active_devices.ActiveDevicesFragment
import ru.obretec.mobile.ebs.ui.app_settings.AppSettingsFragment
import ru.obretec.mobile.ebs.ui.auth.ChangeAccountFragment
import ru.obretec.mobile.ebs.ui.bank_service.BankServiceFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.bottom_sheet.AuthBioBottomSheetDto
import ru.obretec.mobile.ebs.ui.bottom_sheet.AuthBioBottomSheetFragment
import ru.obretec.mobile.ebs.ui.bottom_sheet.BioStatusBottomSheetDto
import ru.obretec.mobile.ebs.ui.bottom_sheet.BioStatusBottomSheetFragment
import ru.obretec.mobile.ebs.ui.bottom_sheet.NoEsiaBioStatusBottomSheetFragment
import ru.obretec.mobile.ebs.ui.bottom_sheet.NoEsiaBioStatusDto
import ru.obretec.mobile.ebs.ui.certificate.CertificateFragment
import ru.obretec.mobile.ebs.ui.certificates.CertificatesFragment
import ru.obretec.mobile.ebs.ui.disclaimer.DisclaimerFragment
import ru.obretec.mobile.ebs.ui.ebs.BioRecordEbsFragment
import ru.obretec.mobile.ebs.ui.ebs.BioSendEbsFragment
import ru.obretec.mobile.ebs.ui.ebs.BioStartEbsFragment
import ru.obretec.mobile.ebs.ui.ebs.EsiaAuthEbsFragment
import ru.obretec.mobile.ebs.ui.ebs.StartEbsFragment
import ru.obretec.mobile.ebs.ui.errorInfo.ErrorDto
import ru.obretec.mobile.ebs.ui.errorInfo.ErrorFragment
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoDto
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoFragment
import ru.obretec.mobile.ebs.ui.integrity_check.IntegrityCheckFragment
import ru.obretec.mobile.ebs.ui.integrity_check.files.IntegrityFilesFragment
import ru.obretec.mobile.ebs.ui.loading.IdpListFragment
import ru.obretec.mobile.ebs.ui.loading.LoadingDto
import ru.obretec.mobile.ebs.ui.main.MainFragment
import ru.obretec.mobile.ebs.ui.notifications.NotificationsFragment
import ru.obretec.mobile.ebs.ui.partners.UserNotRegisteredFragment
import ru.obretec.mobile.ebs.ui.partners.registrationlist.RegistrationListFragment
import ru.obretec.mobile.ebs.ui.partners.registrationmap.RegistrationMapFragment
import ru.obretec.mobile.ebs.ui.person.AgreementDto
import ru.obretec.mobile.ebs.ui.person.AgreementFragment
import ru.obretec.mobile.ebs.ui.person.AgreementOrganizationsFragment
import ru.obretec.mobile.ebs.ui.person.PersonalDataAgreementFragment
import ru.obretec.mobile.ebs.ui.person.PersonalDataFragment
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment
import ru.obretec.mobile.ebs.ui.pin.WelcomePinCodeFragment
import ru.obretec.mobile.ebs.ui.profile.ProfileFragment
import ru.obretec.mobile.ebs.ui.profile.biometry.BiometryDto
import ru.obretec.mobile.ebs.ui.profile.biometry.BiometryFragment
import ru.obretec.mobile.ebs.ui.profile_settings.ProfileSettingsFragment
import ru.obretec.mobile.ebs.ui.random_number_check.RandomNumberCheckFragment
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationDto
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment
import ru.obretec.mobile.ebs.ui.registration.PhonePermissionWarningFragment
import ru.obretec.mobile.ebs.ui.registration.StartRngBioDto
import ru.obretec.mobile.ebs.ui.registration.StartRngBioRegistrationFragment
import ru.obretec.mobile.ebs.ui.security.VerificationCodeFragment
import ru.obretec.mobile.ebs.ui.security.VerificationCodeInfoBS
import ru.obretec.mobile.ebs.ui.security.VerificationCodeInfoFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioEditPassportDataFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioFullGuideFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioRecognitionPassportFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartPhotoFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartScanChipFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartScanPassportFlowFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartTakePassportFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartVoiceRecordingFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioSuccessDto
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioSuccessFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePassportFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePhotoAssistantFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePhotoManualFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioVoiceRecordingFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegDto
import ru.obretec.mobile.ebs.ui.self_reg.bioQueued.BioQueuedDto
import ru.obretec.mobile.ebs.ui.self_reg.bioQueued.BioQueuedFragment
import ru.obretec.mobile.ebs.ui.self_reg.onboarding.SelfRegSimplifiedOnboardingFragment
import ru.obretec.mobile.ebs.ui.self_reg.onboarding.SelfRegStandardOnboardingFragment
import ru.obretec.mobile.ebs.ui.self_reg.photo_requirements.SelfRegPhotoRequirementsFragment
import ru.obretec.mobile.ebs.ui.self_reg.start_flow.simplified.SelfRegSimplifiedStartFlowFragment
import ru.obretec.mobile.ebs.ui.self_reg.start_flow.standard.SelfRegStandardStartFlowFragment
import ru.obretec.mobile.ebs.ui.service.CbsServiceFragment
import ru.obretec.mobile.ebs.ui.service.ServiceDetailFragment
import ru.obretec.mobile.ebs.ui.service_list.ServiceListDto
import ru.obretec.mobile.ebs.ui.service_list.ServiceListFragment
import ru.obretec.mobile.ebs.ui.skzi.SetupSkziFragment
import ru.obretec.mobile.ebs.ui.skzi.SetupSkziWithAnimationFragment
import ru.obretec.mobile.ebs.ui.splash.SplashScreenFragment
import ru.obretec.mobile.ebs.ui.stories.StoriesSectionsFragment
import ru.obretec.mobile.ebs.ui.success_agreement_organizations.SuccessAgreementOrganizationsFragment
import ru.obretec.mobile.ebs.ui.support.ContactSupportFragment
import ru.obretec.mobile.ebs.ui.support.SupportDto

/**
 * Serves only as a namespace and holds no state of its own, so callers reach destinations as
 * Screens.X. Each nested object exists once per process and can share whatever it holds. Each
 * nested class is a fresh value every time a caller constructs it.
 */
object Screens {
    /**
     * Because this is a data class, equality depends only on forceCheckAppVersion, so MainSplash()
     * equals MainSplash(true). Each createFragment call builds a new SplashScreenFragment from
     * that flag.
     */
    data class MainSplash(private val forceCheckAppVersion: Boolean = true) : NavFragmentScreen() {
        override fun createFragment(): Fragment = SplashScreenFragment.newInstance(forceCheckAppVersion)
    }

    /**
     * This is a plain class with no equals override, so two Main() values are never equal even
     * with the same flag. The enabled flag, true by default, goes straight into
     * MainFragment.newInstance on every call.
     */
    class Main(private val enabled: Boolean = true) : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return MainFragment.newInstance(enabled)
        }
    }

    class BankServices(dto: BankServiceDto) : NavFragmentScreen(dto) {
        /**
         * The fragment is built once, when the screen is constructed. Every createFragment call on
         * this screen value returns that same instance, so a second fragment needs a second
         * BankServices. The dto itself goes only to the base constructor, not to the fragment.
         */
        private val fragment = BankServiceFragment()

        override fun createFragment(): BankServiceFragment = fragment
    }

    object NotificationsScreen : NavFragmentScreen() {
        override fun createFragment(): Fragment = NotificationsFragment.newInstance()
    }

    /**
     * The AuthRequest does not reach the fragment directly; it is wrapped in an
     * AuthRegistrationDto passed to the base constructor. The screen also carries the
     * IPermissionCalled tag.
     */
    class RegistrationAuth(authRequest: AuthRequest) : NavFragmentScreen(AuthRegistrationDto(authRequest)), IPermissionCalled {

        /**
         * Built with the screen, so repeated createFragment calls on one RegistrationAuth return
         * this single instance.
         */
        private val fragment = AuthRegistrationFragment.create()

        override fun createFragment(): AuthRegistrationFragment = fragment
    }

    /**
     * The content is wrapped in an AuthBioBottomSheetDto for the base class. The sheet comes from
     * createSheet, because createFragment is final in BaseBottomSheetFragment.
     */
    class AuthBioBottomSheet(content: AuthBioBottomSheetContent) : BaseBottomSheetFragment(AuthBioBottomSheetDto(content)) {
        private val fragment = AuthBioBottomSheetFragment.newInstance()

        override fun createSheet(): AuthBioBottomSheetFragment = fragment
    }

    object PhonePermissionWarning : NavFragmentScreen() {
        override fun createFragment(): Fragment = PhonePermissionWarningFragment.newInstance()
    }

    /**
     * The parameter feature has no default but follows two defaulted ones. A caller that omits
     * type or screenKey must therefore pass feature by name, for example
     * BioStatusBottomSheet(factory, feature = f).
     */
    class BioStatusBottomSheet(
        factory: BioStatusBottomSheetContentFactory,
        type: IdpType? = null,
        screenKey: String? = null,
        feature: FragmentFeature
    ) : BaseBottomSheetFragment(BioStatusBottomSheetDto(factory, type, screenKey, feature)) {
        /**
         * feature reaches both the DTO above and the sheet's newInstance, so the sheet receives it
         * in both places. This one sheet instance is returned for every createSheet call on this
         * screen.
         */
        private val fragment = BioStatusBottomSheetFragment.newInstance(feature)

        override fun createSheet(): BioStatusBottomSheetFragment = fragment
    }

    /**
     * The content factory travels only inside BiometryDto, and a new BiometryFragment is built on
     * each call.
     */
    class Biometry(contentFactory: BioStatusWidgetContentFactory) :
        NavFragmentScreen(BiometryDto(contentFactory)) {
        override fun createFragment(): Fragment = BiometryFragment.newInstance()
    }

    /**
     * Equality comes from feature alone, so two screens with the same feature compare equal even
     * though each holds its own sheet instance; a field declared in the body is outside the
     * generated equals and hashCode. feature may be null, and that null is passed into the DTO as
     * is.
     */
    data class NoEsiaBioStatusBottomSheet(private val feature: FragmentFeature?) :
        BaseBottomSheetFragment(NoEsiaBioStatusDto(feature)) {
        private val fragment = NoEsiaBioStatusBottomSheetFragment()

        override fun createSheet(): NoEsiaBioStatusBottomSheetFragment = fragment
    }

    object ProfileSettings : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return ProfileSettingsFragment.newInstance()
        }
    }

    object Profile : NavFragmentScreen() {
        override fun createFragment(): Fragment = ProfileFragment.newInstance()
    }

    object AppSettingsScreen : NavFragmentScreen() {
        /** The deep-link path that opens these settings. */
        const val path = "path.app.settings"

        override fun createFragment(): Fragment {
            return AppSettingsFragment.newInstance()
        }
    }

    /**
     * Follows the same single-fragment-per-screen rule as BankServices: the CbsServiceDto goes to
     * the base, and the fragment below is created once.
     */
    class CbsServiceFragmentScreen(dto: CbsServiceDto) : NavFragmentScreen(dto) {
        private val fragment = CbsServiceFragment()

        override fun createFragment(): CbsServiceFragment {
            return fragment
        }
    }

    object MainAboutFaq : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return HelpFragment.newInstance()
        }
    }

    object Certificates : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return CertificatesFragment.newInstance()
        }
    }


    /**
     * A new Certificate screen is needed for each fresh CertificateFragment, because the field
     * below is built only once.
     */
    class Certificate(dto: CertificateDto) : NavFragmentScreen(dto) {
        private val fragment = CertificateFragment.newInstance()

        override fun createFragment(): CertificateFragment {
            return fragment
        }
    }



    /**
     * The detail DTO goes to the base constructor, and the same ServiceDetailFragment comes back
     * from every createFragment call.
     */
    class ServiceDetailFragmentScreen(serviceDetailDto: ServiceDetailDto) : NavFragmentScreen(
        serviceDetailDto
    ) {
        private val fragment = ServiceDetailFragment()

        override fun createFragment(): ServiceDetailFragment {
            return fragment
        }
    }

    /**
     * The FAQ entry reaches the UI only through the dto passed to the base constructor;
     * newInstance here takes no arguments.
     */
    class FaqAnswerDetails(dto: FaqDetailsDto) : NavFragmentScreen(dto) {
        private val fragment = HelpAnswerDetailsFragment.newInstance()

        override fun createFragment(): Fragment = fragment
    }

    /**
     * When called with no arguments, this produces SupportDto(null, false). With contactOnly =
     * true the same fragment is built, and the flag reaches it only through the DTO.
     */
    class MainAboutAskQuestion(info: SupportInfo? = null, contactOnly: Boolean = false) : NavFragmentScreen(SupportDto(info, contactOnly)) {
        override fun createFragment(): Fragment {
            return ContactSupportFragment.newInstance()
        }
    }

    /**
     * Equality uses dto alone. Two success screens with equal DTOs compare equal while holding
     * different fragment instances.
     */
    data class SelfRegSuccessScreen(private val dto: SelfRegBioSuccessDto): NavFragmentScreen(dto) {
        private val fragment = SelfRegBioSuccessFragment.newInstance()
        override fun createFragment(): Fragment = fragment
    }

    /**
     * Only the SelfRegType is wrapped into an AgreementDto; the fragment is created once with the
     * screen.
     */
    class AgreementScreen(selfRegType: SelfRegType) : NavFragmentScreen(AgreementDto(selfRegType)) {
        private val fragment = AgreementFragment.newInstance()

        override fun createFragment(): Fragment = fragment
    }

    /**
     * Returns its one BioQueuedFragment on every call; the queued data lives in the dto given to
     * the base.
     */
    class BioQueuedScreen(dto: BioQueuedDto) : NavFragmentScreen(dto) {
        private val fragment = BioQueuedFragment()

        override fun createFragment(): Fragment {
            return fragment
        }
    }

    /**
     * The return type is narrowed to UserNotRegisteredFragment, so callers of this type get the
     * concrete fragment without a cast.
     */
    class UserNotRegisteredScreen(dto: UserNotRegisteredDto) : NavFragmentScreen(dto) {
        private val fragment = UserNotRegisteredFragment()

        override fun createFragment(): UserNotRegisteredFragment {
            return fragment
        }
    }

    /**
     * No DTO is used here: serviceId, title and feature go straight into newInstance on each call.
     * Without arguments, serviceId is null and title is "", but feature has no default and must
     * always be given, by name if the defaults are skipped.
     */
    data class PartnersRegistrationMap(
        private val serviceId: Int? = null,
        private val title: String = "",
        private val feature: FragmentFeature?
    ) : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment {
            return RegistrationMapFragment.newInstance(serviceId, title, feature)
        }
    }

    /**
     * hasToolbar and serviceId have no defaults and must both be passed, though serviceId may be
     * null. Only title defaults to null. Equality compares all three values.
     */
    data class MainPartnersRegistrationList(
        private val hasToolbar: Boolean,
        private val serviceId: Int?,
        private val title: String? = null
    ) : NavFragmentScreen(),
        IPermissionCalled {
        override fun createFragment(): Fragment {
            return RegistrationListFragment.newInstance(hasToolbar, serviceId, title)
        }
    }

    /**
     * Declares no members, so it adds no behaviour; its only effect is that a screen implementing
     * it passes an is IPermissionCalled test. Classes and objects here carry it alike.
     */
    interface IPermissionCalled

    /**
     * Though an object, this screen builds a new fragment on every createFragment call, so a
     * repeated navigation never adds an instance again. SuccessAgreementOrganizationsScreen,
     * SelfRegPhotoRequirementsScreen, both SelfRegTakePhoto screens,
     * ActiveDevicesScreen and VerificationCodeScreen do the same.
     */
    object AgreementOrganizationsScreen : NavFragmentScreen() {
        override fun createFragment(): Fragment = AgreementOrganizationsFragment.newInstance()
    }

    object SuccessAgreementOrganizationsScreen : NavFragmentScreen() {
        override fun createFragment(): Fragment = SuccessAgreementOrganizationsFragment.newInstance()
    }

    /**
     * The onboarding DTO goes to the base, and the fragment below is created once per screen
     * value.
     */
    class SelfRegSimplifiedOnboardingScreen(dto: SelfRegSimplifiedOnboardingDto): NavFragmentScreen(dto) {
        private val fragment = SelfRegSimplifiedOnboardingFragment.newInstance()
        override fun createFragment(): Fragment = fragment
    }

    class SelfRegStandardOnboardingScreen(dto: SelfRegStandardOnboardingDto): NavFragmentScreen(dto) {
        private val fragment = SelfRegStandardOnboardingFragment.newInstance()
        override fun createFragment(): Fragment = fragment
    }

    /**
     * Unlike the self-registration objects that follow, this is a class holding one fragment, so
     * every createFragment call on one SelfRegStartPhotoScreen returns the same instance.
     */
    class SelfRegStartPhotoScreen(dto: SelfRegDto) : NavFragmentScreen(dto), IPermissionCalled {
        private val fragment = SelfRegBioStartPhotoFragment.newInstance()

        override fun createFragment(): Fragment = fragment
    }

    /**
     * As an object it takes no DTO, and each call builds a new voice-recording fragment.
     */
    object SelfRegVoiceRecordingScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = SelfRegBioVoiceRecordingFragment.newInstance()
    }

    object SelfRegStartVoiceRecordingScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = SelfRegBioStartVoiceRecordingFragment.newInstance()
    }

    object SelfRegBioFullGuideScreen : NavFragmentScreen() {
        override fun createFragment(): Fragment = SelfRegBioFullGuideFragment.newInstance()
    }

    /**
     * Declares the concrete fragment type as its return type, so callers need no cast.
     */
    object SelfRegPhotoRequirementsScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): SelfRegPhotoRequirementsFragment = SelfRegPhotoRequirementsFragment.newInstance()
    }

    object SelfRegTakePhotoManualScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = SelfRegBioTakePhotoManualFragment.newInstance()
    }

    object SelfRegTakePhotoAssistantScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = SelfRegBioTakePhotoAssistantFragment.newInstance()
    }

    /**
     * Both passport-photo objects here carry the IPermissionCalled tag and build a fresh fragment
     * on each call.
     */
    object SelfRegBioStartTakePassportScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = SelfRegBioStartTakePassportFragment.newInstance()
    }

    object SelfRegBioTakePassportScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = SelfRegBioTakePassportFragment.newInstance()
    }

    object SelfRegStartScanPassportFlowScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = SelfRegBioStartScanPassportFlowFragment.newInstance()
    }

    object SelfRegBioRecognitionPassportScreen : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = SelfRegBioRecognitionPassportFragment.newInstance()
    }

    /**
     * This one does not implement IPermissionCalled, unlike the neighbouring passport screens.
     */
    object SelfRegBioStartScanChipScreen : NavFragmentScreen() {
        override fun createFragment(): Fragment = SelfRegBioStartScanChipFragment.newInstance()
    }

    /**
     * The passport edit data lives in EditPassportDto on the base; the fragment is built once with
     * the screen.
     */
    class SelfRegBioEditPassportDataScreen(dto: EditPassportDto) : NavFragmentScreen(dto) {
        private val fragment = SelfRegBioEditPassportDataFragment.newInstance()
        override fun createFragment(): SelfRegBioEditPassportDataFragment = fragment
    }

    object SelfRegSimplifiedStartFlowScreen : NavFragmentScreen() {
        override fun createFragment(): SelfRegSimplifiedStartFlowFragment = SelfRegSimplifiedStartFlowFragment.newInstance()
    }

    /**
     * Without an argument, a default ServiceListDto() is used. The fragment comes from
     * createInstance, not newInstance, and is created once per screen value.
     */
    class ServiceListScreen(dto: ServiceListDto = ServiceListDto()) : NavFragmentScreen(dto) {
        private val fragment = ServiceListFragment.createInstance()

        override fun createFragment(): ServiceListFragment = fragment
    }

    /**
     * Any nextScreen target can be given through this DTO; the same fragment type is used by
     * SetupSkziEsiaAuth with its fixed DTO.
     */
    class SetupSkzi(dto: SetupSkziDto) : NavFragmentScreen(dto) {
        private val fragment = SetupSkziFragment.newInstance()

        override fun createFragment(): SetupSkziFragment = fragment
    }

    /**
     * The DTO is fixed when the object is created: nextScreen is EsiaAuth, the feature is
     * AUTHORIZATION and checkStatus is true. Every navigation to this object shares that DTO
     * but gets a new fragment. Other targets need SetupSkzi with their own DTO.
     */
    object SetupSkziEsiaAuth : NavFragmentScreen(
        SetupSkziDto(
            nextScreen = NextSetupSkziScreen.EsiaAuth,
            feature = FragmentFeature.AUTHORIZATION,
            checkStatus = true
        )
    ) {
        override fun createFragment(): SetupSkziFragment = SetupSkziFragment.newInstance()
    }

    /**
     * Takes the same SetupSkziDto as SetupSkzi but shows SetupSkziWithAnimationFragment, again
     * built once per screen value.
     */
    class SetupSkziWithAnimation(dto: SetupSkziDto) : NavFragmentScreen(dto) {
        private val fragment = SetupSkziWithAnimationFragment.newInstance()

        override fun createFragment(): SetupSkziWithAnimationFragment = fragment
    }

    /**
     * Shares WelcomePinCodeDto with WelcomePinCodeScreen but shows PinCodeInputFragment, created
     * by its constructor once per screen.
     */
    class PinCodeInputScreen(dto: WelcomePinCodeDto) : NavFragmentScreen(dto) {
        private val fragment = PinCodeInputFragment()

        override fun createFragment(): PinCodeInputFragment = fragment
    }

    object ActiveDevicesScreen : NavFragmentScreen() {
        override fun createFragment(): Fragment = ActiveDevicesFragment.newInstance()
    }

    /**
     * The next-screen choice is wrapped in StartRngBioDto; a new registration fragment is built on
     * each call.
     */
    class RegistrationStartRngBio(nextAuthScreen: NextSetupSkziScreen) :
        NavFragmentScreen(StartRngBioDto(nextAuthScreen)) {
        override fun createFragment(): Fragment {
            return StartRngBioRegistrationFragment.newInstance()
        }
    }

    /**
     * The fragment is built by its constructor rather than newInstance, with a new one on each
     * call.
     */
    object IntegrityCheckScreen : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return IntegrityCheckFragment()
        }
    }

    /**
     * Equality depends on dto only. Each call builds a new IntegrityFilesFragment, which gets its
     * data only through the base's DTO.
     */
    data class IntegrityFilesScreen(private val dto: IntegrityFilesDto) : NavFragmentScreen(dto) {
        override fun createFragment(): Fragment {
            return IntegrityFilesFragment()
        }
    }

    /**
     * The DisclaimerDto goes to the base, and the fragment below is reused for every call on this
     * screen.
     */
    class DisclaimerScreen(dto: DisclaimerDto) : NavFragmentScreen(dto) {
        private val fragment = DisclaimerFragment.newInstance()

        override fun createFragment(): Fragment {
            return fragment
        }
    }

    /**
     * A new info sheet is built for every showing.
     */
    object VerificationCodeScreen : BaseBottomSheetFragment() {
        override fun createSheet(): VerificationCodeInfoBS = VerificationCodeInfoBS()
    }

    /**
     * serviceId, null by default, is wrapped in a LoadingDto; a new IdpListFragment is built on
     * each call.
     */
    class IdpListLoader(private val serviceId: Int? = null) : NavFragmentScreen(LoadingDto(serviceId)) {
        override fun createFragment(): Fragment {
            return IdpListFragment()
        }
    }

    /**
     * Shows the full VerificationCodeFragment, while VerificationCodeInfo and the
     * VerificationCodeScreen sheet show information views.
     */
    object VerificationCode : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return VerificationCodeFragment.newInstance()
        }
    }

    /**
     * A full-screen information page built by constructor; the sheet form of it is
     * VerificationCodeScreen.
     */
    object VerificationCodeInfo : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return VerificationCodeInfoFragment()
        }
    }

    object RandomNumberCheckScreen : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return RandomNumberCheckFragment.newInstance()
        }
    }

    object SelfRegStandardStartFlowScreen : NavFragmentScreen() {
        override fun createFragment(): SelfRegStandardStartFlowFragment {
            return SelfRegStandardStartFlowFragment.newInstance()
        }
    }

    object ChangeAccount : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return ChangeAccountFragment.newInstance()
        }
    }

    /**
     * The stories data goes to the base, and one StoriesSectionsFragment is kept per screen value.
     */
    class StoriesSectionsScreen(dto: StoriesSectionsDto): NavFragmentScreen(dto){
        private val fragment = StoriesSectionsFragment()

        override fun createFragment(): StoriesSectionsFragment {
            return fragment
        }

    }

    /**
     * Defaults to an empty PersonalDataDto() when no dto is given; the fragment is built once.
     */
    class PersonalData(dto: PersonalDataDto = PersonalDataDto()) : NavFragmentScreen(dto) {
        private val fragment = PersonalDataFragment()

        override fun createFragment(): PersonalDataFragment = fragment
    }

    /**
     * Passes agreementType straight to newInstance instead of through a DTO, and equality depends
     * on agreementType alone.
     */
    data class PersonalDataAgreement(private val agreementType: AgreementType) : NavFragmentScreen() {
        override fun createFragment(): Fragment {
            return PersonalDataAgreementFragment.newInstance(agreementType)
        }
    }

    /**
     * Like PinCodeInputScreen, it takes a WelcomePinCodeDto, here for the welcome PIN fragment,
     * which is built once per screen.
     */
    class WelcomePinCodeScreen(dto: WelcomePinCodeDto) : NavFragmentScreen(dto) {
        private val fragment = WelcomePinCodeFragment()

        override fun createFragment(): WelcomePinCodeFragment {
            return fragment
        }
    }

    /**
     * Equality depends only on dto. The error details reach ErrorFragment only via the base's DTO,
     * because a new fragment is built by constructor on each call.
     */
    data class ErrorFragmentScreen(private val dto: ErrorDto) : NavFragmentScreen(dto) {
        override fun createFragment(): Fragment = ErrorFragment()

    }

    /**
     * The send step is the only one of these five EBS verification objects without the
     * IPermissionCalled tag.
     */
    object SendEbsVerification : NavFragmentScreen() {
        override fun createFragment(): Fragment = BioSendEbsFragment.newInstance()
    }

    object RecordEbsVerification : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = BioRecordEbsFragment.newInstance()
    }

    object StartEbsVerification : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = BioStartEbsFragment.newInstance()
    }

    object StartVerification : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = StartEbsFragment.newInstance()
    }

    object StartEsiaVerification : NavFragmentScreen(), IPermissionCalled {
        override fun createFragment(): Fragment = EsiaAuthEbsFragment.newInstance()
    }

    /**
     * As a data class with a body field, equality depends on dto alone, while the single fragment
     * built with the screen is returned on every call.
     */
    data class EbsTwoFactorAuthPhotoScreen(private val dto: EbsTwoFactorAuthPhotoDto) : NavFragmentScreen(dto) {
        private val fragment = EbsTwoFactorAuthPhotoFragment.newInstance()

        override fun createFragment(): Fragment = fragment
    }

    /**
     * Base for screens shown as bottom sheets. The dto defaults to null, so sheets without data,
     * such as VerificationCodeScreen, pass nothing.
     */
    abstract class BaseBottomSheetFragment(dto: BaseDto? = null) : NavFragmentScreen(dto) {

        /**
         * The override narrows the return type to MvpBottomSheetDialogFragment through an as cast.
         * That cast throws ClassCastException if the base's result is anything else.
         */
        override fun buildFragment(): MvpBottomSheetDialogFragment {
            return super.buildFragment() as MvpBottomSheetDialogFragment
        }

        /**
         * Because this is final, subclasses cannot return a plain Fragment; the only route to
         * createFragment is createSheet, whose type is MvpBottomSheetDialogFragment.
         */
        final override fun createFragment(): Fragment = createSheet()

        /**
         * Each subclass decides here whether it returns a kept instance, as AuthBioBottomSheet
         * does, or builds a new sheet on each call, as VerificationCodeScreen does.
         */
        abstract fun createSheet(): MvpBottomSheetDialogFragment
    }
}
