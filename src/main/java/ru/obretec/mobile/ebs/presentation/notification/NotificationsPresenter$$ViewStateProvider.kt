package ru.obretec.mobile.ebs.presentation.notification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching NotificationsPresenter.
 */
class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsView$$State`()
}
