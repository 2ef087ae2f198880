/*
 * Declares the fragment's single presenter field to Moxy, whose delegate takes a stored presenter
 * under the field's tag or a new one from createPresenter and then assigns it through bind.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.partners.RegistrationMapPresenter

class `RegistrationMapFragment$$PresentersBinder` : moxy.PresenterBinder<RegistrationMapFragment>() {
    /**
     * Returns a fresh list holding the one field on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in RegistrationMapFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<RegistrationMapFragment>(
        "presenter",
        null,
        RegistrationMapPresenter::class.java
    ) {

        override fun bind(
            target: RegistrationMapFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as RegistrationMapPresenter
        }

        override fun providePresenter(target: RegistrationMapFragment): MvpPresenter<*> = target.createPresenter()
    }
}
