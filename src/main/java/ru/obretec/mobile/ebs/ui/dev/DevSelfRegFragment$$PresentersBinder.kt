/*
 * Registers DevSelfRegFragment's presenter with Moxy under "presenter". The fragment's
 * createPresenter builds a missing one, and bind writes it, cast to DevSelfRegPresenter, into the
 * fragment's presenter field.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevSelfRegPresenter

class `DevSelfRegFragment$$PresentersBinder` : moxy.PresenterBinder<DevSelfRegFragment>() {

    inner class PresenterBinder : PresenterField<DevSelfRegFragment>(
        "presenter",
        null,
        DevSelfRegPresenter::class.java
    ) {
        override fun bind(target: DevSelfRegFragment, presenter: MvpPresenter<*>) {
            // Overwrites the field on each bind, including after recreation.
            target.presenter = presenter as DevSelfRegPresenter
        }

        override fun providePresenter(delegateProvider: DevSelfRegFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevSelfRegFragment>> =
        mutableListOf<PresenterField<in DevSelfRegFragment>>().apply {
            add(PresenterBinder())
        }
}
