package ru.obretec.mobile.ebs.presentation.partners

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching RegistrationListPresenter.
 */
class `RegistrationListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RegistrationListView$$State`()
}
