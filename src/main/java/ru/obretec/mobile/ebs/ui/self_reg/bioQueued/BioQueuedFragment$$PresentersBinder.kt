/*
 * Tells Moxy how to fill the presenter field of BioQueuedFragment. If Moxy holds no presenter
 * under the tag "presenter", this single PresenterField asks the fragment's providePresenter for
 * one. bind then writes the presenter that Moxy holds into the field.
 */
package ru.obretec.mobile.ebs.ui.self_reg.bioQueued

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.bioQueued.BioQueuedPresenter

class `BioQueuedFragment$$PresentersBinder` : moxy.PresenterBinder<BioQueuedFragment>() {

    inner class PresenterBinder : PresenterField<BioQueuedFragment>(
        "presenter",
        null,
        BioQueuedPresenter::class.java
    ) {
        override fun bind(target: BioQueuedFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            target.presenter = presenter as BioQueuedPresenter
        }

        /**
         * Returns the instance Dagger injected in onCreate, so injection has to happen before Moxy
         * first asks for it.
         */
        override fun providePresenter(delegateProvider: BioQueuedFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BioQueuedFragment>> =
        mutableListOf<PresenterField<in BioQueuedFragment>>().apply {
            add(PresenterBinder())
        }
}
