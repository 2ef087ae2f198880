/*
 * Connects PersonalDataAgreementFragment with Moxy through one PresenterField. Moxy reads the list
 * from getPresenterFields, creates the presenter through the fragment's providePresenter when it
 * has none stored, and passes its stored presenter to bind, which assigns it to the fragment.
 */
package ru.obretec.mobile.ebs.ui.person

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.person.PersonalDataAgreementPresenter

class `PersonalDataAgreementFragment$$PresentersBinder` : moxy.PresenterBinder<PersonalDataAgreementFragment>() {

    inner class PresenterBinder : PresenterField<PersonalDataAgreementFragment>(
        "presenter",
        null,
        PersonalDataAgreementPresenter::class.java
    ) {
        override fun bind(target: PersonalDataAgreementFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for any presenter that is not a
            // PersonalDataAgreementPresenter.
            target.presenter = presenter as PersonalDataAgreementPresenter
        }

        override fun providePresenter(delegateProvider: PersonalDataAgreementFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PersonalDataAgreementFragment>> =
        mutableListOf<PresenterField<in PersonalDataAgreementFragment>>().apply {
            add(PresenterBinder())
        }
}
