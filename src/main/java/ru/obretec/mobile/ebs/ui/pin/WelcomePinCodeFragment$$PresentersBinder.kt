/*
 * Connects WelcomePinCodeFragment to the Moxy library through one presenter field tagged
 * "presenter" with a null id. Moxy obtains the presenter from the fragment's providePresenter and
 * then writes it into the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.pin

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.pin.WelcomePinCodePresenter

class `WelcomePinCodeFragment$$PresentersBinder` : moxy.PresenterBinder<WelcomePinCodeFragment>() {
    override fun getPresenterFields(): List<PresenterField<in WelcomePinCodeFragment>> {
        return arrayListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<WelcomePinCodeFragment>(
        "presenter",
        null,
        WelcomePinCodePresenter::class.java
    ) {
        override fun bind(partView: WelcomePinCodeFragment, presenter: MvpPresenter<*>?) {
            // The cast expects the WelcomePinCodePresenter class declared above. A null argument
            // also fails here, because the target type is non-null.
            partView.presenter = presenter as WelcomePinCodePresenter
        }

        override fun providePresenter(delegateView: WelcomePinCodeFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
