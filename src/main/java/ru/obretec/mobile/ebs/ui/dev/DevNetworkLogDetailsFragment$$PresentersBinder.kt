/*
 * Moxy binding for DevNetworkLogDetailsFragment. The single field keyed "presenter" creates a
 * missing presenter through the fragment's createPresenter. bind assigns the presenter, cast to
 * DevNetworkLogDetailsPresenter, to the fragment's presenter field.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogDetailsPresenter

class `DevNetworkLogDetailsFragment$$PresentersBinder` : moxy.PresenterBinder<DevNetworkLogDetailsFragment>() {

    inner class PresenterBinder : PresenterField<DevNetworkLogDetailsFragment>(
        "presenter",
        null,
        DevNetworkLogDetailsPresenter::class.java
    ) {
        override fun bind(target: DevNetworkLogDetailsFragment, presenter: MvpPresenter<*>) {
            // Moxy calls this for new and kept presenters alike, so the fragment's field is filled
            // again whenever the fragment is recreated.
            target.presenter = presenter as DevNetworkLogDetailsPresenter
        }

        override fun providePresenter(delegateProvider: DevNetworkLogDetailsFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevNetworkLogDetailsFragment>> =
        mutableListOf<PresenterField<in DevNetworkLogDetailsFragment>>().apply {
            add(PresenterBinder())
        }
}
