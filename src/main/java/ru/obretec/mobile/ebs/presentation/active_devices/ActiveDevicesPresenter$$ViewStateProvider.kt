package ru.obretec.mobile.ebs.presentation.active_devices

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching ActiveDevicesPresenter.
 */
class `ActiveDevicesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ActiveDevicesView$$State`()
}
