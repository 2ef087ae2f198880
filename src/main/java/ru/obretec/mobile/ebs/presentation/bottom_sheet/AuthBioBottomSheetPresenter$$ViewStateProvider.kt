/*
 * Supplies a fresh AuthBioBottomSheetView$$State as the view state whenever Moxy asks for one for
 * this presenter.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthBioBottomSheetPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthBioBottomSheetView$$State`()
    }
}
