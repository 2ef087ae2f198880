/*
 * Connects DevNetworkLogFragment to Moxy. One field keyed "presenter" is listed, the fragment's
 * providePresenter supplies a presenter when Moxy keeps none, and bind stores it in the fragment.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogPresenter

class `DevNetworkLogFragment$$PresentersBinder` : moxy.PresenterBinder<DevNetworkLogFragment>() {

    inner class PresenterBinder : PresenterField<DevNetworkLogFragment>(
        "presenter",
        null,
        DevNetworkLogPresenter::class.java
    ) {
        override fun bind(target: DevNetworkLogFragment, presenter: MvpPresenter<*>) {
            // A presenter of another class makes this cast throw ClassCastException.
            target.presenter = presenter as DevNetworkLogPresenter
        }

        override fun providePresenter(delegateProvider: DevNetworkLogFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevNetworkLogFragment>> =
        mutableListOf<PresenterField<in DevNetworkLogFragment>>().apply {
            add(PresenterBinder())
        }
}
