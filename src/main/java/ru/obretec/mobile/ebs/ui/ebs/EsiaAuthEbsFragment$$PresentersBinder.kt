/*
 * Binds a Moxy presenter into the presenter field of EsiaAuthEbsFragment through one
 * PresenterField: providePresenter takes the instance from the fragment's initPresenter, and bind
 * casts it and stores it back on the fragment.
 */
package ru.obretec.mobile.ebs.ui.ebs

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.ebs.EsiaAuthEbsPresenter

class `EsiaAuthEbsFragment$$PresentersBinder` : moxy.PresenterBinder<EsiaAuthEbsFragment>() {

    inner class PresenterBinder : PresenterField<EsiaAuthEbsFragment>(
        "presenter",
        null,
        EsiaAuthEbsPresenter::class.java
    ) {
        override fun bind(target: EsiaAuthEbsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares EsiaAuthEbsPresenter as its presenter
            // class.
            target.presenter = presenter as EsiaAuthEbsPresenter
        }

        /**
         * Delegating to the fragment hands Moxy the injected presenter, already given its screen
         * arguments.
         */
        override fun providePresenter(delegateProvider: EsiaAuthEbsFragment): MvpPresenter<*> =
            delegateProvider.initPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in EsiaAuthEbsFragment>> =
        mutableListOf<PresenterField<in EsiaAuthEbsFragment>>().apply {
            add(PresenterBinder())
        }
}
