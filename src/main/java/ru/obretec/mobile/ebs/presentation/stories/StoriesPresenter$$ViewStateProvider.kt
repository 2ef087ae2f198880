package ru.obretec.mobile.ebs.presentation.stories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching StoriesPresenter.
 */
class `StoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StoriesView$$State`()
}
