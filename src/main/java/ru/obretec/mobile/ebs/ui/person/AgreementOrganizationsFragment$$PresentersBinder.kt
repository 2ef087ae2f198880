/*
 * Moxy binder for AgreementOrganizationsFragment. Its only PresenterField tells Moxy the presenter
 * type, gets a new presenter from the fragment's providePresenter when Moxy holds none, and
 * assigns the held presenter to the fragment through bind.
 */
package ru.obretec.mobile.ebs.ui.person

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.person.AgreementOrganizationsPresenter

class `AgreementOrganizationsFragment$$PresentersBinder` : moxy.PresenterBinder<AgreementOrganizationsFragment>() {

    inner class PresenterBinder : PresenterField<AgreementOrganizationsFragment>(
        "presenter",
        null,
        AgreementOrganizationsPresenter::class.java
    ) {
        override fun bind(target: AgreementOrganizationsFragment, presenter: MvpPresenter<*>) {
            // Casting to AgreementOrganizationsPresenter matches the class given to the
            // PresenterField constructor above.
            target.presenter = presenter as AgreementOrganizationsPresenter
        }

        override fun providePresenter(delegateProvider: AgreementOrganizationsFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AgreementOrganizationsFragment>> =
        mutableListOf<PresenterField<in AgreementOrganizationsFragment>>().apply {
            add(PresenterBinder())
        }
}
