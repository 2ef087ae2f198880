package ru.obretec.mobile.ebs.presentation.ebs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh BioStartEbsView$$State for BioStartEbsPresenter.
 */
class `BioStartEbsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BioStartEbsView$$State`()
}
