/*
 * Gives Moxy a new command-recording view state for this presenter, so calls made while no view is
 * attached still reach the screen.
 */
package ru.obretec.mobile.ebs.presentation.success_agreement_organizations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SuccessAgreementOrganizationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SuccessAgreementOrganizationsView$$State`()
}
