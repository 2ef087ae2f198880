package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching DevNetworkLogPresenter.
 */
class `DevNetworkLogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DevNetworkLogView$$State`()
}
