/*
 * Lets Moxy manage BioStatusBottomSheetFragment's presenter. getPresenterFields returns one field
 * keyed "presenter", providePresenter leaves creation to the fragment's providePresenter, and bind
 * stores the result in the fragment.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.bottom_sheet.BioStatusBottomSheetPresenter

class `BioStatusBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<BioStatusBottomSheetFragment>() {

    inner class PresenterBinder : PresenterField<BioStatusBottomSheetFragment>(
        "presenter",
        null,
        BioStatusBottomSheetPresenter::class.java
    ) {
        override fun bind(target: BioStatusBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed in is not a
            // BioStatusBottomSheetPresenter.
            target.presenter = presenter as BioStatusBottomSheetPresenter
        }

        override fun providePresenter(delegateProvider: BioStatusBottomSheetFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BioStatusBottomSheetFragment>> =
        mutableListOf<PresenterField<in BioStatusBottomSheetFragment>>().apply {
            add(PresenterBinder())
        }
}
