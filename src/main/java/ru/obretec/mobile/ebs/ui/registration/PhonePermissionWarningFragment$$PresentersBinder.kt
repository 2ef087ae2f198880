/*
 * Tells the Moxy framework how to fill the fragment's one presenter field: a single field binder
 * takes the presenter from the fragment's createPresenter and assigns it back into the fragment's
 * presenter property.
 */
package ru.obretec.mobile.ebs.ui.registration

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.registration.PhonePermissionWarningPresenter

// generated class
@Suppress("ClassName")
class `PhonePermissionWarningFragment$$PresentersBinder` : moxy.PresenterBinder<PhonePermissionWarningFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in PhonePermissionWarningFragment>>().also {
        it += this.PresenterBinder()
    }

    /**
     * The tag "presenter" names the field, and the null presenter id leaves Moxy to use its
     * default id.
     */
    inner class PresenterBinder : PresenterField<PhonePermissionWarningFragment>("presenter", null, PhonePermissionWarningPresenter::class.java) {

        override fun bind(target: PhonePermissionWarningFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever returns this presenter type.
            target.presenter = presenter as PhonePermissionWarningPresenter
        }

        override fun providePresenter(delegateTarget: PhonePermissionWarningFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
