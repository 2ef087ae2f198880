package ru.obretec.mobile.ebs.presentation.organization_deeplink_checker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching OrganizationDeepLinkCheckerPresenter.
 */
class `OrganizationDeepLinkCheckerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrganizationDeepLinkCheckerView$$State`()
}
