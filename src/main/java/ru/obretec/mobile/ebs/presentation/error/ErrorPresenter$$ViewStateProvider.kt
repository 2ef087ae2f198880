package ru.obretec.mobile.ebs.presentation.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to ErrorWidgetView.
 */
open class `ErrorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ErrorWidgetView$$State`()
}
