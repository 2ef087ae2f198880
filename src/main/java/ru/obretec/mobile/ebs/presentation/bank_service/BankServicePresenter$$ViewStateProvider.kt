package ru.obretec.mobile.ebs.presentation.bank_service

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the hand-written `BankServiceView$$State` to Moxy for this presenter.
 */
class `BankServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BankServiceView$$State`()
}
