package ru.obretec.mobile.ebs.presentation.stories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching StoriesSectionsPresenter.
 */
class `StoriesSectionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StoriesSectionsView$$State`()
}
