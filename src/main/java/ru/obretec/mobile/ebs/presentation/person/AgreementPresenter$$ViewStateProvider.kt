package ru.obretec.mobile.ebs.presentation.person

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh AgreementView$$State for AgreementPresenter.
 */
class `AgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AgreementView$$State`()
}
