package ru.obretec.mobile.ebs.presentation.mainStories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching MainStoriesPresenter.
 */
class `MainStoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainStoriesView$$State`()
}
