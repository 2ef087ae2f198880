package ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching NoEsiaBioStatusBottomSheetPresenter.
 */
class `NoEsiaBioStatusBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NoEsiaBioStatusBottomSheetView$$State`()
}
