/*
 * Connects the presenter field of SelfRegStandardOnboardingFragment to Moxy. If Moxy holds no
 * presenter under the tag "presenter", it calls the fragment's createPresenter. bind then stores
 * the presenter that Moxy holds in the fragment's field.
 */
package ru.obretec.mobile.ebs.ui.self_reg.onboarding

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.standard.SelfRegStandardOnboardingPresenter

class `SelfRegStandardOnboardingFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegStandardOnboardingFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegStandardOnboardingFragment>(
        "presenter",
        null,
        SelfRegStandardOnboardingPresenter::class.java
    ) {
        override fun bind(target: SelfRegStandardOnboardingFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            target.presenter = presenter as SelfRegStandardOnboardingPresenter
        }

        /**
         * Delegates to createPresenter, which takes a new presenter from the self-registration
         * component.
         */
        override fun providePresenter(delegateProvider: SelfRegStandardOnboardingFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegStandardOnboardingFragment>> =
        mutableListOf<PresenterField<in SelfRegStandardOnboardingFragment>>().apply {
            add(PresenterBinder())
        }
}
