/*
 * Connects ProfileFragment to the Moxy library through one presenter field tagged "presenter" with
 * a null id. Moxy asks the fragment's providePresenter for a new presenter and assigns it to the
 * fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.profile.ProfilePresenter

class `ProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ProfileFragment>> {
        return arrayListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<ProfileFragment>(
        "presenter",
        null,
        ProfilePresenter::class.java
    ) {
        override fun bind(partView: ProfileFragment, presenter: MvpPresenter<*>?) {
            // A presenter of another class, or null, makes this cast throw.
            partView.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegateView: ProfileFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
