package ru.obretec.mobile.ebs.presentation.service

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching CbsServicePresenter.
 */
class `CbsServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CbsServiceView$$State`()
}
