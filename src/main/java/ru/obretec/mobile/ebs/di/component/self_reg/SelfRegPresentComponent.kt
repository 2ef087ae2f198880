/*
 * Gives the self-registration screens their presenters and member injection, one level below
 * SelfRegComponent, from which its builder is obtained. Provision methods hand a presenter to
 * callers that construct it themselves. Inject methods fill the @Inject members of fragments and
 * views that the framework creates. Bindings come from SelfRegPresentModule and from everything
 * the parent graph provides. Those marked @SelfRegPresentScope live as long as one instance of
 * this subcomponent.
 */
package ru.obretec.mobile.ebs.di.component.self_reg

import dagger.Subcomponent

import ru.obdafen.core.di.scope.self_reg.SelfRegPresentScope
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule
import ru.obretec.mobile.ebs.presentation.person.AgreementPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegActivityPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioEditPassportDataPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioFullGuidePresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioNfcGuidePresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioRecognitionPassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartPhotoPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartScanChipPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePhotoOfPassportFlowPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartVoiceRecordingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioSuccessPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoAssistantPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoManualPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioVoiceRecordingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.standard.SelfRegStandardOnboardingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements.SelfRegPhotoRequirementsPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified.SelfRegSimplifiedStartFlowPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard.SelfRegStandardStartFlowPresenter
import ru.obretec.mobile.ebs.ui.person.AgreementFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartPhotoFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartScanPassportFlowFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioSuccessFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegTakePhotoBaseFragment
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.onboarding.SelfRegBaseOnboardingFragment
import ru.obretec.mobile.ebs.ui.self_reg.onboarding.SelfRegSimplifiedOnboardingFragment

@SelfRegPresentScope
@Subcomponent(modules = [SelfRegPresentModule::class])
interface SelfRegPresentComponent {

    fun getStandardStartFlowPresenter(): SelfRegStandardStartFlowPresenter

    fun getSimplifiedStartFlowPresenter(): SelfRegSimplifiedStartFlowPresenter

    fun injectSimplifiedOnboardingFragment(self: SelfRegSimplifiedOnboardingFragment)

    fun getPhotoRequirementsPresenter(): SelfRegPhotoRequirementsPresenter

    fun getAgreementPresenter(): AgreementPresenter

    fun getStandardOnboardingPresenter(): SelfRegStandardOnboardingPresenter

    fun injectBaseOnboardingFragment(fragment: SelfRegBaseOnboardingFragment<*>)

    /**
     * Views are created by the layout system rather than by Dagger, so the existing widget
     * instance is passed in for member injection.
     */
    fun injectAppbarSelfRegWidget(view: AppbarSelfRegWidget)

    fun injectTakePhotoBaseFragment(fragment: SelfRegTakePhotoBaseFragment<*>)

    fun getBioSuccessPresenter(): SelfRegBioSuccessPresenter

    /**
     * The fragment and the presenter from the method above share a scoped dependency as one object
     * only when both come from the same instance of this subcomponent.
     */
    fun injectBioSuccessFragment(fragment: SelfRegBioSuccessFragment)

    fun injectStartPhotoFragment(fragment: SelfRegBioStartPhotoFragment)

    fun injectStartScanPassportFlowFragment(fragment: SelfRegBioStartScanPassportFlowFragment)

    fun getActivityPresenter(): SelfRegActivityPresenter

    fun injectAgreementFragment(fragment: AgreementFragment)

    fun getBioFullGuidePresenter(): SelfRegBioFullGuidePresenter

    fun getBioStartTakePhotoOfPassportFlowPresenter(): SelfRegBioStartTakePhotoOfPassportFlowPresenter

    fun getBioTakePhotoManualPresenter(): SelfRegBioTakePhotoManualPresenter

    fun getBioTakePhotoAssistantPresenter(): SelfRegBioTakePhotoAssistantPresenter

    fun getBioStartPhotoPresenter(): SelfRegBioStartPhotoPresenter

    fun getBioEditPassportDataPresenter(): SelfRegBioEditPassportDataPresenter

    fun getBioStartTakePassportPresenter(): SelfRegBioStartTakePassportPresenter

    fun getBioTakePassportPresenter(): SelfRegBioTakePassportPresenter

    fun getBioNfcGuidePresenter(): SelfRegBioNfcGuidePresenter

    fun getBioStartScanChipPresenter(): SelfRegBioStartScanChipPresenter

    fun getBioRecognitionPassportPresenter(): SelfRegBioRecognitionPassportPresenter

    fun getBioStartVoiceRecordingPresenter(): SelfRegBioStartVoiceRecordingPresenter

    fun getBioVoiceRecordingPresenter(): SelfRegBioVoiceRecordingPresenter

    /**
     * The builder takes no arguments: everything comes from SelfRegPresentModule and the parent,
     * so a new instance needs only build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): SelfRegPresentComponent
    }
}
