package ru.obretec.mobile.ebs.presentation.ebs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh BioRecordEbsView$$State for BioRecordEbsPresenter.
 */
class `BioRecordEbsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BioRecordEbsView$$State`()
}
