/*
 * Gives Moxy the help presenter's view state: a new HelpView$$State for each getViewState call.
 */
package ru.obretec.mobile.ebs.presentation.about.help

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HelpView$$State`()
    }
}
