package ru.obretec.mobile.ebs.presentation.profile_settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching ProfileSettingsPresenter.
 */
class `ProfileSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileSettingsView$$State`()
}
