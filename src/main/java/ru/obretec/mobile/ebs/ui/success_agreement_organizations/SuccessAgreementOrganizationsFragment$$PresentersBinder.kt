/*
 * Tells Moxy how to supply the presenter of SuccessAgreementOrganizationsFragment:
 * providePresenter returns the fragment's presenter field, which Dagger fills in onCreate, and
 * bind writes the instance Moxy hands over back into that same field, so it must be a
 * SuccessAgreementOrganizationsPresenter.
 */
package ru.obretec.mobile.ebs.ui.success_agreement_organizations

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.success_agreement_organizations.SuccessAgreementOrganizationsPresenter

class `SuccessAgreementOrganizationsFragment$$PresentersBinder` : moxy.PresenterBinder<SuccessAgreementOrganizationsFragment>() {

    inner class PresenterBinder : PresenterField<SuccessAgreementOrganizationsFragment>(
        "presenter",
        null,
        SuccessAgreementOrganizationsPresenter::class.java
    ) {
        override fun bind(target: SuccessAgreementOrganizationsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SuccessAgreementOrganizationsPresenter
        }

        /**
         * The fragment answers with its injected field, so a field not yet set throws
         * UninitializedPropertyAccessException here instead of yielding a presenter.
         */
        override fun providePresenter(delegateProvider: SuccessAgreementOrganizationsFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SuccessAgreementOrganizationsFragment>> =
        mutableListOf<PresenterField<in SuccessAgreementOrganizationsFragment>>().apply {
            add(PresenterBinder())
        }
}
