package ru.obretec.mobile.ebs.presentation.skzi

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh SetupSkziView$$State for SetupSkziPresenter.
 */
class `SetupSkziPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SetupSkziView$$State`()
}
