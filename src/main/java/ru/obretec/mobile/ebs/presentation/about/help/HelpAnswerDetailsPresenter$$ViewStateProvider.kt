package ru.obretec.mobile.ebs.presentation.about.help

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching HelpAnswerDetailsPresenter.
 */
class `HelpAnswerDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HelpAnswerDetailsView$$State`()
}
