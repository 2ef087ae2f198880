/*
 * Connects AuthBioBottomSheetFragment to Moxy. Moxy's delegate reads the single field from
 * getPresenterFields. It reuses a presenter it already keeps under "presenter", or else asks the
 * fragment's providePresenter for a new one. It then calls bind to write the presenter into the
 * fragment.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.bottom_sheet.AuthBioBottomSheetPresenter

class `AuthBioBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<AuthBioBottomSheetFragment>() {

    inner class PresenterBinder : PresenterField<AuthBioBottomSheetFragment>(
        "presenter",
        null,
        AuthBioBottomSheetPresenter::class.java
    ) {
        override fun bind(target: AuthBioBottomSheetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthBioBottomSheetPresenter
        }

        override fun providePresenter(delegateProvider: AuthBioBottomSheetFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AuthBioBottomSheetFragment>> =
        mutableListOf<PresenterField<in AuthBioBottomSheetFragment>>().apply {
            add(PresenterBinder())
        }
}
