/*
 * Tells Moxy how to supply the presenter of ContactSupportFragment: providePresenter calls
 * createPresenter, which takes one from the user presentation component, and bind writes the
 * instance Moxy hands over into the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.support

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.support.ContactSupportPresenter

class `ContactSupportFragment$$PresentersBinder` : moxy.PresenterBinder<ContactSupportFragment>() {

    inner class PresenterBinder : PresenterField<ContactSupportFragment>(
        "presenter",
        null,
        ContactSupportPresenter::class.java
    ) {
        override fun bind(target: ContactSupportFragment, presenter: MvpPresenter<*>) {
            // The cast throws if any other presenter class arrives.
            target.presenter = presenter as ContactSupportPresenter
        }

        override fun providePresenter(delegateProvider: ContactSupportFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ContactSupportFragment>> =
        mutableListOf<PresenterField<in ContactSupportFragment>>().apply {
            add(PresenterBinder())
        }
}
