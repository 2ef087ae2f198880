/*
 * Gives Moxy a new DisclaimerView$$State on each getViewState call, used as the view state of
 * DisclaimerPresenter.
 */
package ru.obretec.mobile.ebs.presentation.disclaimer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DisclaimerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DisclaimerView$$State`()
    }

}
