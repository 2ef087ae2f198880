/*
 * Moxy binder for RegistrationListFragment with one presenter field. getPresenterFields hands Moxy
 * that field, providePresenter asks the fragment for a new presenter, and bind assigns whichever
 * presenter Moxy supplies.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationlist

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.partners.RegistrationListPresenter

class `RegistrationListFragment$$PresentersBinder` : moxy.PresenterBinder<RegistrationListFragment>() {

    inner class PresenterBinder : PresenterField<RegistrationListFragment>(
        "presenter",
        null,
        RegistrationListPresenter::class.java
    ) {
        override fun bind(target: RegistrationListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RegistrationListPresenter
        }

        override fun providePresenter(delegateProvider: RegistrationListFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in RegistrationListFragment>> =
        mutableListOf<PresenterField<in RegistrationListFragment>>().apply {
            // Every call creates a new list and a new PresenterBinder; the inner binder keeps a
            // reference to this binder object.
            add(PresenterBinder())
        }
}
