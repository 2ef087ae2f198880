/*
 * Onboarding for the standard self-registration, built on the shared onboarding layout. Its
 * presenter is not field-injected: Moxy gets it from createPresenter, so this class adds no
 * injection of its own to onCreate. initViews wires continue, skip and abort to the presenter and
 * initializes it with the screen data, or with a default SelfRegStandardOnboardingDto.
 */
package ru.obretec.mobile.ebs.ui.self_reg.onboarding

import android.os.Bundle
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.model.dto.SelfRegStandardOnboardingDto
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.SelfRegBaseOnboardingView
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.standard.SelfRegStandardOnboardingPresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The onboarding of the standard self-registration.
 */
class SelfRegStandardOnboardingFragment : SelfRegBaseOnboardingFragment<SelfRegBaseOnboardingView>() {

    companion object {
        fun newInstance() = SelfRegStandardOnboardingFragment()
    }

    @InjectPresenter
    override lateinit var presenter: SelfRegStandardOnboardingPresenter

    /**
     * Moxy calls this only when it holds no presenter for the screen; each call asks the component
     * for a presenter.
     */
    @ProvidePresenter
    fun createPresenter(): SelfRegStandardOnboardingPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getStandardOnboardingPresenter()

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            continueButton.setOnClickListener { presenter.onContinueClick() }
            skipButton.setOnClickListener { presenter.onSkipClick() }
            abort.setOnClickListener { presenter.onAbortClick() }
        }
        // A missing value, or one of another type, falls back to a default
        // SelfRegStandardOnboardingDto.
        presenter.init(arguments.getScreenDataFromBundle() as? SelfRegStandardOnboardingDto ?: SelfRegStandardOnboardingDto())
    }
}
