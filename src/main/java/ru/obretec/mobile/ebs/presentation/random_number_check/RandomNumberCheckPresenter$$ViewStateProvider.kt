package ru.obretec.mobile.ebs.presentation.random_number_check

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching RandomNumberCheckPresenter.
 */
class `RandomNumberCheckPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RandomNumberCheckView$$State`()
}
