/*
 * Moxy binding for NoEsiaBioStatusBottomSheetFragment. The single field is registered under
 * "presenter". A new presenter comes from the fragment's providePresenter only when Moxy keeps
 * none, and bind writes the resulting NoEsiaBioStatusBottomSheetPresenter into the fragment.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide.NoEsiaBioStatusBottomSheetPresenter

class `NoEsiaBioStatusBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<NoEsiaBioStatusBottomSheetFragment>() {

    inner class PresenterBinder : PresenterField<NoEsiaBioStatusBottomSheetFragment>(
        "presenter",
        null,
        NoEsiaBioStatusBottomSheetPresenter::class.java
    ) {
        override fun bind(target: NoEsiaBioStatusBottomSheetFragment, presenter: MvpPresenter<*>) {
            // Moxy calls bind for a newly provided presenter and for one it kept, so the field is
            // filled again after the fragment is recreated.
            target.presenter = presenter as NoEsiaBioStatusBottomSheetPresenter
        }

        override fun providePresenter(delegateProvider: NoEsiaBioStatusBottomSheetFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in NoEsiaBioStatusBottomSheetFragment>> =
        mutableListOf<PresenterField<in NoEsiaBioStatusBottomSheetFragment>>().apply {
            add(PresenterBinder())
        }
}
