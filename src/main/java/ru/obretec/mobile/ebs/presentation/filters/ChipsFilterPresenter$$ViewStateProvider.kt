package ru.obretec.mobile.ebs.presentation.filters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching ChipsFilterPresenter.
 */
class `ChipsFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChipsFilterView$$State`()
}
