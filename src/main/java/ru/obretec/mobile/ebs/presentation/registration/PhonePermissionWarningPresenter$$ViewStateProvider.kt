package ru.obretec.mobile.ebs.presentation.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh PhonePermissionWarningView$$State for PhonePermissionWarningPresenter.
 */
class `PhonePermissionWarningPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PhonePermissionWarningView$$State`()
}
