package ru.obretec.mobile.ebs.presentation.partners

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh UserNotRegisteredView$$State for UserNotRegisteredPresenter.
 */
class `UserNotRegisteredPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UserNotRegisteredView$$State`()
}
