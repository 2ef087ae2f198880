package ru.obretec.mobile.ebs.presentation.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh StartRngBioRegistrationView$$State for StartRngBioRegistrationPresenter.
 */
class `StartRngBioRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StartRngBioRegistrationView$$State`()
}
