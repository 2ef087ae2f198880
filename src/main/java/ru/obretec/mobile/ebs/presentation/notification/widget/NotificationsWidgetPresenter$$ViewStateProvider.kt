package ru.obretec.mobile.ebs.presentation.notification.widget

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching NotificationsWidgetPresenter.
 */
class `NotificationsWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsWidgetView$$State`()
}
