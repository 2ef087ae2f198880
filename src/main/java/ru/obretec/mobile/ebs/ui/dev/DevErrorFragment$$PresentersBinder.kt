/*
 * Lets Moxy create and attach DevErrorFragment's presenter. The list holds one field keyed
 * "presenter". The fragment's providePresenter supplies a new presenter when none is kept, and
 * bind casts it to DevErrorPresenter and stores it in the fragment.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevErrorPresenter

class `DevErrorFragment$$PresentersBinder` : moxy.PresenterBinder<DevErrorFragment>() {

    inner class PresenterBinder : PresenterField<DevErrorFragment>(
        "presenter",
        null,
        DevErrorPresenter::class.java
    ) {
        override fun bind(target: DevErrorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DevErrorPresenter
        }

        override fun providePresenter(delegateProvider: DevErrorFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevErrorFragment>> =
        mutableListOf<PresenterField<in DevErrorFragment>>().apply {
            add(PresenterBinder())
        }
}
