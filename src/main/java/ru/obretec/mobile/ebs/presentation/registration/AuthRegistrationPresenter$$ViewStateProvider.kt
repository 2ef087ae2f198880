package ru.obretec.mobile.ebs.presentation.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh AuthRegistrationView$$State for AuthRegistrationPresenter.
 */
class `AuthRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AuthRegistrationView$$State`()
}
