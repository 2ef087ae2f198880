/*
 * Binds the bottom sheet fragment to its Moxy presenter through one presenter field, which gets
 * the presenter from the fragment's own providePresenter and writes it back into the fragment's
 * presenter property.
 */
package ru.obretec.mobile.ebs.ui.linked_account

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.linked_account.LinkedAccountBottomSheetPresenter

class `LinkedAccountBottomSheetFragment$$PresentersBinder` :
    moxy.PresenterBinder<LinkedAccountBottomSheetFragment>() {
    override fun getPresenterFields():
        MutableList<PresenterField<in LinkedAccountBottomSheetFragment>> {
        // The capacity of one matches the single field added on the next line.
        val presenters = ArrayList<PresenterField<in LinkedAccountBottomSheetFragment>>(1)
        presenters += PresenterBinder()
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<LinkedAccountBottomSheetFragment>(
            "presenter",
            null,
            LinkedAccountBottomSheetPresenter::class.java,
        ) {
        override fun bind(
            fragment: LinkedAccountBottomSheetFragment,
            presenter: MvpPresenter<*>?,
        ) {
            // Any presenter that is not a LinkedAccountBottomSheetPresenter throws
            // ClassCastException here.
            fragment.presenter = presenter as LinkedAccountBottomSheetPresenter
        }

        override fun providePresenter(fragment: LinkedAccountBottomSheetFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
