/*
 * Connects the presenter field of SelfRegSimplifiedOnboardingFragment to Moxy. If Moxy holds no
 * presenter under the tag "presenter", the single field gets one from the fragment's
 * providePresenter. bind casts the presenter that Moxy holds and stores it in the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg.onboarding

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.simplified.SelfRegSimplifiedOnboardingPresenter

class `SelfRegSimplifiedOnboardingFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegSimplifiedOnboardingFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegSimplifiedOnboardingFragment>(
        "presenter",
        null,
        SelfRegSimplifiedOnboardingPresenter::class.java
    ) {
        override fun bind(target: SelfRegSimplifiedOnboardingFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            target.presenter = presenter as SelfRegSimplifiedOnboardingPresenter
        }

        /**
         * providePresenter returns the Dagger-injected field, so it depends on the fragment's
         * onCreate injecting first.
         */
        override fun providePresenter(delegateProvider: SelfRegSimplifiedOnboardingFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegSimplifiedOnboardingFragment>> =
        mutableListOf<PresenterField<in SelfRegSimplifiedOnboardingFragment>>().apply {
            add(PresenterBinder())
        }
}
