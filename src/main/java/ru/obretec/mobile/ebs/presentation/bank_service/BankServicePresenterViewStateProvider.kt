package ru.obretec.mobile.ebs.presentation.bank_service

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the hand-written BankServiceViewState to Moxy for this presenter.
 */
class BankServicePresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BankServiceViewState()
}
