/*
 * Wires DevActivity's presenter into Moxy. providePresenter calls the activity's createPresenter,
 * which builds a DevPresenter from the dev component, and bind writes it to the activity's
 * presenter field.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevPresenter

class `DevActivity$$PresentersBinder` : moxy.PresenterBinder<DevActivity>() {

    inner class PresenterBinder : PresenterField<DevActivity>(
        "presenter",
        null,
        DevPresenter::class.java
    ) {
        override fun bind(target: DevActivity, presenter: MvpPresenter<*>) {
            // createPresenter is declared to return DevPresenter, so the cast holds for the
            // presenters it creates.
            target.presenter = presenter as DevPresenter
        }

        override fun providePresenter(delegateProvider: DevActivity): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevActivity>> =
        mutableListOf<PresenterField<in DevActivity>>().apply {
            add(PresenterBinder())
        }
}
