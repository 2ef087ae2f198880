/*
 * Tells Moxy how to fill the fragment's one presenter field: a single field binder takes the
 * presenter from the fragment's createPresenter and assigns it back into the fragment's presenter
 * property.
 */
package ru.obretec.mobile.ebs.ui.registration

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.registration.StartRngBioRegistrationPresenter

// generated class
@Suppress("ClassName")
class `StartRngBioRegistrationFragment$$PresentersBinder` : moxy.PresenterBinder<StartRngBioRegistrationFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in StartRngBioRegistrationFragment>>().also {
        it += this.PresenterBinder()
    }

    /**
     * The tag "presenter" names the field, and the null presenter id leaves Moxy to use its
     * default id.
     */
    inner class PresenterBinder :
        PresenterField<StartRngBioRegistrationFragment>("presenter", null, StartRngBioRegistrationPresenter::class.java) {

        override fun bind(target: StartRngBioRegistrationFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever returns this presenter type.
            target.presenter = presenter as StartRngBioRegistrationPresenter
        }

        override fun providePresenter(delegateTarget: StartRngBioRegistrationFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
