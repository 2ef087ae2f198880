package ru.obretec.mobile.ebs.presentation.update_app

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching UpdateAppPresenter.
 */
class `UpdateAppPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UpdateAppView$$State`()
}
