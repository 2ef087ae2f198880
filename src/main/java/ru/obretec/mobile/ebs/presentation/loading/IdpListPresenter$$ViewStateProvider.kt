package ru.obretec.mobile.ebs.presentation.loading

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching IdpListPresenter.
 */
class `IdpListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IdpListView$$State`()
}
