package ru.obretec.mobile.ebs.presentation.linked_account

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching LinkedAccountBottomSheetPresenter.
 */
class `LinkedAccountBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LinkedAccountBottomSheetView$$State`()
}
