/*
 * Connects DevConsentFragment to Moxy. One field keyed "presenter" is listed, a new presenter
 * comes from the fragment's providePresenter, and bind assigns it to the fragment's presenter
 * field.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevConsentPresenter

class `DevConsentFragment$$PresentersBinder` : moxy.PresenterBinder<DevConsentFragment>() {

    inner class PresenterBinder : PresenterField<DevConsentFragment>(
        "presenter",
        null,
        DevConsentPresenter::class.java
    ) {
        override fun bind(target: DevConsentFragment, presenter: MvpPresenter<*>) {
            // A presenter of another class makes this cast throw ClassCastException.
            target.presenter = presenter as DevConsentPresenter
        }

        override fun providePresenter(delegateProvider: DevConsentFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevConsentFragment>> =
        mutableListOf<PresenterField<in DevConsentFragment>>().apply {
            add(PresenterBinder())
        }
}
