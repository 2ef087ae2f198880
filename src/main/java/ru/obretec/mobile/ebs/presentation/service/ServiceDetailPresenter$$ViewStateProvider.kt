package ru.obretec.mobile.ebs.presentation.service

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching ServiceDetailPresenter.
 */
class `ServiceDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServiceDetailView$$State`()
}
