/*
 * Supplies the view state for AppSettingsPresenter by returning a new AppSettingsView$$State on
 * each call.
 */
package ru.obretec.mobile.ebs.presentation.app_settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AppSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AppSettingsView$$State`()
    }
}
