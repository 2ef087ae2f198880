/*
 * Wires the presenter field of StartEbsFragment for Moxy through one PresenterField:
 * providePresenter takes the instance from the fragment's initPresenter, and bind casts it to
 * StartEbsPresenter and stores it on the fragment.
 */
package ru.obretec.mobile.ebs.ui.ebs

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.ebs.StartEbsPresenter

class `StartEbsFragment$$PresentersBinder` : moxy.PresenterBinder<StartEbsFragment>() {

    inner class PresenterBinder : PresenterField<StartEbsFragment>(
        "presenter",
        null,
        StartEbsPresenter::class.java
    ) {
        override fun bind(target: StartEbsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StartEbsPresenter
        }

        override fun providePresenter(delegateProvider: StartEbsFragment): MvpPresenter<*> =
            delegateProvider.initPresenter()
    }

    /**
     * The list holds this single binding, matching the one presenter field the fragment declares.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in StartEbsFragment>> =
        mutableListOf<PresenterField<in StartEbsFragment>>().apply {
            add(PresenterBinder())
        }
}
