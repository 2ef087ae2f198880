package ru.obretec.mobile.ebs.presentation.ebs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh EsiaAuthEbsView$$State for EsiaAuthEbsPresenter.
 */
class `EsiaAuthEbsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EsiaAuthEbsView$$State`()
}
