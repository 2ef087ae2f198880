package ru.obretec.mobile.ebs.presentation.service_list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching ServiceListPresenter.
 */
class `ServiceListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServiceListView$$State`()
}
