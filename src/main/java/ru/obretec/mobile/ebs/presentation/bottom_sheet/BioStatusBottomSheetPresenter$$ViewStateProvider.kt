/*
 * Supplies a fresh BioStatusBottomSheetView$$State as the view state each time Moxy requests one
 * for this presenter.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BioStatusBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BioStatusBottomSheetView$$State`()
    }
}
