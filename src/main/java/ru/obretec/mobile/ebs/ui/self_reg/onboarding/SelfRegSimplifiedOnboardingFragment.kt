/*
 * Onboarding for the simplified self-registration, built on the shared onboarding layout. Its
 * presenter comes from Dagger: onCreate injects it, then the base onCreate runs its own injection
 * before Moxy takes the presenter through providePresenter. initViews wires continue, skip and
 * abort to the presenter and initializes it with the screen data, or with default data when none
 * is given.
 */
package ru.obretec.mobile.ebs.ui.self_reg.onboarding

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.model.dto.SelfRegSimplifiedOnboardingDto
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.SelfRegBaseOnboardingView
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.simplified.SelfRegSimplifiedOnboardingPresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The onboarding of the simplified self-registration.
 */
class SelfRegSimplifiedOnboardingFragment : SelfRegBaseOnboardingFragment<SelfRegBaseOnboardingView>() {

    companion object {
        fun newInstance() = SelfRegSimplifiedOnboardingFragment()
    }

    /**
     * Dagger fills this field in onCreate, before Moxy asks providePresenter for it.
     */
    @Inject
    @InjectPresenter
    override lateinit var presenter: SelfRegSimplifiedOnboardingPresenter

    @ProvidePresenter
    fun providePresenter(): SelfRegSimplifiedOnboardingPresenter = presenter

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED

    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getSelfRegPresentComponent().injectSimplifiedOnboardingFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // super.initViews runs first, so the base has attached the feature to the presenter before
        // the buttons are wired and init runs.
        super.initViews(savedInstanceState)
        with(viewBinding) {
            continueButton.setOnClickListener { presenter.onContinueClick() }
            skipButton.setOnClickListener { presenter.onSkipClick() }
            abort.setOnClickListener { presenter.onAbortClick() }
        }
        // A missing value, or one of another type, falls back to a default
        // SelfRegSimplifiedOnboardingDto, so init always receives data.
        presenter.init(arguments.getScreenDataFromBundle() as? SelfRegSimplifiedOnboardingDto ?: SelfRegSimplifiedOnboardingDto())
    }
}
