package ru.obretec.mobile.ebs.presentation.person

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh PersonalDataAgreementView$$State for PersonalDataAgreementPresenter.
 */
class `PersonalDataAgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PersonalDataAgreementView$$State`()
}
