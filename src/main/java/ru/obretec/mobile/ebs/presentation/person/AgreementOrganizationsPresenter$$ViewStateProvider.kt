package ru.obretec.mobile.ebs.presentation.person

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh AgreementOrganizationsView$$State for AgreementOrganizationsPresenter.
 */
class `AgreementOrganizationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AgreementOrganizationsView$$State`()
}
