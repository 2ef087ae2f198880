package ru.obretec.mobile.ebs.presentation.ebs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh StartEbsView$$State for StartEbsPresenter.
 */
class `StartEbsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StartEbsView$$State`()
}
